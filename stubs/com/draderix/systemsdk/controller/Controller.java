/*
 * Stands in for the maker's systemsdk framework (com.draderix.systemsdk), which is not to be had:
 * a small working replacement holding only what carcordersdk calls.
 */
package com.draderix.systemsdk.controller;

/**
 * A controller's lifecycle: onCreate once after it is built, onDestroy when it is torn down.
 */
public interface Controller {
    void onCreate();

    void onDestroy();
}
