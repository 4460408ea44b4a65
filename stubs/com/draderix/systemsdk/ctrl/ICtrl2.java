/*
 * Stands in for the maker's systemsdk framework (com.draderix.systemsdk), which is not to be had:
 * a small working replacement holding only what carcordersdk calls.
 */
package com.draderix.systemsdk.ctrl;

public interface ICtrl2<T, P> {
    void executeCtrl(T ctrlcode, P param);
}
