/*
 * Sends mute commands and exposes the mute state as a BooleanState. The state side comes from
 * StateController with a MuteStateSetter, while commands go out through a separate
 * MuteControllerBroadcastSender, so sending a command and reading the state use different objects.
 * mute, unMute and toggleMute each map to one MuteCtrlCode and go through executeCtrl.
 */
package com.draderix.carcordersdk.controller;

import android.content.Context;

import com.draderix.carcordersdk.ctrlcode.MuteCtrlCode;
import com.draderix.carcordersdk.ictrl.IMuteCtrl;
import com.draderix.carcordersdk.sender.MuteControllerBroadcastSender;
import com.draderix.carcordersdk.setter.MuteStateSetter;
import com.draderix.systemsdk.controller.StateController;
import com.draderix.systemsdk.setter.StateValueSetter;
import com.draderix.systemsdk.state.BooleanState;

public class MuteController extends StateController<BooleanState> implements IMuteCtrl {
    private MuteControllerBroadcastSender mMuteControllerBroadcastSender = null;

    public MuteController(Context context) {
        super(context);
        mMuteControllerBroadcastSender = new MuteControllerBroadcastSender(context);
    }



    @Override
    protected StateValueSetter<BooleanState> createValueSetter(Context context) {
        return new MuteStateSetter(context);
    }

    @Override
    public void executeCtrl(MuteCtrlCode ctrlcode) {
        // Forwards the code unchanged; the sender is assigned in the constructor right after super
        // returns.
        mMuteControllerBroadcastSender.executeCtrl(ctrlcode);
    }

    public void mute() {
        executeCtrl(MuteCtrlCode.MUTE);
    }

    public void unMute() {
        executeCtrl(MuteCtrlCode.UNMUTE);
    }

    /**
     * Sends TOGGLE instead of reading the current state and choosing MUTE or UNMUTE here.
     */
    public void toggleMute() {
        executeCtrl(MuteCtrlCode.TOGGLE);
    }
}
