/*
 * Converts a host-supplied CameraSpecsModelEx into the SDK's CameraSpecsModel field by field. For
 * each camera from getCameras, the FPS ranges are copied into new FpsRange objects from their
 * lower and upper bounds. A CameraSpec is then built from the camera id, lens facing, hardware
 * level, sensor and resolution dimensions and those ranges. No hashing or configuration lookup is
 * involved.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.camera;

import com.meltatec.client.android.sdk.collection.collectors.camera.CameraSpecsModel;
import com.meltatec.client.android.sdk.common.collection.CollectorID;
import com.meltatec.client.android.sdk.common.collection.ConfigKeys;
import com.meltatec.client.android.sdk.contract.externalCollectors.OnDemandCollectorEx;

import java.util.ArrayList;

public abstract class CameraSpecsCollectorEx extends OnDemandCollectorEx {
    @Override
    public CameraSpecsModel collectItem$sdk_null_release() {
        CameraSpecsModelEx collectedItem = getCollectedItem();
        if (collectedItem != null) {
            // Holds the SDK's own CameraSpec type, written fully qualified; the host-facing
            // counterpart is CameraSpecEx.
            ArrayList<com.meltatec.client.android.sdk.collection.collectors.camera.CameraSpec> cameras = new  ArrayList<com.meltatec.client.android.sdk.collection.collectors.camera.CameraSpec>();

            for(CameraSpecEx camera : collectedItem.getCameras()) {
                // A fresh list per camera, so ranges never carry over between cameras; a camera
                // with no ranges gets an empty list.
                ArrayList<com.meltatec.client.android.sdk.collection.collectors.camera.FpsRange> ranges = new ArrayList<>();
                for(FpsRangeEx range : camera.getFpsRanges()) {
                    ranges.add(new com.meltatec.client.android.sdk.collection.collectors.camera.FpsRange(range.getLower(), range.getUpper()));
                }

                // Argument order must match the CameraSpec constructor: id, lens facing, hardware
                // level, sensor width and height, resolution width and height, then ranges.
                cameras.add(new com.meltatec.client.android.sdk.collection.collectors.camera.CameraSpec(
                    camera.getCameraId(),
                    camera.getLensFacing(),
                    camera.getHardwareLevel(),
                    camera.getSensorWidth(),
                    camera.getSensorHeight(),
                    camera.getResolutionWidth(),
                    camera.getResolutionHeight(),
                    ranges
                ));
            }

            return new com.meltatec.client.android.sdk.collection.collectors.camera.CameraSpecsModel(cameras);
        } else {
            // A null from getCollectedItem yields null, not an empty CameraSpecsModel.
            return null;
        }
    }

    @Override
    public String getFriendlyName() {
        return "camera_specs";
    }

    @Override
    public CollectorID getCollectorID() {
        return CollectorID.CameraSpecs;
    }

    @Override
    public ConfigKeys getConfigKey() {
        return ConfigKeys.enableCameraSpecsFeature;
    }

    /**
     * The host app supplies the camera data here; null means no result for this collection.
     */
    public abstract CameraSpecsModelEx getCollectedItem();
}
