/*
 * Mutable holder for a photo request: the camera DeviceID, which defaults to FRONT, and a photo
 * path, which defaults to the empty string.
 */
package com.draderix.carcordersdk.pojo;

import com.draderix.carcordersdk.state.DeviceID;

public class TakePhotoParam {
    DeviceID cameraId  = DeviceID.FRONT;
    String photoPath   = "";

    public DeviceID getCameraId() {
        return cameraId;
    }

    public void setCameraId(DeviceID cameraId) {
        this.cameraId = cameraId;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String path) {
        this.photoPath = path;
    }
}
