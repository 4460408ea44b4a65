/*
 * Sends lock commands and exposes the lock state as a BooleanState. The state side comes from
 * StateController with a LockStateSetter, while commands go out through a separate
 * LockControllerBroadcastSender, so sending a command and reading the state use different objects.
 * lock, unLock and toggleLock each map to one LockCtrlCode and go through executeCtrl.
 */
package com.draderix.carcordersdk.controller;

import android.content.Context;

import com.draderix.carcordersdk.ctrlcode.LockCtrlCode;
import com.draderix.carcordersdk.ictrl.ILockCtrl;
import com.draderix.carcordersdk.sender.LockControllerBroadcastSender;
import com.draderix.carcordersdk.setter.LockStateSetter;
import com.draderix.systemsdk.controller.StateController;
import com.draderix.systemsdk.setter.StateValueSetter;
import com.draderix.systemsdk.state.BooleanState;

public class LockController extends StateController<BooleanState> implements ILockCtrl {
    private LockControllerBroadcastSender mLockControllerBroadcastSender = null;

    public LockController(Context context) {
        super(context);
        mLockControllerBroadcastSender = new LockControllerBroadcastSender(context);
    }

    @Override
    protected StateValueSetter<BooleanState> createValueSetter(Context context) {
        return new LockStateSetter(context);
    }

    @Override
    public void executeCtrl(LockCtrlCode ctrlcode) {
        // Forwards the code unchanged; the sender is assigned in the constructor right after super
        // returns.
        mLockControllerBroadcastSender.executeCtrl(ctrlcode);
    }

    public void lock() {
        executeCtrl(LockCtrlCode.LOCK);
    }

    public void unLock() {
        executeCtrl(LockCtrlCode.UNLOCK);
    }

    /**
     * Sends TOGGLE instead of reading the current state and choosing LOCK or UNLOCK here.
     */
    public void toggleLock() {
        executeCtrl(LockCtrlCode.TOGGLE);
    }
}
