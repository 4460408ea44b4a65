/*
 * Contract for reading the camera device state, expressed as a DeviceID.
 */
package com.draderix.carcordersdk.ictrl;

import com.draderix.carcordersdk.state.DeviceID;

public interface IDeviceCtrl {
    DeviceID getCameraDeviceState();
}
