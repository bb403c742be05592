/*
 * Holds the camera_shutter_click raw resource id, assigned in the static block.
 */
package com.lanlazo.misnap.workflow;

public abstract class RawResources {
    public static final int camera_shutter_click;

    static {
        camera_shutter_click = 2131951616;
    }
}
