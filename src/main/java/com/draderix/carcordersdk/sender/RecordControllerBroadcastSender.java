/*
 * Carries record control codes over the shared controller broadcast under the RECORD_CTRL type.
 * executeCtrl sends the code's integer value as the CARCORDER_CTRL_CODE extra. onProcessBroadcast
 * reads it back, using UNKOWN's value when the extra is missing, translates it with
 * RecordCtrlCode.doTranslateValue and passes it to the registered observer. With no observer set,
 * the code is dropped.
 */
package com.draderix.carcordersdk.sender;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.draderix.carcordersdk.CarcorderDef;
import com.draderix.carcordersdk.ctrlcode.RecordCtrlCode;
import com.draderix.carcordersdk.ictrl.IRecordCtrl;

public class RecordControllerBroadcastSender  extends ControllerBroadcastSender<IRecordCtrl> implements IRecordCtrl{
    public RecordControllerBroadcastSender(Context context) {
        super(context, CarcorderDef.RECORD_CTRL);
    }

    @Override
    public void onProcessBroadcast(Intent intent) {
        if (intent == null) {
            return;
        }
        int ctrlcode = intent.getIntExtra(CarcorderDef.CARCORDER_CTRL_CODE, RecordCtrlCode.UNKOWN.getValue());
        IRecordCtrl iRecordCtrlObserver = getObserver();
        if (iRecordCtrlObserver == null) {
            return;
        }
        iRecordCtrlObserver.executeCtrl(RecordCtrlCode.doTranslateValue(ctrlcode));
    }

    @Override
    public void executeCtrl(RecordCtrlCode ctrlcode) {
        Bundle bundle = new Bundle();
        bundle.putInt(CarcorderDef.CARCORDER_CTRL_CODE, ctrlcode.getValue());
        send(bundle);
    }
}
