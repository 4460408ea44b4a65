/*
 * Callback that receives the camera DeviceID together with the path string of the photo taken.
 */
package com.draderix.carcordersdk.iobs;

import com.draderix.carcordersdk.state.DeviceID;

public interface ITakePhotoCtrlObserver{
    void onTakePhoto(DeviceID camera, String ptoPath);
}
