package com.draderix.carcordersdk.sender;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.draderix.carcordersdk.ictrl.ICollisionCtrl;
import com.draderix.carcordersdk.state.CollisionState;

public class SuspendCollisionControllerBroadcastSender extends
        ControllerBroadcastSender<ICollisionCtrl> implements ICollisionCtrl {
	public SuspendCollisionControllerBroadcastSender(Context context) {
		super(context, "carcordersuspendCollisionCtrl");
	}

	@Override
	public void onProcessBroadcast(Intent intent) {
		if (intent == null)
			return;

		final int state = intent.getIntExtra("carcorder_ctrl_Code",
                CollisionState.UNKOWN.getValue());
		final ICollisionCtrl recordCtrlObserver = getObserver();
		if (recordCtrlObserver == null)
			return;

		recordCtrlObserver.setCollision(CollisionState.doTranslateValue(state));
	}

	@Override
	public void setCollision(CollisionState state) {
		Bundle bdl = new Bundle();
		bdl.putInt("carcorder_ctrl_Code", state.getValue() );
		send(bdl);
	}

}
