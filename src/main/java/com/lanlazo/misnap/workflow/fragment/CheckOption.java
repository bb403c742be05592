/*
 * Holds two CheckOption constants, FIRST and SECOND, each a separate instance.
 */
package com.lanlazo.misnap.workflow.fragment;

public final class CheckOption extends SelectionOption {

    public final static CheckOption FIRST = new CheckOption();

    public final static CheckOption SECOND = new CheckOption();

    public CheckOption() {

    }
}
