/*
 * Declares two mappings: a raw list to a list, and camera info to a camera configuration.
 */
package net.sydalor;

import com.lanlazo.misnap.core.CameraConfig;

import java.util.ArrayList;

import camera.CameraInfo;

public interface ResponseMapper {

    ArrayList mapList(ArrayList response);

    CameraConfig mapResponse(CameraInfo input);
}
