/*
 * Stands in for the maker's systemsdk framework (com.draderix.systemsdk), which is not to be had:
 * a small working replacement holding only what carcordersdk calls.
 */
package com.draderix.systemsdk.controller;

import com.draderix.systemsdk.interf.IObserverContainer.OnChangedObserver;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A controller with observers of its own, told of each value it dispatches.
 */
public abstract class ObverserController<T> implements Controller {
    private final CopyOnWriteArrayList<OnChangedObserver<T>> mObservers = new CopyOnWriteArrayList<OnChangedObserver<T>>();

    public void registerOnChangedObserver(OnChangedObserver<T> observer) {
        if (observer != null) {
            mObservers.addIfAbsent(observer);
        }
    }

    public void unregisterOnChangedObserver(OnChangedObserver<T> observer) {
        mObservers.remove(observer);
    }

    protected void dispatchOnChangedObserver(T value) {
        for (OnChangedObserver<T> observer : mObservers) {
            observer.onChanged(value);
        }
    }
}
