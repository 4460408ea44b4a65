/*
 * Carries lock control codes over the shared controller broadcast under the LOCK_CTRL type.
 * executeCtrl sends the code's integer value as the CARCORDER_CTRL_CODE extra. On receipt, that
 * integer is read back, with UNKOWN's value as the default when it is missing, translated with
 * LockCtrlCode.doTranslateValue and handed to the registered observer. Nothing happens when no
 * observer is set.
 */
package com.draderix.carcordersdk.sender;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.draderix.carcordersdk.CarcorderDef;
import com.draderix.carcordersdk.ctrlcode.LockCtrlCode;
import com.draderix.carcordersdk.ictrl.ILockCtrl;

public class LockControllerBroadcastSender  extends ControllerBroadcastSender<ILockCtrl> implements ILockCtrl{
    public LockControllerBroadcastSender(Context context) {
        super(context, CarcorderDef.LOCK_CTRL);
    }

    @Override
    public void onProcessBroadcast(Intent intent) {
        if (intent == null) {
            return;
        }
        int ctrlcode = intent.getIntExtra(CarcorderDef.CARCORDER_CTRL_CODE, LockCtrlCode.UNKOWN.getValue());
        ILockCtrl iLockCtrlObserver = getObserver();
        if (iLockCtrlObserver == null) {
            return;
        }
        iLockCtrlObserver.executeCtrl(LockCtrlCode.doTranslateValue(ctrlcode));
    }

    @Override
    public void executeCtrl(LockCtrlCode ctrlcode) {
        Bundle bundle = new Bundle();
        bundle.putInt(CarcorderDef.CARCORDER_CTRL_CODE, ctrlcode.getValue());
        send(bundle);
    }
}
