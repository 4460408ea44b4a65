/*
 * Sends and receives suspend-collision states as broadcasts on the SUSPEND_COLLISION_CTRL channel.
 * setCollision stores the state's int under CARCORDER_CTRL_CODE and sends it, and
 * onProcessBroadcast reads that int back and passes the translated CollisionState to the observer.
 */
package com.draderix.carcordersdk.sender;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.draderix.carcordersdk.CarcorderDef;
import com.draderix.carcordersdk.ictrl.ICollisionCtrl;
import com.draderix.carcordersdk.state.CollisionState;

public class SuspendCollisionControllerBroadcastSender extends
        ControllerBroadcastSender<ICollisionCtrl> implements ICollisionCtrl {
	public SuspendCollisionControllerBroadcastSender(Context context) {
		super(context, CarcorderDef.SUSPEND_COLLISION_CTRL);
	}

	@Override
	public void onProcessBroadcast(Intent intent) {
		if (intent == null)
			return;

		// A missing code becomes CollisionState.UNKOWN, and nothing is delivered when no observer
		// is set.
		final int state = intent.getIntExtra(CarcorderDef.CARCORDER_CTRL_CODE,
                CollisionState.UNKOWN.getValue());
		final ICollisionCtrl collisionCtrlObserver = getObserver();
		if (collisionCtrlObserver == null)
			return;

		collisionCtrlObserver.setCollision(CollisionState.doTranslateValue(state));
	}

	@Override
	public void setCollision(CollisionState state) {
		Bundle bdl = new Bundle();
		bdl.putInt(CarcorderDef.CARCORDER_CTRL_CODE, state.getValue() );
		send(bdl);
	}

}
