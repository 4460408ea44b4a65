package com.draderix.carcordersdk.sender;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.draderix.carcordersdk.ctrlcode.RecordCtrlCode;
import com.draderix.carcordersdk.ictrl.IRecordCtrl2;

public class RecordControllerBroadcastSender2  extends ControllerBroadcastSender<IRecordCtrl2> implements IRecordCtrl2{
    public RecordControllerBroadcastSender2(Context context) {
        super(context, "carcorderrecordCtrl2");
    }

    @Override
    public void onProcessBroadcast(Intent intent) {
        if (intent == null) {
            return;
        }
        int ctrlcode = intent.getIntExtra("carcorder_ctrl_Code", RecordCtrlCode.UNKOWN.getValue());
        int needtime = intent.getIntExtra("carcorderrecordneedtime", 0);
        IRecordCtrl2 iRecordCtrlObserver2 = getObserver();
        if (iRecordCtrlObserver2 == null) {
            return;
        }
        iRecordCtrlObserver2.executeCtrl(RecordCtrlCode.doTranslateValue(ctrlcode), needtime);
    }

    @Override
    public void executeCtrl(RecordCtrlCode recordCtrlCode, Integer needtime) {
        Bundle bundle = new Bundle();
        bundle.putInt("carcorder_ctrl_Code", recordCtrlCode.getValue());
        bundle.putInt("carcorderrecordneedtime", needtime);
        send(bundle);
    }
}
