/*
 * Holds two TextOption constants, FIRST and SECOND, each a separate instance.
 */
package com.lanlazo.misnap.workflow.fragment;

public final class TextOption extends SelectionOption {

    public final static TextOption FIRST = new TextOption();

    public final static TextOption SECOND = new TextOption();

    public TextOption() {

    }
}
