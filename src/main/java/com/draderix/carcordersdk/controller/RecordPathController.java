/*
 * Keeps a cached copy of the record path and relays every change to its own observers. The
 * constructor registers this object on a RecordPathSetter and then seeds the cache from the
 * setter's current value. onChanged updates the cache before dispatching, so an observer that
 * calls getRecordPath inside the callback sees the new path, and onDestroy removes the
 * registration.
 */
package com.draderix.carcordersdk.controller;

import android.content.Context;

import com.draderix.carcordersdk.ictrl.IRecordPathCtrl;
import com.draderix.carcordersdk.setter.RecordPathSetter;
import com.draderix.systemsdk.controller.ObverserController;
import com.draderix.systemsdk.interf.IObserverContainer;

public class RecordPathController extends ObverserController<String> implements
        IRecordPathCtrl, IObserverContainer.OnChangedObserver<String> {
    private RecordPathSetter mRecordPathSetter = null;
    /**
     * The empty string only holds until the constructor replaces it with the setter's value.
     */
    private String mRecordPath = "";

    public RecordPathController(Context context) {
        mRecordPathSetter = new RecordPathSetter(context);
        mRecordPathSetter.registerOnChangedObserver(this);

        mRecordPath = mRecordPathSetter.getValue();
    }

    @Override
    public void onCreate() {
        //nothing
    }

    @Override
    public void onDestroy() {
        // Without this, the setter keeps a reference to this controller and keeps calling
        // onChanged.
        mRecordPathSetter.unregisterOnChangedObserver(this);
    }

    @Override
    public String getRecordPath() {
        // Returns the cached copy, not a fresh read from the setter.
        return mRecordPath;
    }

    @Override
    public void onChanged(String t) {
        mRecordPath = t;
        dispatchOnChangedObserver(t);
    }

    @Override
    public void setRecordPath() {
    }
}
