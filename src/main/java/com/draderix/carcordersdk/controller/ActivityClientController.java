/*
 * Sends activity start and stop commands and lets callers attach IActivityCtrl observers, all
 * through one ActivityClientBroadcastSender built from the constructor's Context. startActivity
 * and stopActivity each pick one ActivityCtrlCode and pass it to executeCtrl, which hands it to
 * the sender. The lifecycle hooks do no work, so the sender is ready as soon as the object is
 * constructed.
 */
package com.draderix.carcordersdk.controller;

import android.content.Context;

import com.draderix.carcordersdk.ctrlcode.ActivityCtrlCode;
import com.draderix.carcordersdk.ictrl.IActivityCtrl;
import com.draderix.carcordersdk.sender.ActivityClientBroadcastSender;
import com.draderix.systemsdk.controller.Controller;

public class ActivityClientController implements Controller, IActivityCtrl {
    private ActivityClientBroadcastSender mActivityClientBroadcastSender = null;

    public ActivityClientController(Context context) {
        mActivityClientBroadcastSender = new ActivityClientBroadcastSender(context);
    }

    @Override
    public void onCreate() {
        //nothing
    }

    @Override
    public void onDestroy() {
        //nothing
    }

    /**
     * Passes the observer straight to the sender; pass the same instance to
     * resetActivityCtrlObserver to remove it.
     */
    public void setActivityCtrlObserver(IActivityCtrl ctrl) {
        mActivityClientBroadcastSender.registerBroadcastObserver(ctrl);
    }

    public void resetActivityCtrlObserver(IActivityCtrl ctrl) {
        mActivityClientBroadcastSender.unregisterBroadcastObserver(ctrl);
    }

    @Override
    public void executeCtrl(ActivityCtrlCode ctrlcode) {
        // The constructor always assigns the sender, so this branch runs for every call made after
        // construction.
        if (mActivityClientBroadcastSender != null) {
            mActivityClientBroadcastSender.executeCtrl(ctrlcode);
        }
    }

    public void startActivity() {
        executeCtrl(ActivityCtrlCode.ACTIVITY_START);
    }

    public void stopActivity() {
        executeCtrl(ActivityCtrlCode.ACTIVITY_STOP);
    }
}
