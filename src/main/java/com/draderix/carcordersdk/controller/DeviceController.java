/*
 * Exposes the camera device state as a DeviceID by extending StateController<DeviceID> with a
 * DeviceStateSetter as its value source.
 */
package com.draderix.carcordersdk.controller;

import android.content.Context;

import com.draderix.carcordersdk.ictrl.IDeviceCtrl;
import com.draderix.carcordersdk.setter.DeviceStateSetter;
import com.draderix.carcordersdk.state.DeviceID;
import com.draderix.systemsdk.controller.StateController;
import com.draderix.systemsdk.setter.StateValueSetter;

public class DeviceController extends StateController<DeviceID> implements IDeviceCtrl {

    public DeviceController(Context context) {
        super(context);
    }

    @Override
    protected StateValueSetter<DeviceID> createValueSetter(Context context) {
        return new DeviceStateSetter(context);
    }

    @Override
    public DeviceID getCameraDeviceState() {
        return getState();
    }

}
