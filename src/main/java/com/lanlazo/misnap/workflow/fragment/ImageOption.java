/*
 * Holds two ImageOption constants, FIRST and SECOND, each a separate instance from the empty
 * constructor.
 */
package com.lanlazo.misnap.workflow.fragment;

public final class ImageOption extends SelectionOption {
    
    public final static ImageOption FIRST = new ImageOption();
    
    public final static ImageOption SECOND = new ImageOption();
    
    public ImageOption() {

    }
}
