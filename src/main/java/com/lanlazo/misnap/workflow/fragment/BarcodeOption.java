/*
 * Holds two BarcodeOption constants, FIRST and SECOND, each a separate instance from the empty
 * constructor.
 */
package com.lanlazo.misnap.workflow.fragment;

public final class BarcodeOption extends SelectionOption {

    public final static BarcodeOption FIRST = new BarcodeOption();

    public final static BarcodeOption SECOND = new BarcodeOption();

    public BarcodeOption() {

    }
}
