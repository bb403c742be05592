/*
 * Holds two FaceOption constants, FIRST and SECOND, each a separate instance.
 */
package com.lanlazo.misnap.workflow.fragment;

public final class FaceOption extends SelectionOption {

    public final static FaceOption FIRST = new FaceOption();

    public final static FaceOption SECOND = new FaceOption();

    public FaceOption() {

    }
}
