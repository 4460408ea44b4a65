/*
 * Stands in for the maker's systemsdk framework (com.draderix.systemsdk), which is not to be had:
 * a small working replacement holding only what carcordersdk calls.
 */
package com.draderix.systemsdk.event;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

/**
 * Receives the broadcasts of getIntentFilter() from create() to destroy() and hands each to
 * onEvent, on the handler getScheduler() gives (none: the main thread).
 */
public abstract class BroadcastController {
    private final Context mContext;
    private BroadcastReceiver mReceiver = null;

    public BroadcastController(Context context) {
        mContext = context;
    }

    public abstract IntentFilter getIntentFilter();

    public abstract int onEvent(Intent intent);

    public Handler getScheduler() {
        return null;
    }

    public void create() {
        if (mReceiver != null) {
            return;
        }
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onEvent(intent);
            }
        };
        // The carcorder service and its apps are separate packages, so the receiver is exported.
        mContext.registerReceiver(mReceiver, getIntentFilter(), null, getScheduler(),
                Context.RECEIVER_EXPORTED);
    }

    public void destroy() {
        if (mReceiver == null) {
            return;
        }
        mContext.unregisterReceiver(mReceiver);
        mReceiver = null;
    }
}
