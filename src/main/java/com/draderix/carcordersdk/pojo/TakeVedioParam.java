/*
 * Mutable holder for a video request: the camera DeviceID, which defaults to FRONT, a file path
 * exposed through getPath and setPath, which defaults to the empty string, and a VideoType, which
 * defaults to INVALID.
 */
package com.draderix.carcordersdk.pojo;

import com.draderix.carcordersdk.state.DeviceID;
import com.draderix.carcordersdk.state.VideoType;

public class TakeVedioParam {
    DeviceID  cameraId = DeviceID.FRONT;
    String filePath    = "";
    VideoType mVideoType = VideoType.INVALID;


    public DeviceID getCameraId() {
        return cameraId;
    }


    public void setCameraId(DeviceID cameraId) {
        this.cameraId = cameraId;
    }



    public String getPath() {
        return filePath;
    }

    public void setPath(String path) {
        this.filePath = path;
    }


    public void setVideoType(VideoType Type){ mVideoType = Type; }
    public VideoType getVideoType(){return mVideoType;}
}
