package com.lanlazo.misnap.controller.analysis;

import com.google.protobuf.Internal;

/**
 * Looks an ImageFormat2 up by its wire number.
 */
public final class FormatLiteMap implements Internal.EnumLiteMap<ImageFormat2> {
    @Override
    public ImageFormat2 findValueByNumber(int number) {
        return ImageFormat2.forNumber(number);
    }
}
