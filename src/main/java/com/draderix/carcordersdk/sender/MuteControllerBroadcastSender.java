package com.draderix.carcordersdk.sender;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.draderix.carcordersdk.ctrlcode.MuteCtrlCode;
import com.draderix.carcordersdk.ictrl.IMuteCtrl;

public class MuteControllerBroadcastSender   extends ControllerBroadcastSender<IMuteCtrl>  implements IMuteCtrl{
    public MuteControllerBroadcastSender(Context context) {
        super(context, "carcordermuteCtrl");
    }

    @Override
    public void onProcessBroadcast(Intent intent) {
        if (intent == null) {
            return;
        }
        int ctrlcode = intent.getIntExtra("carcorder_ctrl_Code", MuteCtrlCode.UNKOWN.getValue());
        IMuteCtrl iMuteCtrlObserver = getObserver();
        if (iMuteCtrlObserver == null) {
            return;
        }
        iMuteCtrlObserver.executeCtrl(MuteCtrlCode.doTranslateValue(ctrlcode));
    }

    @Override
    public void executeCtrl(MuteCtrlCode ctrlcode) {
        Bundle bundle = new Bundle();
        bundle.putInt("carcorder_ctrl_Code", ctrlcode.getValue());
        send(bundle);
    }
}
