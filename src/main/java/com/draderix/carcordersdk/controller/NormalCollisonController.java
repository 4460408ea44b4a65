/*
 * Pairs a collision state read through StateController<CollisionState>, backed by a
 * NormalCollisionSetter, with a NormalCollisionControllerBroadcastSender that sends a new state.
 * setCollision passes the given CollisionState straight to the sender and does not touch the
 * setter, so a read of the state reflects only what the setter holds.
 */
package com.draderix.carcordersdk.controller;

import android.content.Context;

import com.draderix.carcordersdk.ictrl.ICollisionCtrl;
import com.draderix.carcordersdk.sender.NormalCollisionControllerBroadcastSender;
import com.draderix.carcordersdk.setter.NormalCollisionSetter;
import com.draderix.carcordersdk.state.CollisionState;
import com.draderix.systemsdk.controller.StateController;
import com.draderix.systemsdk.setter.StateValueSetter;

public class NormalCollisonController extends StateController<CollisionState> implements
        ICollisionCtrl {
    private NormalCollisionControllerBroadcastSender mNormalCollisionControllerBroadcastSender = null;

    public NormalCollisonController(Context context) {
        super(context);
        mNormalCollisionControllerBroadcastSender = new NormalCollisionControllerBroadcastSender(
                context);
    }


    @Override
    protected StateValueSetter<CollisionState> createValueSetter(Context context) {
        return new NormalCollisionSetter(context);
    }

    @Override
    public void setCollision(CollisionState state) {
        // Writes go to the sender only; the value read back comes from the setter side.
        mNormalCollisionControllerBroadcastSender.setCollision(state);
    }
}
