/*
 * Stands in for the maker's systemsdk framework (com.draderix.systemsdk), which is not to be had:
 * a small working replacement holding only what carcordersdk calls.
 */
package com.draderix.systemsdk.interf;

/**
 * A container of observers holds each one once and tells them of every dispatched value, from
 * whatever thread the value comes on.
 */
public interface IObserverContainer {
    interface OnChangedObserver<T> {
        void onChanged(T t);
    }
}
