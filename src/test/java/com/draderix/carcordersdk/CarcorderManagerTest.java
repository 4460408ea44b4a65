/*
 * Checks the manager's controller registry: each name constant yields its controller class, a
 * repeated lookup returns the cached instance, and an unknown name gives null. It then checks that
 * destroy empties the registry and detaches the old controllers from state broadcasts. After that,
 * init builds new controllers that read state published while the registry was torn down. Each
 * test starts from the fresh singleton that CarcorderTestCase.resetLibrary creates.
 */
package com.draderix.carcordersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.draderix.carcordersdk.controller.ActivityClientController;
import com.draderix.carcordersdk.controller.ActivityController;
import com.draderix.carcordersdk.controller.DeviceController;
import com.draderix.carcordersdk.controller.HdrController;
import com.draderix.carcordersdk.controller.LockController;
import com.draderix.carcordersdk.controller.MuteController;
import com.draderix.carcordersdk.controller.NormalCollisonController;
import com.draderix.carcordersdk.controller.RecordController;
import com.draderix.carcordersdk.controller.RecordPathController;
import com.draderix.carcordersdk.controller.RecordTimeController;
import com.draderix.carcordersdk.controller.ReverseController;
import com.draderix.carcordersdk.controller.ServiceController;
import com.draderix.carcordersdk.controller.SurfaceController;
import com.draderix.carcordersdk.controller.SuspendCollisonController;
import com.draderix.carcordersdk.controller.TakePhotoController;
import com.draderix.carcordersdk.setter.LockStateSetter;
import com.draderix.systemsdk.controller.Controller;
import com.draderix.systemsdk.state.BooleanState;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class CarcorderManagerTest extends CarcorderTestCase {

    @Test
    public void registryBuildsEachControllerOnceAndRebuildsAfterDestroyAndInit() throws Exception {
        // Insertion order is kept, so controllers are built and checked in the listed order and
        // the first wrong mapping stops the loop.
        Map<String, Class<?>> names = new LinkedHashMap<String, Class<?>>();
        names.put(CarcorderManager.LOCK_CONTROLLER, LockController.class);
        names.put(CarcorderManager.MUTE_CONTROLLER, MuteController.class);
        names.put(CarcorderManager.RECORD_CONTROLLER, RecordController.class);
        names.put(CarcorderManager.REVERSE_CONTROLLER, ReverseController.class);
        names.put(CarcorderManager.SURFACE_CONTROLLER, SurfaceController.class);
        names.put(CarcorderManager.TAKEPICTURE_CONTROLLER, TakePhotoController.class);
        names.put(CarcorderManager.ACTIVITY_CONTROLLER, ActivityController.class);
        names.put(CarcorderManager.ACTIVITY_CLIENT_CONTROLLER, ActivityClientController.class);
        names.put(CarcorderManager.DEVICE_CONTROLLER, DeviceController.class);
        names.put(CarcorderManager.SERVICE_CONTROLLER, ServiceController.class);
        names.put(CarcorderManager.RECORD_TIME_CONTROLLER, RecordTimeController.class);
        names.put(CarcorderManager.RECORD_PATH_CONTROLLER, RecordPathController.class);
        names.put(CarcorderManager.NORMAL_COLLISON_CONTROLLER, NormalCollisonController.class);
        names.put(CarcorderManager.SUSPEND_COLLISON_CONTROLLER, SuspendCollisonController.class);
        names.put(CarcorderManager.HDR_CONTROLLER, HdrController.class);
        for (Map.Entry<String, Class<?>> name : names.entrySet()) {
            Controller controller = mManager.getController(name.getKey());
            assertEquals(name.getValue(), controller.getClass());
            // The second lookup must return the very same object, proving controllers are built
            // once and then cached.
            assertSame(controller, mManager.getController(name.getKey()));
        }
        // getInstance after construction hands back the same singleton instead of a new manager.
        assertSame(mManager, CarcorderManager.getInstance(mContext));
        assertNull(mManager.getController("noSuchController"));

        LockController lock = controller(CarcorderManager.LOCK_CONTROLLER);
        BlockingQueue<BooleanState> states = new LinkedBlockingQueue<BooleanState>();
        // The observer is attached before destroy so the later assertNothing shows that destroy
        // unhooked it.
        lock.registerOnChangedObserver(states::add);
        mManager.destroy();
        for (String name : names.keySet()) {
            assertNull(mManager.getController(name));
        }
        // torn down: the destroyed controller hears no more of its state
        new LockStateSetter(mContext).setState(BooleanState.TRUE);
        // assertNothing idles the main looper and then waits 300 ms, covering delivery on either
        // thread.
        assertNothing(states);

        // init on the existing manager is enough to refill the registry; no new getInstance is
        // needed.
        mManager.init();
        LockController fresh = controller(CarcorderManager.LOCK_CONTROLLER);
        assertNotSame(lock, fresh);
        // The TRUE published while no controller existed is kept outside the destroyed controller,
        // so the rebuilt one reads it straight away.
        assertEquals(BooleanState.TRUE, fresh.getState());
    }
}
