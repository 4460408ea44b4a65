/*
 * Carries collision states over the shared controller broadcast, using the NORMAL_COLLISION_STATE
 * extra instead of CARCORDER_CTRL_CODE. setCollision sends the state's integer value.
 * onProcessBroadcast translates it back and passes it to the registered observer's setCollision.
 */
package com.draderix.carcordersdk.sender;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.draderix.carcordersdk.CarcorderDef;
import com.draderix.carcordersdk.ictrl.ICollisionCtrl;
import com.draderix.carcordersdk.state.CollisionState;

public class NormalCollisionControllerBroadcastSender extends ControllerBroadcastSender<ICollisionCtrl> implements ICollisionCtrl {
    /**
     * collisionType becomes the routing key, so each distinct value gets its own entry in
     * ControllerBroadcastSender's map and its own sender; the one-argument form uses
     * NORMAL_COLLISION_CTRL.
     */
    public NormalCollisionControllerBroadcastSender(Context context, String collisionType) {
        super(context, collisionType);
    }

    public NormalCollisionControllerBroadcastSender(Context context) {
        super(context, CarcorderDef.NORMAL_COLLISION_CTRL);
    }

    @Override
    public void onProcessBroadcast(Intent intent) {
        if (intent == null) {
            return;
        }

        // If the extra is absent, the value becomes UNKOWN's before translation.
        int collisionstate = intent.getIntExtra(CarcorderDef.NORMAL_COLLISION_STATE, CollisionState.UNKOWN.getValue());
        ICollisionCtrl iCollisionCtrlObserver = getObserver();
        // With no observer registered, the state is dropped.
        if (iCollisionCtrlObserver == null) {
            return;
        }

        iCollisionCtrlObserver.setCollision(CollisionState.doTranslateValue(collisionstate));
    }

    @Override
    public void setCollision(CollisionState collisionState) {
        Bundle bundle = new Bundle();
        bundle.putInt(CarcorderDef.NORMAL_COLLISION_STATE, collisionState.getValue());
        send(bundle);
    }
}
