/*
 * Stands in for the maker's systemsdk framework (com.draderix.systemsdk), which is not to be had:
 * a small working replacement holding only what carcordersdk calls.
 */
package com.draderix.systemsdk.sender;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.draderix.systemsdk.event.BroadcastController;
import com.draderix.systemsdk.observer.IProcessBroadcastObserver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sends bundles as broadcasts of one action. While it has observers it also receives that action
 * and hands each intent to onProcessBroadcast.
 */
public abstract class BroadcastSender<O> implements ISender<Bundle>, IProcessBroadcastObserver {
    private final Context mContext;
    private final String mAction;
    private final CopyOnWriteArrayList<O> mObservers = new CopyOnWriteArrayList<O>();
    private BroadcastController mBroadcastController = null;

    public BroadcastSender(Context context, String action) {
        mContext = context;
        mAction = action;
    }

    @Override
    public void send(Bundle data) {
        Intent intent = new Intent(mAction);
        if (data != null) {
            intent.putExtras(data);
        }
        mContext.sendBroadcast(intent);
    }

    public synchronized void registerBroadcastObserver(O observer) {
        if (observer == null || !mObservers.addIfAbsent(observer) || mBroadcastController != null) {
            return;
        }
        mBroadcastController = new BroadcastController(mContext) {
            @Override
            public IntentFilter getIntentFilter() {
                return new IntentFilter(mAction);
            }

            @Override
            public int onEvent(Intent intent) {
                onProcessBroadcast(intent);
                return 0;
            }
        };
        mBroadcastController.create();
    }

    public synchronized void unregisterBroadcastObserver(O observer) {
        if (mObservers.remove(observer) && mObservers.isEmpty()) {
            mBroadcastController.destroy();
            mBroadcastController = null;
        }
    }

    public List<O> getProcessObservers() {
        return mObservers;
    }
}
