/*
 * Relays activity control codes over the shared ControllerBroadcastSender channel under the
 * ACTIVITY_CTRL type. executeCtrl packs the code's integer value into a Bundle under
 * CARCORDER_CTRL_CODE and broadcasts it. onProcessBroadcast reads that integer back and hands the
 * translated code to the registered observer.
 */
package com.draderix.carcordersdk.sender;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.draderix.carcordersdk.CarcorderDef;
import com.draderix.carcordersdk.ctrlcode.ActivityCtrlCode;
import com.draderix.carcordersdk.ictrl.IActivityCtrl;

public class ActivityControllerBroadcastSender extends ControllerBroadcastSender<IActivityCtrl> implements IActivityCtrl {
    public ActivityControllerBroadcastSender(Context context) {
        super(context, CarcorderDef.ACTIVITY_CTRL);
    }


    @Override
    public void onProcessBroadcast(Intent intent) {
        if (intent == null) {
            return;
        }
        // If the extra is missing, the value falls back to UNKNOWN's before translation.
        int ctrlcode = intent.getIntExtra(CarcorderDef.CARCORDER_CTRL_CODE, ActivityCtrlCode.UNKNOWN.getValue());
        IActivityCtrl iActivityCtrlObserver = getObserver();
        // With no observer registered, the broadcast is dropped.
        if (iActivityCtrlObserver == null) {
            return;
        }
        iActivityCtrlObserver.executeCtrl(ActivityCtrlCode.doTranslateValue(ctrlcode));
    }

    @Override
    public void executeCtrl(ActivityCtrlCode ctrlcode) {
        Bundle bundle = new Bundle();
        bundle.putInt(CarcorderDef.CARCORDER_CTRL_CODE, ctrlcode.getValue());
        send(bundle);
    }
}
