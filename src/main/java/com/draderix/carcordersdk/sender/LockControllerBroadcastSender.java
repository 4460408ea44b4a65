package com.draderix.carcordersdk.sender;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.draderix.carcordersdk.ctrlcode.LockCtrlCode;
import com.draderix.carcordersdk.ictrl.ILockCtrl;

public class LockControllerBroadcastSender  extends ControllerBroadcastSender<ILockCtrl> implements ILockCtrl{
    public LockControllerBroadcastSender(Context context) {
        super(context, "carcorderlockCtrl");
    }

    @Override
    public void onProcessBroadcast(Intent intent) {
        if (intent == null) {
            return;
        }
        int ctrlcode = intent.getIntExtra("carcorder_ctrl_Code", LockCtrlCode.UNKOWN.getValue());
        ILockCtrl iLockCtrlObserver = getObserver();
        if (iLockCtrlObserver == null) {
            return;
        }
        iLockCtrlObserver.executeCtrl(LockCtrlCode.doTranslateValue(ctrlcode));
    }

    @Override
    public void executeCtrl(LockCtrlCode ctrlcode) {
        Bundle bundle = new Bundle();
        bundle.putInt("carcorder_ctrl_Code", ctrlcode.getValue());
        send(bundle);
    }
}
