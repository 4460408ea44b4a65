/*
 * Carries reverse control codes over the shared controller broadcast under the REVERSE_CTRL type.
 * executeCtrl packs the code's integer value into a Bundle under CARCORDER_CTRL_CODE and
 * broadcasts it. onProcessBroadcast reads that value back, using UNKOWN's value when the extra is
 * absent, translates it with ReverseCtrlCode.doTranslateValue and passes it to the registered
 * observer. With no observer, the broadcast is dropped.
 */
package com.draderix.carcordersdk.sender;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.draderix.carcordersdk.CarcorderDef;
import com.draderix.carcordersdk.ctrlcode.ReverseCtrlCode;
import com.draderix.carcordersdk.ictrl.IReverseCtrl;

public class ReverseControllerBroadcastSender  extends ControllerBroadcastSender<IReverseCtrl> implements IReverseCtrl{
    public ReverseControllerBroadcastSender(Context context) {
        super(context, CarcorderDef.REVERSE_CTRL);
    }

    @Override
    public void onProcessBroadcast(Intent intent) {
        if (intent == null) {
            return;
        }
        int ctrlcode = intent.getIntExtra(CarcorderDef.CARCORDER_CTRL_CODE, ReverseCtrlCode.UNKOWN.getValue());
        IReverseCtrl iReverseCtrlObserver = getObserver();
        if (iReverseCtrlObserver == null) {
            return;
        }
        iReverseCtrlObserver.executeCtrl(ReverseCtrlCode.doTranslateValue(ctrlcode));
    }
    @Override
    public void executeCtrl(ReverseCtrlCode ctrlcode) {
        Bundle bundle = new Bundle();
        bundle.putInt(CarcorderDef.CARCORDER_CTRL_CODE, ctrlcode.getValue());
        send(bundle);
     }
}
