/*
 * Starts, stops and toggles recording and exposes the recording state as a BooleanState through
 * StateController with a RecordStateSetter. Commands go out on two senders: the one-argument
 * executeCtrl uses the first, while the overload with a type uses the second, which is how
 * startRecord(int) carries its extra value. A TakeVideoSetter is a third source, and callers
 * observe its TakeVedioParam changes through the register and unregister pair. All three helpers
 * are created in the constructor after super.
 */
package com.draderix.carcordersdk.controller;

import android.content.Context;

import com.draderix.carcordersdk.ctrlcode.RecordCtrlCode;
import com.draderix.carcordersdk.ictrl.IRecordCtrl;
import com.draderix.carcordersdk.ictrl.IRecordCtrl2;
import com.draderix.carcordersdk.pojo.TakeVedioParam;
import com.draderix.carcordersdk.sender.RecordControllerBroadcastSender;
import com.draderix.carcordersdk.sender.RecordControllerBroadcastSender2;
import com.draderix.carcordersdk.setter.RecordStateSetter;
import com.draderix.carcordersdk.setter.TakeVideoSetter;
import com.draderix.systemsdk.controller.StateController;
import com.draderix.systemsdk.interf.IObserverContainer;
import com.draderix.systemsdk.setter.StateValueSetter;
import com.draderix.systemsdk.state.BooleanState;

public class RecordController extends StateController<BooleanState> implements IRecordCtrl, IRecordCtrl2 {
    /**
     * Used for commands without a type: startRecord(), stopRecord and toggleRecord.
     */
    private RecordControllerBroadcastSender mRecordControllerBroadcastSender = null;
    /**
     * Used only by the two-argument executeCtrl, which startRecord(int) calls.
     */
    private RecordControllerBroadcastSender2 mRecordControllerBroadcastSender2 = null;
    private TakeVideoSetter mTakeVideoSetter = null;

    public RecordController(Context context) {
        super(context);
        mRecordControllerBroadcastSender = new RecordControllerBroadcastSender(context);
        mRecordControllerBroadcastSender2 = new RecordControllerBroadcastSender2(context);
        mTakeVideoSetter = new TakeVideoSetter(context);
    }


    @Override
    protected StateValueSetter<BooleanState> createValueSetter(Context context) {
        return new RecordStateSetter(context);
    }

    @Override
    public void executeCtrl(RecordCtrlCode ctrlcode) {
        mRecordControllerBroadcastSender.executeCtrl(ctrlcode);
    }

    public void startRecord() {
        executeCtrl(RecordCtrlCode.RECORD);
    }

    public void startRecord(int type) {
        // The type is sent through the second sender, not the one startRecord() uses.
        executeCtrl(RecordCtrlCode.RECORD, type);
    }

    public void stopRecord() {
        executeCtrl(RecordCtrlCode.UNRECORD);
    }

    /**
     * Sends TOGGLE instead of reading the state and choosing RECORD or UNRECORD here.
     */
    public void toggleRecord() {
        executeCtrl(RecordCtrlCode.TOGGLE);
    }

    @Override
    public void executeCtrl(RecordCtrlCode ctrl, Integer type) {
        mRecordControllerBroadcastSender2.executeCtrl(ctrl, type);
    }

    /**
     * Observers are held by TakeVideoSetter, separate from the recording state setter; pass the
     * same instance to unregisterTakeVideoObserver to remove it.
     */
    public void registerTakeVideoObserver(
            IObserverContainer.OnChangedObserver<TakeVedioParam> obverser) {
        mTakeVideoSetter.registerOnChangedObserver(obverser);
    }

    public void unregisterTakeVideoObserver(
            IObserverContainer.OnChangedObserver<TakeVedioParam> obverser) {
        mTakeVideoSetter.unregisterOnChangedObserver(obverser);
    }


}
