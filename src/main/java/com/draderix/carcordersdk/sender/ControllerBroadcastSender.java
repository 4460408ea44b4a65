/*
 * Lets many controller senders share one broadcast receiver, each sender keyed by a control-type
 * string. send wraps a Bundle in an Intent carrying CONTROLLER_ACTION and the sender's type, then
 * broadcasts it. The single static GlobalBroadcastController receives each such Intent, looks the
 * type up in the static map and calls that sender's onProcessBroadcast. A sender only receives
 * broadcasts after registerCtrlObserver has stored its observer and entered it in the map; the
 * first registration also creates the shared receiver.
 */
package com.draderix.carcordersdk.sender;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

import com.draderix.carcordersdk.CarcorderDef;
import com.draderix.systemsdk.event.BroadcastController;
import com.draderix.systemsdk.observer.IProcessBroadcastObserver;
import com.draderix.systemsdk.sender.ISender;

import java.util.HashMap;
import java.util.Map;

public abstract class ControllerBroadcastSender<Observer> implements ISender<Bundle>, IProcessBroadcastObserver {
    /**
     * Routing key written into outgoing intents and used as the map key; a null or empty value
     * turns registration and unregistration into no-ops.
     */
    private String                  mCtrlType       = "";
    private Context                 mContext        = null;
    /**
     * Holds one observer at a time; registering again replaces it.
     */
    private Observer                mObserver       = null;

    /**
     * Created lazily once and then reused by every subclass instance.
     */
    private static GlobalBroadcastController          sGlobalBroadcastController  = null;
    /**
     * Maps each control type to the sender that handles it. There is one entry per type, so a
     * later registration for the same type replaces the earlier sender. Access is guarded by
     * synchronizing on the map itself.
     */
    private static Map<String, IProcessBroadcastObserver>  sControllerBroadcasts = new HashMap<String, IProcessBroadcastObserver>();


    public ControllerBroadcastSender(Context context, String ctrlType) {
        mContext = context;
        mCtrlType = ctrlType;
    }

    @Override
    public void send(Bundle data) {
        // Any exception while building or sending is printed and swallowed, so the caller gets no
        // failure signal.
        try {
            Intent intent = new Intent();
            intent.setAction(CarcorderDef.CONTROLLER_ACTION);
            intent.putExtra(CarcorderDef.CONTROLLER_CTRL_TYPE, mCtrlType);
            if (data != null) {
                intent.putExtras(data);
            }
            // With a null context nothing is sent.
            if (mContext != null) {
                mContext.sendBroadcast(intent);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void registerBroadcastReceiver(IProcessBroadcastObserver observer) {
        if (mCtrlType == null || mCtrlType.isEmpty()) {
            return;
        }

        synchronized (sControllerBroadcasts) {
            // The entry is written before the receiver check, so this sender becomes reachable
            // even when the shared receiver already exists.
            sControllerBroadcasts.put(mCtrlType, observer);
            if (sGlobalBroadcastController != null) {
                return;
            }
            // One shared receiver dispatches to all registered control types
            synchronized (GlobalBroadcastController.class) {
                // Second check under the class lock. Because the map lock is already held here, it
                // sees the same state as the first check.
                if (sGlobalBroadcastController != null) {
                    return;
                }

                // Uses the application context so the shared receiver does not keep this sender's
                // context. mContext must be non-null here, or NullPointerException is thrown.
                sGlobalBroadcastController = new GlobalBroadcastController(mContext.getApplicationContext());
                sGlobalBroadcastController.create();
            }
        }

    }

    private void unregisterBroadcastReceiver() {
        if (mCtrlType == null || mCtrlType.isEmpty()) {
            return;
        }

        synchronized (sControllerBroadcasts) {
            // Removes whichever sender currently holds this type; the shared receiver stays
            // created.
            sControllerBroadcasts.remove(mCtrlType);
        }
    }

    private static class GlobalBroadcastController extends BroadcastController {
        public GlobalBroadcastController(Context context) {
            super(context);
        }

        public IntentFilter getIntentFilter() {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(CarcorderDef.CONTROLLER_ACTION);
            return intentFilter;
        }

        /**
         * Returns -1 for a null intent and 0 otherwise, even when no sender matches. The lookup
         * runs under the map lock but the callback runs outside it, so a handler can register or
         * unregister without waiting on itself.
         */
        public int onEvent(Intent eventArgs) {
            if (eventArgs == null) {
                return -1;
            }

            // A missing type extra gives null. Registration never stores a null key, so such
            // intents find no sender and are ignored.
            String ctrlType = eventArgs.getStringExtra(CarcorderDef.CONTROLLER_CTRL_TYPE);
            IProcessBroadcastObserver broadcastCtrlObservable;
            synchronized (sControllerBroadcasts) {
                broadcastCtrlObservable = sControllerBroadcasts.get(ctrlType);
            }
            if (broadcastCtrlObservable != null) {
                broadcastCtrlObservable.onProcessBroadcast(eventArgs);
            }

            return 0;
        }

        /**
         * Each call starts a new HandlerThread, and the returned Handler is bound to that thread's
         * looper rather than the main thread.
         */
        public Handler getScheduler() {
            HandlerThread t = new HandlerThread("ControllerBroadcast_thread");
            t.start();
            return new Handler(t.getLooper());
        }

        @Override
        public void create() {
            super.create();
        }

        @Override
        public void destroy() {
            super.destroy();
        }
    }

    @Override
    public abstract void onProcessBroadcast(Intent intent);

    /**
     * Stores the observer before registering, so a broadcast that arrives right after registration
     * already finds an observer.
     */
    public void registerCtrlObserver(Observer observer) {
        mObserver = observer;
        registerBroadcastReceiver(this);
    }

    /**
     * The argument is ignored; the stored observer is cleared whatever is passed.
     */
    public void unregisterCtrlObserver(Observer observer) {
        mObserver = null;
        unregisterBroadcastReceiver();
    }

    protected Observer getObserver() {
        return mObserver;
    }
}
