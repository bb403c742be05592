package com.lanlazo.misnap.controller.analysis;

import com.google.protobuf.Internal;

/**
 * Declares no members of its own.
 */
public final class ImageFormatLiteMap implements Internal.EnumLiteMap {
}
