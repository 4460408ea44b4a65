/*
 * Carries service control commands over broadcasts in both directions. executeCtrl packs the
 * control code and the reason as ints into a Bundle and hands it to the inherited send on the
 * SERVICE_CTRL channel. onProcessBroadcast reads the same two extras back, turns them into enums
 * and calls executeCtrl on the registered observer.
 */
package com.draderix.carcordersdk.sender;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.draderix.carcordersdk.CarcorderDef;
import com.draderix.carcordersdk.ctrlcode.ServiceCtrlCode;
import com.draderix.carcordersdk.ictrl.IServiceCtrl;
import com.draderix.carcordersdk.state.ActionReason;

public class ServiceControllerBroadcastSender extends ControllerBroadcastSender<IServiceCtrl>
		implements IServiceCtrl {
	public ServiceControllerBroadcastSender(Context context) {
		super(context, CarcorderDef.SERVICE_CTRL);
	}

	@Override
	public void onProcessBroadcast(Intent intent) {
		if (intent == null)
			return;

		// Absent extras fall back to the UNKOWN codes, so a bare intent still reaches the
		// observer.
		final int state = intent.getIntExtra(CarcorderDef.CARCORDER_CTRL_CODE,
                ServiceCtrlCode.UNKOWN.getValue());
		final int reason = intent.getIntExtra(CarcorderDef.SERVICE_CTRL_REASON,
                ActionReason.UNKNOWN.getValue());

		final IServiceCtrl serviceCtrlObserver = getObserver();
		if (serviceCtrlObserver == null)
			return;

		serviceCtrlObserver.executeCtrl(ServiceCtrlCode.doTranslateValue(state),
                ActionReason.doTranslateValue(reason));
	}

	@Override
	public void executeCtrl(ServiceCtrlCode ctrlcode, ActionReason param) {
		Bundle bdl = new Bundle();
		bdl.putInt(CarcorderDef.CARCORDER_CTRL_CODE, ctrlcode.getValue());
		bdl.putInt(CarcorderDef.SERVICE_CTRL_REASON, param.getValue());
		send(bdl);
	}
}
