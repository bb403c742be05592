package com.lanlazo.misnap.controller.analysis;

import com.google.protobuf.Internal;

public enum IadImageFormat implements Internal.EnumLite {
    /**
     * Portable Network Graphics.
     */
    PNG(0),
    /**
     * Joint Photographic Experts Group.
     */
    JPEG(1),
    /**
     * -1 is no wire number; it stands for values this build does not know.
     */
    UNRECOGNIZED(-1),
    ;


    public final int getNumber() {
        // UNRECOGNIZED has no wire number, so asking for it throws.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value, or null if there is none.
     */
    public static IadImageFormat forNumber(int value) {
        switch (value) {
            case 0:
                return PNG;
            case 1:
                return JPEG;
            default:
                // Unknown numbers, such as 2, give null rather than UNRECOGNIZED.
                return null;
        }
    }

    private static final Internal.EnumLiteMap<IadImageFormat> internalValueMap =
            new FormatLiteMap();

    private final int value;

    IadImageFormat(int value) {
        this.value = value;
    }
}
