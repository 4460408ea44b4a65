/*
 * Stands in for the maker's systemsdk framework (com.draderix.systemsdk), which is not to be had:
 * a small working replacement holding only what carcordersdk calls.
 */
package com.draderix.systemsdk.observer;

import android.content.Intent;

public interface IProcessBroadcastObserver {
    void onProcessBroadcast(Intent intent);
}
