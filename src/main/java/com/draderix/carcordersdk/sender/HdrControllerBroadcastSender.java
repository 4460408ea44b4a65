package com.draderix.carcordersdk.sender;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.draderix.carcordersdk.ctrlcode.HdrCtrlCode;
import com.draderix.carcordersdk.ictrl.IHdrCtrl;

public class HdrControllerBroadcastSender extends ControllerBroadcastSender<IHdrCtrl> implements IHdrCtrl {
    public HdrControllerBroadcastSender(Context context) {
        super(context, "carcorderHdrCtrl");
    }

    @Override
    public void onProcessBroadcast(Intent intent) {
        if (intent == null) {
            return;
        }
        int ctrlcode = intent.getIntExtra("carcorder_ctrl_Code", HdrCtrlCode.UNKOWN.getValue());
        IHdrCtrl iHdrCtrlObserver = getObserver();
        if (iHdrCtrlObserver == null) {
            return;
        }
        iHdrCtrlObserver.executeCtrl(HdrCtrlCode.doTranslateValue(ctrlcode));
    }

    @Override
    public void executeCtrl(HdrCtrlCode ctrlcode) {
        Bundle bundle = new Bundle();
        bundle.putInt("carcorder_ctrl_Code", ctrlcode.getValue());
        send(bundle);
    }
}
