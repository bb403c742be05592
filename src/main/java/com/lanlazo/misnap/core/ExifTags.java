/*
 * Defines one ASCII EXIF tag descriptor, placed in the EXIF sub-directory, for use with Apache
 * Commons Imaging.
 */
package com.lanlazo.misnap.core;

import org.apache.commons.imaging.formats.tiff.constants.TiffDirectoryType;
import org.apache.commons.imaging.formats.tiff.taginfos.TagInfoAscii;

/**
 * Exif tag definitions
 */
public abstract class ExifTags {
    public static final TagInfoAscii offsetTimeOriginal = new TagInfoAscii("OffsetTimeOriginal", 36881, 7, TiffDirectoryType.EXIF_DIRECTORY_EXIF_IFD);
}
