/*
 * Exercises each controller both ways. Commands are checked as the int extras of the recorded
 * command broadcasts, which sentCodes and sent filter by control type. States are checked by
 * publishing through the matching service-side setter and watching the controller's observer and
 * getState. assertStateFollows bundles the state half for the plain boolean and collision
 * controllers, and the other tests spell out the same steps for time, path, HDR, prevent-stop and
 * the property-driven reverse state.
 */
package com.draderix.carcordersdk;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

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
import com.draderix.carcordersdk.controller.SuspendCollisonController;
import com.draderix.carcordersdk.setter.DeviceStateSetter;
import com.draderix.carcordersdk.setter.HdrStateSetter;
import com.draderix.carcordersdk.setter.HdrSupportStateSetter;
import com.draderix.carcordersdk.setter.LockStateSetter;
import com.draderix.carcordersdk.setter.MuteStateSetter;
import com.draderix.carcordersdk.setter.NormalCollisionSetter;
import com.draderix.carcordersdk.setter.RecordPathSetter;
import com.draderix.carcordersdk.setter.RecordStateSetter;
import com.draderix.carcordersdk.setter.RecordTimeSetter;
import com.draderix.carcordersdk.setter.ReverseStateSetter;
import com.draderix.carcordersdk.setter.ServiceStateSetter;
import com.draderix.carcordersdk.setter.SuspendCollisionSetter;
import com.draderix.carcordersdk.state.ActionReason;
import com.draderix.carcordersdk.state.CollisionState;
import com.draderix.carcordersdk.state.DeviceID;
import com.draderix.systemsdk.controller.StateController;
import com.draderix.systemsdk.interf.IObserverContainer.OnChangedObserver;
import com.draderix.systemsdk.setter.StateValueSetter;
import com.draderix.systemsdk.state.BooleanState;
import com.draderix.systemsdk.state.IntStateValue;

import org.junit.After;
import org.junit.Test;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/** Commands as broadcasts, states as the service publishes them. */
public class ControllerTest extends CarcorderTestCase {

    /**
     * The reverse test sets a JVM system property, and that outlives the per-test library reset
     * done in CarcorderTestCase. Clearing it keeps later tests reading it as unset.
     */
    @After
    public void clearReverseSignal() {
        System.clearProperty("carcorder.reverse.state");
    }

    /** The controller reads unset before the service publishes, then the published state. */
    private <T extends IntStateValue<T>> void assertStateFollows(StateController<T> controller,
            StateValueSetter<T> service, T unset, T published) throws Exception {
        // Requires that nothing was published for this controller earlier in the test.
        assertEquals(unset, controller.getState());
        BlockingQueue<T> states = new LinkedBlockingQueue<T>();
        // The observer must be in place before setState, because the change arrives asynchronously
        // and next waits for it.
        controller.registerOnChangedObserver(states::add);
        service.setState(published);
        assertEquals(published, next(states));
        // After the notice, getState returns the same value as the observer received.
        assertEquals(published, controller.getState());
    }

    @Test
    public void lock() throws Exception {
        LockController lock = controller(CarcorderManager.LOCK_CONTROLLER);
        lock.lock();
        lock.unLock();
        lock.toggleLock();
        // The three commands go out under one control type as codes 1, 2 and 3, in call order.
        assertEquals(asList(1, 2, 3), sentCodes("carcorderlockCtrl"));
        assertStateFollows(lock, new LockStateSetter(mContext), BooleanState.UNKOWN, BooleanState.TRUE);
    }

    @Test
    public void mute() throws Exception {
        MuteController mute = controller(CarcorderManager.MUTE_CONTROLLER);
        mute.mute();
        mute.unMute();
        mute.toggleMute();
        assertEquals(asList(1, 2, 3), sentCodes("carcordermuteCtrl"));
        assertStateFollows(mute, new MuteStateSetter(mContext), BooleanState.UNKOWN, BooleanState.FALSE);
    }

    @Test
    public void record() throws Exception {
        RecordController record = controller(CarcorderManager.RECORD_CONTROLLER);
        record.startRecord();
        record.stopRecord();
        record.toggleRecord();
        // The timed start uses a second control type: code 1 plus the duration in its own extra
        // (30 here). It is absent from the first type's codes, which hold only the three untimed
        // commands.
        record.startRecord(30);
        assertEquals(asList(1, 2, 3), sentCodes("carcorderrecordCtrl"));
        assertEquals(asList(1), sentCodes("carcorderrecordCtrl2"));
        assertEquals(asList(30), sent("carcorderrecordCtrl2", "carcorderrecordneedtime"));
        assertStateFollows(record, new RecordStateSetter(mContext), BooleanState.UNKOWN, BooleanState.TRUE);
    }

    @Test
    public void reverseFollowsTheDeviceSignal() throws Exception {
        ReverseController reverse = controller(CarcorderManager.REVERSE_CONTROLLER);
        reverse.startReverse();
        reverse.stopReverse();
        assertEquals(asList(1, 2), sentCodes("carcorderreverseCtrl"));

        // The reverse state follows the system property rather than a published value. With the
        // property unset it reads UNKOWN, and "0" reads TRUE.
        assertEquals(BooleanState.UNKOWN, reverse.getState());
        System.setProperty("carcorder.reverse.state", "0");
        assertEquals(BooleanState.TRUE, reverse.getState());
        BlockingQueue<BooleanState> states = new LinkedBlockingQueue<BooleanState>();
        reverse.registerOnChangedObserver(states::add);
        System.setProperty("carcorder.reverse.state", "1");
        // The setter publishes TRUE, yet the observer receives FALSE because the property now
        // reads "1". The broadcast only triggers the notice and the value comes from the property.
        new ReverseStateSetter(mContext).setState(BooleanState.TRUE);
        assertEquals(BooleanState.FALSE, next(states));
    }

    @Test
    public void activity() {
        ActivityController activity = controller(CarcorderManager.ACTIVITY_CONTROLLER);
        activity.startActivity();
        activity.stopActivity();
        assertEquals(asList(1, 2), sentCodes("carcorderactivityCtrl"));
    }

    @Test
    public void cameraDeviceState() {
        DeviceController device = controller(CarcorderManager.DEVICE_CONTROLLER);
        // No state has been published yet, so the camera device reads INVALID.
        assertEquals(DeviceID.INVALID, device.getCameraDeviceState());
        new DeviceStateSetter(mContext).setState(DeviceID.BACK);
        assertEquals(DeviceID.BACK, device.getCameraDeviceState());
        // a device id the library does not know reads as INVALID
        Settings.Secure.putInt(mContext.getContentResolver(), "carcorderdeviceValidId", 7);
        assertEquals(DeviceID.INVALID, device.getCameraDeviceState());
    }

    @Test
    public void carcorderService() throws Exception {
        ServiceController service = controller(CarcorderManager.SERVICE_CONTROLLER);
        service.startService(ActionReason.REASON_ACC);
        service.stopService(ActionReason.REASON_APP);
        service.queryServiceStart();
        assertEquals(asList(1, 2, 3), sentCodes("carcorderserviceCtrl"));
        // ACC and APP travel as reasons 1 and 3, and the query, which takes no reason, carries -1.
        assertEquals(asList(1, 3, -1), sent("carcorderserviceCtrl", "carcorderserviceCtrlReason"));
        assertStateFollows(service, new ServiceStateSetter(mContext), BooleanState.UNKOWN, BooleanState.TRUE);
    }

    @Test
    public void recordTime() throws Exception {
        RecordTimeController time = controller(CarcorderManager.RECORD_TIME_CONTROLLER);
        // Before anything is published, the record time reads -1 and the record path reads null.
        assertEquals(-1L, time.getRecordTime());
        BlockingQueue<Long> times = new LinkedBlockingQueue<Long>();
        time.registerOnChangedObserver(times::add);
        new RecordTimeSetter(mContext).setValue(95L);
        assertEquals(Long.valueOf(95L), next(times));
        assertEquals(95L, time.getRecordTime());
    }

    @Test
    public void recordPath() throws Exception {
        RecordPathController path = controller(CarcorderManager.RECORD_PATH_CONTROLLER);
        assertNull(path.getRecordPath());
        BlockingQueue<String> paths = new LinkedBlockingQueue<String>();
        path.registerOnChangedObserver(paths::add);
        new RecordPathSetter(mContext).setValue("/storage/sdcard1/DVR");
        assertEquals("/storage/sdcard1/DVR", next(paths));
        assertEquals("/storage/sdcard1/DVR", path.getRecordPath());
    }

    @Test
    public void collisionSensitivity() throws Exception {
        NormalCollisonController normal = controller(CarcorderManager.NORMAL_COLLISON_CONTROLLER);
        SuspendCollisonController suspend = controller(CarcorderManager.SUSPEND_COLLISON_CONTROLLER);
        normal.setCollision(CollisionState.SENSITY_LEVEL2);
        suspend.setCollision(CollisionState.SENSITY_LEVEL3);
        // The two collision controllers carry the level differently: normal puts it in its own
        // state extra (2 for LEVEL2), while suspend sends it as the control code (3 for LEVEL3).
        assertEquals(asList(2), sent("carcordernormalCollisionCtrl", "carcordernormalCollisionState"));
        assertEquals(asList(3), sentCodes("carcordersuspendCollisionCtrl"));
        // The published level differs from the commanded one, which shows getState reports what
        // the service publishes, not what was asked for.
        assertStateFollows(normal, new NormalCollisionSetter(mContext), CollisionState.UNKOWN,
                CollisionState.SENSITY_LEVEL1);
        assertStateFollows(suspend, new SuspendCollisionSetter(mContext), CollisionState.UNKOWN,
                CollisionState.SENSITY_LEVEL3);
    }

    @Test
    public void hdr() throws Exception {
        HdrController hdr = controller(CarcorderManager.HDR_CONTROLLER);
        hdr.openHdr();
        hdr.closeHdr();
        assertEquals(asList(1, 2), sentCodes("carcorderHdrCtrl"));

        new HdrSupportStateSetter(mContext).setState(BooleanState.TRUE);
        // HDR support and HDR state are kept apart: support reading TRUE leaves the state UNKOWN
        // until the state itself is published.
        assertEquals(BooleanState.TRUE, hdr.getHdrSupport());
        assertEquals(BooleanState.UNKOWN, hdr.getHdrState());
        BlockingQueue<BooleanState> states = new LinkedBlockingQueue<BooleanState>();
        hdr.registerHdrStateChangedObserver(states::add);
        new HdrStateSetter(mContext).setState(BooleanState.FALSE);
        assertEquals(BooleanState.FALSE, next(states));
        assertEquals(BooleanState.FALSE, hdr.getHdrState());
    }

    @Test
    public void preventStop() throws Exception {
        CarcorderManagerEx manager = CarcorderManagerEx.getInstance(mContext);
        assertFalse(manager.getPreventStop());
        BlockingQueue<BooleanState> states = new LinkedBlockingQueue<BooleanState>();
        manager.registerPreventStopObverser(states::add);
        // No service takes part here: the manager itself stores the flag as 1 in Secure settings
        // and notifies the observer on each change.
        manager.setPreventStop(true);
        assertEquals(BooleanState.TRUE, next(states));
        assertTrue(manager.getPreventStop());
        assertEquals(1, Settings.Secure.getInt(mContext.getContentResolver(), "carcorderPreventStopState"));
        manager.setPreventStop(false);
        assertEquals(BooleanState.FALSE, next(states));
        assertFalse(manager.getPreventStop());
    }

    @Test
    public void unregisteredStateObserversHearNothing() throws Exception {
        LockController lock = controller(CarcorderManager.LOCK_CONTROLLER);
        HdrController hdr = controller(CarcorderManager.HDR_CONTROLLER);
        // One queue serves all three observer kinds, so a notice from any registration left behind
        // would show up in assertNothing.
        BlockingQueue<BooleanState> states = new LinkedBlockingQueue<BooleanState>();
        OnChangedObserver<BooleanState> observer = states::add;
        lock.registerOnChangedObserver(observer);
        lock.unregisterOnChangedObserver(observer);
        hdr.registerHdrStateChangedObserver(observer);
        hdr.unregisterHdrStateChangedObserver(observer);
        CarcorderManagerEx.getInstance(mContext).registerPreventStopObverser(observer);
        CarcorderManagerEx.getInstance(mContext).unregisterPreventStopObverser(observer);
        new LockStateSetter(mContext).setState(BooleanState.TRUE);
        new HdrStateSetter(mContext).setState(BooleanState.TRUE);
        CarcorderManagerEx.getInstance(mContext).setPreventStop(true);
        assertNothing(states);
    }
}
