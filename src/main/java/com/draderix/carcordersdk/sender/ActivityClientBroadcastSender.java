/*
 * Sends activity control codes through the systemsdk BroadcastSender base, which is built with the
 * CarcorderDef stop-activity action, and fans received broadcasts out to local observers. Outgoing
 * codes go as their integer value in a Bundle under CARCORDER_CTRL_CODE.
 */
package com.draderix.carcordersdk.sender;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.draderix.carcordersdk.CarcorderDef;
import com.draderix.carcordersdk.ctrlcode.ActivityCtrlCode;
import com.draderix.carcordersdk.ictrl.IActivityCtrl;
import com.draderix.systemsdk.sender.BroadcastSender;

import java.util.List;

public class ActivityClientBroadcastSender extends BroadcastSender<IActivityCtrl> implements IActivityCtrl {
    public ActivityClientBroadcastSender(Context context) {
        super(context, CarcorderDef.ACTION_SOTP_CARCORDER_ACTIVITY);
    }

    /**
     * Entry point for received broadcasts; the intent is passed along but its extras are never
     * read.
     */
    public void onProcessBroadcast(Intent intent) {
        dispathBroadcastEvent(intent);
    }

    /**
     * Each observer from getProcessObservers gets ACTIVITY_STOP, whatever the received intent
     * carried.
     */
    private void dispathBroadcastEvent(Intent intent) {
        List<IActivityCtrl> activityCtrlObservers = getProcessObservers();
        for (IActivityCtrl activityCtrlObserver : activityCtrlObservers) {
            activityCtrlObserver.executeCtrl(ActivityCtrlCode.ACTIVITY_STOP);
        }
    }

    /**
     * Shortcut that sends ACTIVITY_STOP through executeCtrl.
     */
    public void stopActivity() {
        executeCtrl(ActivityCtrlCode.ACTIVITY_STOP);
    }

    @Override
    public void executeCtrl(ActivityCtrlCode ctrlcode) {
        Bundle bundle = new Bundle();
        bundle.putInt(CarcorderDef.CARCORDER_CTRL_CODE, ctrlcode.getValue());
        send(bundle);
    }
}
