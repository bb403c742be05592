package com.lanlazo.misnap.controller.analysis;

import com.google.protobuf.Internal;

/**
 * Looks an IadImageFormat up by its wire number.
 */
public final class ImageFormatLiteMap implements Internal.EnumLiteMap<IadImageFormat> {
    @Override
    public IadImageFormat findValueByNumber(int number) {
        return IadImageFormat.forNumber(number);
    }
}
