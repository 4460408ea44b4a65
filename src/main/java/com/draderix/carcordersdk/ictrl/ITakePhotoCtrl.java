/*
 * Contract for requesting a photo from the camera named by a DeviceID.
 */
package com.draderix.carcordersdk.ictrl;

import com.draderix.carcordersdk.state.DeviceID;

public interface ITakePhotoCtrl{
    void takePhoto(DeviceID camera);
}
