/*
 * Maps LumaLevel ordinals to case numbers NONE 1, LOW 2, MEDIUM 3, HIGH 4, so a switch can use
 * fixed numbers.
 */
package com.lanlazo.misnap.workflow.fragment;

public abstract class LumaLevelSwitchMap {
    public static final int[] $SwitchMap$com$lanlazo$misnap$workflow$fragment$LumaLevel;

    static {
        int[] mapping = new int[LumaLevel.values().length];
        // A level missing at run time is skipped via NoSuchFieldError, and its slot stays 0.
        try {
            mapping[LumaLevel.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LumaLevel.LOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LumaLevel.MEDIUM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LumaLevel.HIGH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$lanlazo$misnap$workflow$fragment$LumaLevel = mapping;
    }
}
