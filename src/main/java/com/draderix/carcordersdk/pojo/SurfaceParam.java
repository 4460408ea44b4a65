/*
 * Mutable holder for a camera's display target: its DeviceID, width, height and Android Surface.
 * setSurfaceParam overwrites every field from another instance, and reset returns each field to
 * its starting value.
 */
package com.draderix.carcordersdk.pojo;

import android.view.Surface;

import com.draderix.carcordersdk.state.DeviceID;

public class SurfaceParam{
    /**
     * Starts as DeviceID.INVALID, the same value that reset restores.
     */
    private DeviceID mCameraId   = DeviceID.INVALID;
    private int     mWidth;
    private int     mHeight;
    private Surface mSurface;

    public DeviceID getCameraId() {
        return mCameraId;
    }

    public void setCameraId(DeviceID id) {
        mCameraId = id;
    }

    public int getWidth() { return mWidth;}

    public void setWidth(int width) { mWidth = width;}

    public int getHeight() { return mHeight;}

    public void setHeight(int height) { mHeight = height;}

    public Surface getSurface(){return mSurface;}

    public void setSurface(Surface surface){mSurface = surface;}

    /**
     * Copies the Surface reference, so both instances then point at one Surface; a null argument
     * throws NullPointerException.
     */
    public void setSurfaceParam(SurfaceParam surfaceParam) {
        mCameraId   = surfaceParam.mCameraId;
        mWidth      = surfaceParam.mWidth;
        mHeight     = surfaceParam.mHeight;
        mSurface    = surfaceParam.mSurface;
    }

    /**
     * Restores the initial state: INVALID camera, zero width and height, and no Surface.
     */
    public void reset(){
        mCameraId       = DeviceID.INVALID;
        mWidth          = 0;
        mHeight         = 0;
        mSurface        = null;
    }
}
