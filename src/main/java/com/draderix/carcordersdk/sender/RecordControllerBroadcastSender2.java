/*
 * Carries a record control code together with an integer need-time over the shared controller
 * broadcast under RECORD_CTRL2. Both travel as int extras in one Intent, under CARCORDER_CTRL_CODE
 * and RECORD_NEED_TIME. onProcessBroadcast rebuilds the pair and passes it to the registered
 * observer.
 */
package com.draderix.carcordersdk.sender;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.draderix.carcordersdk.CarcorderDef;
import com.draderix.carcordersdk.ctrlcode.RecordCtrlCode;
import com.draderix.carcordersdk.ictrl.IRecordCtrl2;

public class RecordControllerBroadcastSender2  extends ControllerBroadcastSender<IRecordCtrl2> implements IRecordCtrl2{
    public RecordControllerBroadcastSender2(Context context) {
        super(context, CarcorderDef.RECORD_CTRL2);
    }

    @Override
    public void onProcessBroadcast(Intent intent) {
        if (intent == null) {
            return;
        }
        // A missing code falls back to UNKOWN's value.
        int ctrlcode = intent.getIntExtra(CarcorderDef.CARCORDER_CTRL_CODE, RecordCtrlCode.UNKOWN.getValue());
        // A missing need-time reads as 0.
        int needtime = intent.getIntExtra(CarcorderDef.RECORD_NEED_TIME, 0);
        IRecordCtrl2 iRecordCtrlObserver2 = getObserver();
        if (iRecordCtrlObserver2 == null) {
            return;
        }
        iRecordCtrlObserver2.executeCtrl(RecordCtrlCode.doTranslateValue(ctrlcode), needtime);
    }

    @Override
    public void executeCtrl(RecordCtrlCode recordCtrlCode, Integer needtime) {
        Bundle bundle = new Bundle();
        bundle.putInt(CarcorderDef.CARCORDER_CTRL_CODE, recordCtrlCode.getValue());
        // needtime is auto-unboxed, so a null value throws NullPointerException before anything is
        // sent.
        bundle.putInt(CarcorderDef.RECORD_NEED_TIME, needtime);
        send(bundle);
    }
}
