/*
 * Sends reverse commands and exposes the reverse state as a BooleanState. The state side comes
 * from StateController with a ReverseStateSetter, while commands go out through a separate
 * ReverseControllerBroadcastSender, so sending a command and reading the state use different
 * objects. startReverse and stopReverse each map to one ReverseCtrlCode and go through
 * executeCtrl.
 */
package com.draderix.carcordersdk.controller;

import android.content.Context;

import com.draderix.carcordersdk.ctrlcode.ReverseCtrlCode;
import com.draderix.carcordersdk.ictrl.IReverseCtrl;
import com.draderix.carcordersdk.sender.ReverseControllerBroadcastSender;
import com.draderix.carcordersdk.setter.ReverseStateSetter;
import com.draderix.systemsdk.controller.StateController;
import com.draderix.systemsdk.setter.StateValueSetter;
import com.draderix.systemsdk.state.BooleanState;

public class ReverseController extends StateController<BooleanState> implements IReverseCtrl {
    private ReverseControllerBroadcastSender mReverseControllerBroadcastSender = null;

    public ReverseController(Context context) {
        super(context);
        mReverseControllerBroadcastSender = new ReverseControllerBroadcastSender(context);
    }


    @Override
    protected StateValueSetter<BooleanState> createValueSetter(Context context) {
        return new ReverseStateSetter(context);
    }

    @Override
    public void executeCtrl(ReverseCtrlCode ctrlcode) {
        // Forwards the code unchanged; the sender is assigned in the constructor right after super
        // returns.
        mReverseControllerBroadcastSender.executeCtrl(ctrlcode);
    }

    public void startReverse() {
        executeCtrl(ReverseCtrlCode.REVERSE);
    }

    public void stopReverse() {
        executeCtrl(ReverseCtrlCode.UNREVERSE);
    }
}
