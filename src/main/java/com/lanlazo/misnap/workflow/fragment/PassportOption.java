/*
 * Holds two PassportOption constants, FIRST and SECOND, each a separate instance.
 */
package com.lanlazo.misnap.workflow.fragment;

public final class PassportOption extends SelectionOption {

    public final static PassportOption FIRST = new PassportOption();

    public final static PassportOption SECOND = new PassportOption();

    public PassportOption() {

    }
}
