/*
 * Controls HDR and reports its status using three collaborators built in the constructor: a
 * broadcast sender for OPEN and CLOSE commands, one setter holding whether HDR is on, and another
 * holding whether it is supported. Commands flow from openHdr and closeHdr through executeCtrl to
 * the sender, while the two getters read the setters' current BooleanState. Change observers
 * attach only to the on/off setter; support changes have no observer entry here.
 */
package com.draderix.carcordersdk.controller;

import android.content.Context;

import com.draderix.carcordersdk.ctrlcode.HdrCtrlCode;
import com.draderix.carcordersdk.ictrl.IHdrCtrl;
import com.draderix.carcordersdk.sender.HdrControllerBroadcastSender;
import com.draderix.carcordersdk.setter.HdrStateSetter;
import com.draderix.carcordersdk.setter.HdrSupportStateSetter;
import com.draderix.systemsdk.controller.Controller;
import com.draderix.systemsdk.interf.IObserverContainer;
import com.draderix.systemsdk.state.BooleanState;

public class HdrController implements Controller, IHdrCtrl {
    private HdrControllerBroadcastSender mHdrControllerBroadcastSender = null;
    private HdrStateSetter mHdrStateSetter = null;
    private HdrSupportStateSetter mHdrSupportStateSetter = null;

    public HdrController(Context context) {
        mHdrControllerBroadcastSender = new HdrControllerBroadcastSender(context);
        mHdrStateSetter = new HdrStateSetter(context);
        mHdrSupportStateSetter = new HdrSupportStateSetter(context);

    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * Support and on/off are separate states held by separate setters; a caller can check this one
     * before calling openHdr.
     */
    public BooleanState getHdrSupport() {
        return mHdrSupportStateSetter.getState();
    }

    public BooleanState getHdrState() {
        return mHdrStateSetter.getState();
    }


    public void openHdr() {
        executeCtrl(HdrCtrlCode.OPEN);
    }

    public void closeHdr() {
        executeCtrl(HdrCtrlCode.CLOSE);
    }

    /**
     * Both openHdr and closeHdr end here; the sender is assigned in the constructor, so the null
     * check passes after construction.
     */
    @Override
    public void executeCtrl(HdrCtrlCode ctrlcode) {
        if (mHdrControllerBroadcastSender != null) {
            mHdrControllerBroadcastSender.executeCtrl(ctrlcode);
        }
    }

    /**
     * Observers are kept by HdrStateSetter, not by this class; pass the same instance to
     * unregisterHdrStateChangedObserver to remove it.
     */
    public void registerHdrStateChangedObserver(IObserverContainer.OnChangedObserver<BooleanState> reciver) {
        mHdrStateSetter.registerOnChangedObserver(reciver);
    }

    public void unregisterHdrStateChangedObserver(IObserverContainer.OnChangedObserver<BooleanState> reciver) {
        mHdrStateSetter.unregisterOnChangedObserver(reciver);
    }
}
