/*
 * Keeps a cached copy of the record time and relays every change to its own observers. The
 * constructor registers this object on a RecordTimeSetter and then seeds the cache from the
 * setter's current value. onChanged updates the cache before dispatching, so an observer that
 * calls getRecordTime inside the callback sees the new value, and onDestroy removes the
 * registration.
 */
package com.draderix.carcordersdk.controller;

import android.content.Context;

import com.draderix.carcordersdk.ictrl.IRecordTimeCtrl;
import com.draderix.carcordersdk.setter.RecordTimeSetter;
import com.draderix.systemsdk.controller.ObverserController;
import com.draderix.systemsdk.interf.IObserverContainer;

public class RecordTimeController extends ObverserController<Long> implements
        IRecordTimeCtrl,IObserverContainer.OnChangedObserver<Long> {
    private RecordTimeSetter mRecordTimeSetter = null;
    /**
     * The -1 only holds until the constructor replaces it with the setter's value.
     */
    private Long mRecordTime = -1L;

    public RecordTimeController(Context context) {
        mRecordTimeSetter = new RecordTimeSetter(context);
        mRecordTimeSetter.registerOnChangedObserver(this);

        mRecordTime = mRecordTimeSetter.getValue();
    }

    @Override
    public void onCreate() {
        //nothing
    }

    @Override
    public void onDestroy() {
        mRecordTimeSetter.unregisterOnChangedObserver(this);
    }

    @Override
    public long getRecordTime() {
        // The cached Long is unboxed to the primitive long the interface returns.
        return mRecordTime;
    }

    @Override
    public void onChanged(Long t) {
        mRecordTime = t;
        dispatchOnChangedObserver(t);
    }
}
