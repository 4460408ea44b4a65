/*
 * Sends LOAD, RELEASE and QUERY commands, each with an ActionReason, through a
 * ServiceControllerBroadcastSender, and exposes a BooleanState through StateController backed by a
 * ServiceStateSetter. startService, stopService and queryServiceStart all funnel into executeCtrl,
 * which is the only path to the sender. Sending a command and reading the state use different
 * objects, and none of these methods returns a result.
 */
package com.draderix.carcordersdk.controller;

import android.content.Context;

import com.draderix.carcordersdk.ctrlcode.ServiceCtrlCode;
import com.draderix.carcordersdk.ictrl.IServiceCtrl;
import com.draderix.carcordersdk.sender.ServiceControllerBroadcastSender;
import com.draderix.carcordersdk.setter.ServiceStateSetter;
import com.draderix.carcordersdk.state.ActionReason;
import com.draderix.systemsdk.controller.StateController;
import com.draderix.systemsdk.setter.StateValueSetter;
import com.draderix.systemsdk.state.BooleanState;

public class ServiceController extends StateController<BooleanState> implements IServiceCtrl {
    private ServiceControllerBroadcastSender mServiceControllerBroadcastSender = null;

    public ServiceController(Context context) {
        super(context);
        mServiceControllerBroadcastSender = new ServiceControllerBroadcastSender(context);
    }


    @Override
    protected StateValueSetter<BooleanState> createValueSetter(Context context) {
        return new ServiceStateSetter(context);
    }

    @Override
    public void executeCtrl(ServiceCtrlCode ctrlcode, ActionReason param) {
        // The constructor always assigns the sender, so this branch runs for every call made after
        // construction.
        if (mServiceControllerBroadcastSender != null) {
            mServiceControllerBroadcastSender.executeCtrl(ctrlcode, param);
        }
    }

    /**
     * The caller's reason is passed through as given, including null.
     */
    public void startService(ActionReason param) {
        executeCtrl(ServiceCtrlCode.LOAD, param);
    }

    public void stopService(ActionReason param) {
        executeCtrl(ServiceCtrlCode.RELEASE, param);
    }

    /**
     * QUERY has no caller reason, so ActionReason.UNKNOWN fills the parameter; the method only
     * sends the command.
     */
    public void queryServiceStart() {
        executeCtrl(ServiceCtrlCode.QUERY, ActionReason.UNKNOWN);
    }
}
