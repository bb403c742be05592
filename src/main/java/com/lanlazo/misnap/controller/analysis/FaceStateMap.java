/*
 * Builds, once at class initialisation, a table from each FaceCheck ordinal to a case number from
 * 1 to 6. Each store sits in its own try, so a constant missing at run time (NoSuchFieldError)
 * leaves its slot at 0 instead of failing initialisation.
 */
package com.lanlazo.misnap.controller.analysis;

import com.lanlazo.misnap.core.FaceCheck;

/**
 * Ordinal lookup table used by switches over {@link FaceCheck}.
 */
public abstract class FaceStateMap {
    public static final int[] $SwitchMap$com$lanlazo$misnap$core$FaceCheck;

    static {
        // The array is sized by values(), so every ordinal is in range, and a slot left at 0
        // matches no case.
        int[] map = new int[FaceCheck.values().length];
        try {
            map[FaceCheck.FACE_PRESENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[FaceCheck.SINGLE_FACE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[FaceCheck.GOOD_ANGLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[FaceCheck.FACE_CLOSE_ENOUGH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[FaceCheck.FACE_WITHIN_BOUNDS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[FaceCheck.EYES_OPEN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$lanlazo$misnap$core$FaceCheck = map;
    }
}
