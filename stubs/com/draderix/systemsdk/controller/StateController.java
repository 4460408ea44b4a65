/*
 * Stands in for the maker's systemsdk framework (com.draderix.systemsdk), which is not to be had:
 * a small working replacement holding only what carcordersdk calls.
 */
package com.draderix.systemsdk.controller;

import android.content.Context;

import com.draderix.systemsdk.interf.IObserverContainer.OnChangedObserver;
import com.draderix.systemsdk.setter.StateValueSetter;
import com.draderix.systemsdk.state.IntStateValue;

/**
 * Reads its state through the setter that createValueSetter gives. From onCreate to onDestroy
 * every change the setter sees reaches this controller's observers.
 */
public abstract class StateController<T extends IntStateValue<T>> extends ObverserController<T> {
    private final StateValueSetter<T> mValueSetter;

    private final OnChangedObserver<T> mValueObserver = new OnChangedObserver<T>() {
        @Override
        public void onChanged(T state) {
            dispatchOnChangedObserver(state);
        }
    };

    public StateController(Context context) {
        mValueSetter = createValueSetter(context);
    }

    protected abstract StateValueSetter<T> createValueSetter(Context context);

    public T getState() {
        return mValueSetter.getState();
    }

    @Override
    public void onCreate() {
        mValueSetter.registerOnChangedObserver(mValueObserver);
    }

    @Override
    public void onDestroy() {
        mValueSetter.unregisterOnChangedObserver(mValueObserver);
    }
}
