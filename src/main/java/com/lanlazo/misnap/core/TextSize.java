package com.lanlazo.misnap.core;

/**
 * Size for within-app text.
 */
public enum TextSize {
    /**
     * The constants carry no value, and their ordinals follow declaration order: SMALL is 0 and
     * NORMAL is 1.
     */
    SMALL,
    NORMAL
}
