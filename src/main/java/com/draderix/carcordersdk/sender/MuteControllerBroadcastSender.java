/*
 * Carries mute control codes over the shared controller broadcast under the MUTE_CTRL type.
 * executeCtrl sends the code's integer value as the CARCORDER_CTRL_CODE extra. On receipt, that
 * integer is read back, with UNKOWN's value as the default when it is missing, translated with
 * MuteCtrlCode.doTranslateValue and handed to the registered observer. Nothing happens when no
 * observer is set.
 */
package com.draderix.carcordersdk.sender;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.draderix.carcordersdk.CarcorderDef;
import com.draderix.carcordersdk.ctrlcode.MuteCtrlCode;
import com.draderix.carcordersdk.ictrl.IMuteCtrl;

public class MuteControllerBroadcastSender   extends ControllerBroadcastSender<IMuteCtrl>  implements IMuteCtrl{
    public MuteControllerBroadcastSender(Context context) {
        super(context, CarcorderDef.MUTE_CTRL);
    }

    @Override
    public void onProcessBroadcast(Intent intent) {
        if (intent == null) {
            return;
        }
        int ctrlcode = intent.getIntExtra(CarcorderDef.CARCORDER_CTRL_CODE, MuteCtrlCode.UNKOWN.getValue());
        IMuteCtrl iMuteCtrlObserver = getObserver();
        if (iMuteCtrlObserver == null) {
            return;
        }
        iMuteCtrlObserver.executeCtrl(MuteCtrlCode.doTranslateValue(ctrlcode));
    }

    @Override
    public void executeCtrl(MuteCtrlCode ctrlcode) {
        Bundle bundle = new Bundle();
        bundle.putInt(CarcorderDef.CARCORDER_CTRL_CODE, ctrlcode.getValue());
        send(bundle);
    }
}
