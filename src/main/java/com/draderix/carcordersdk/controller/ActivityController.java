/*
 * Issues activity start and stop commands through an ActivityControllerBroadcastSender built from
 * the given Context. startActivity and stopActivity each pick one ActivityCtrlCode and route it
 * through executeCtrl, the only method here that reaches the sender. Unlike
 * ActivityClientController, it offers no observer registration, and its lifecycle hooks do
 * nothing.
 */
package com.draderix.carcordersdk.controller;

import android.content.Context;

import com.draderix.carcordersdk.ctrlcode.ActivityCtrlCode;
import com.draderix.carcordersdk.ictrl.IActivityCtrl;
import com.draderix.carcordersdk.sender.ActivityControllerBroadcastSender;
import com.draderix.systemsdk.controller.Controller;

public class ActivityController implements Controller, IActivityCtrl {
    private ActivityControllerBroadcastSender mActivityControllerBroadcastSender = null;

    public ActivityController(Context context) {
        mActivityControllerBroadcastSender = new ActivityControllerBroadcastSender(context);
    }

    @Override
    public void executeCtrl(ActivityCtrlCode ctrlcode) {
        // The sender is assigned in the constructor, so commands are sent from construction
        // onward.
        if (mActivityControllerBroadcastSender != null) {
            mActivityControllerBroadcastSender.executeCtrl(ctrlcode);
        }
    }

    public void startActivity() {
        executeCtrl(ActivityCtrlCode.ACTIVITY_START);
    }

    public void stopActivity() {
        executeCtrl(ActivityCtrlCode.ACTIVITY_STOP);
    }

    @Override
    public void onCreate() {
        //nothing
    }

    @Override
    public void onDestroy() {
        //nothing
    }


}
