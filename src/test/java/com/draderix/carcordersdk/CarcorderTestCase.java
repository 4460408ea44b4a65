package com.draderix.carcordersdk;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.draderix.carcordersdk.ctrl.CarcorderRemoteCtrl;
import com.draderix.carcordersdk.sender.ControllerBroadcastSender;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Runs each test on a fresh library: Robolectric gives every test a new Application but keeps the
 * library's static singletons and its one shared command receiver from the test before.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class CarcorderTestCase {
    protected Application mContext;
    protected CarcorderManager mManager;

    @Before
    public void resetLibrary() throws Exception {
        setStatic(CarcorderManager.class, "sCarorderManager", null);
        setStatic(CarcorderManagerEx.class, "sCarorderManager", null);
        setStatic(ControllerBroadcastSender.class, "sGlobalBroadcastController", null);
        Field receivers = ControllerBroadcastSender.class.getDeclaredField("sControllerBroadcasts");
        receivers.setAccessible(true);
        ((Map<?, ?>) receivers.get(null)).clear();
        mContext = RuntimeEnvironment.getApplication();
        mManager = CarcorderManager.getInstance(mContext);
    }

    private static void setStatic(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    @SuppressWarnings("unchecked")
    protected <T> T controller(String name) {
        return (T) mManager.getController(name);
    }

    /**
     * The host's part for preview surfaces: services of these class names answer the carcorder
     * service's start action, and binding any of them hands out the given binder.
     */
    protected void installCarcorderServices(CarcorderRemoteCtrl.Stub binder, String... classNames) {
        for (String className : classNames) {
            ComponentName service = new ComponentName("com.draderix.carcorder", className);
            shadowOf(mContext.getPackageManager()).addServiceIfNotPresent(service);
            shadowOf(mContext.getPackageManager()).addIntentFilterForService(service,
                    new IntentFilter("draderix.intent.action.carcorder.carcorderservice.start"));
            shadowOf(mContext).setComponentNameAndServiceForBindService(service, binder);
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The next value put in the queue, waiting for broadcasts handled on the main thread or on the
     * library's receiver thread.
     */
    protected static <T> T next(BlockingQueue<T> queue) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            idle();
            T value = queue.poll(20, TimeUnit.MILLISECONDS);
            if (value != null) {
                return value;
            }
        }
        assertNotNull("nothing arrived", null);
        return null;
    }

    protected static void assertNothing(BlockingQueue<?> queue) throws InterruptedException {
        idle();
        assertNull(queue.poll(300, TimeUnit.MILLISECONDS));
    }

    /** The command broadcasts of the given control type sent so far, in order. */
    protected List<Intent> sentIntents(String ctrlType) {
        List<Intent> intents = new ArrayList<Intent>();
        for (Intent intent : shadowOf(mContext).getBroadcastIntents()) {
            if (CarcorderDef.CONTROLLER_ACTION.equals(intent.getAction())
                    && ctrlType.equals(intent.getStringExtra(CarcorderDef.CONTROLLER_CTRL_TYPE))) {
                intents.add(intent);
            }
        }
        return intents;
    }

    /** The int extra under key of each command broadcast of the given control type, in order. */
    protected List<Integer> sent(String ctrlType, String key) {
        List<Integer> values = new ArrayList<Integer>();
        for (Intent intent : sentIntents(ctrlType)) {
            values.add(intent.getIntExtra(key, 0));
        }
        return values;
    }

    protected List<Integer> sentCodes(String ctrlType) {
        return sent(ctrlType, CarcorderDef.CARCORDER_CTRL_CODE);
    }
}
