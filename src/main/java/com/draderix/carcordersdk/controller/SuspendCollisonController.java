/*
 * Pairs a collision state read through StateController<CollisionState>, backed by a
 * SuspendCollisionSetter, with a SuspendCollisionControllerBroadcastSender that sends a new state.
 * setCollision passes the given CollisionState straight to the sender and does not touch the
 * setter, so a read of the state reflects only what the setter holds.
 */
package com.draderix.carcordersdk.controller;

import android.content.Context;

import com.draderix.carcordersdk.ictrl.ICollisionCtrl;
import com.draderix.carcordersdk.sender.SuspendCollisionControllerBroadcastSender;
import com.draderix.carcordersdk.setter.SuspendCollisionSetter;
import com.draderix.carcordersdk.state.CollisionState;
import com.draderix.systemsdk.controller.StateController;
import com.draderix.systemsdk.setter.StateValueSetter;

public class SuspendCollisonController extends StateController<CollisionState> implements
        ICollisionCtrl {
    private SuspendCollisionControllerBroadcastSender mSuspendCollisionControllerBroadcastSender = null;

    public SuspendCollisonController(Context context) {
        super(context);
        mSuspendCollisionControllerBroadcastSender = new SuspendCollisionControllerBroadcastSender(
                context);
    }


    @Override
    protected StateValueSetter<CollisionState> createValueSetter(Context context) {
        return new SuspendCollisionSetter(context);
    }

    @Override
    public void setCollision(CollisionState state) {
        // Writes go to the sender only; the value read back comes from the setter side.
        mSuspendCollisionControllerBroadcastSender.setCollision(state);
    }
}
