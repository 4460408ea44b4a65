/*
 * Carries HDR control codes over the shared controller broadcast under the HDR_CTRL type.
 * executeCtrl puts the code's integer value into a Bundle under CARCORDER_CTRL_CODE and broadcasts
 * it. onProcessBroadcast reads it back, using UNKOWN's value when the extra is absent, translates
 * it and passes it to the registered observer. With no observer registered, the code is dropped.
 */
package com.draderix.carcordersdk.sender;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.draderix.carcordersdk.CarcorderDef;
import com.draderix.carcordersdk.ctrlcode.HdrCtrlCode;
import com.draderix.carcordersdk.ictrl.IHdrCtrl;

public class HdrControllerBroadcastSender extends ControllerBroadcastSender<IHdrCtrl> implements IHdrCtrl {
    public HdrControllerBroadcastSender(Context context) {
        super(context, CarcorderDef.HDR_CTRL);
    }

    @Override
    public void onProcessBroadcast(Intent intent) {
        if (intent == null) {
            return;
        }
        int ctrlcode = intent.getIntExtra(CarcorderDef.CARCORDER_CTRL_CODE, HdrCtrlCode.UNKOWN.getValue());
        IHdrCtrl iHdrCtrlObserver = getObserver();
        if (iHdrCtrlObserver == null) {
            return;
        }
        iHdrCtrlObserver.executeCtrl(HdrCtrlCode.doTranslateValue(ctrlcode));
    }

    @Override
    public void executeCtrl(HdrCtrlCode ctrlcode) {
        Bundle bundle = new Bundle();
        bundle.putInt(CarcorderDef.CARCORDER_CTRL_CODE, ctrlcode.getValue());
        send(bundle);
    }
}
