/*
 * Holds four DisplayOption constants that extend NavigationAction directly instead of going
 * through SelectionOption.
 */
package com.lanlazo.misnap.workflow.fragment;

import resources.NavigationAction;

public final class DisplayOption extends NavigationAction {

    public final static DisplayOption FIRST    = new DisplayOption(0);

    public final static DisplayOption SECOND   = new DisplayOption(0);

    public final static DisplayOption THIRD    = new DisplayOption(0);

    public final static DisplayOption FOURTH  = new DisplayOption(0);

    public DisplayOption() {

    }

    /**
     * The int argument is never stored, so the four constants, all built with 0, are set up alike
     * and differ only by identity.
     */
    public DisplayOption(int i) {

    }
    
}
