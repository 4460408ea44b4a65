/*
 * Checks that each broadcast sender turns the command broadcasts sent by its controller into calls
 * on its registered observer, and stops once that observer is unregistered. Every observer appends
 * a labelled string to one shared queue. The tests then read that queue in send order and require
 * it to be empty afterwards. A second test sends hand-built intents to cover values outside the
 * known ones and photo requests that lack an extra.
 */
package com.draderix.carcordersdk;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.draderix.carcordersdk.controller.ActivityController;
import com.draderix.carcordersdk.controller.HdrController;
import com.draderix.carcordersdk.controller.LockController;
import com.draderix.carcordersdk.controller.MuteController;
import com.draderix.carcordersdk.controller.NormalCollisonController;
import com.draderix.carcordersdk.controller.RecordController;
import com.draderix.carcordersdk.controller.ReverseController;
import com.draderix.carcordersdk.controller.ServiceController;
import com.draderix.carcordersdk.controller.SuspendCollisonController;
import com.draderix.carcordersdk.controller.TakePhotoController;
import com.draderix.carcordersdk.ictrl.IActivityCtrl;
import com.draderix.carcordersdk.ictrl.ICollisionCtrl;
import com.draderix.carcordersdk.ictrl.IHdrCtrl;
import com.draderix.carcordersdk.ictrl.ILockCtrl;
import com.draderix.carcordersdk.ictrl.IMuteCtrl;
import com.draderix.carcordersdk.ictrl.IRecordCtrl;
import com.draderix.carcordersdk.ictrl.IRecordCtrl2;
import com.draderix.carcordersdk.ictrl.IReverseCtrl;
import com.draderix.carcordersdk.ictrl.IServiceCtrl;
import com.draderix.carcordersdk.iobs.ITakePhotoCtrlObserver;
import com.draderix.carcordersdk.sender.ActivityControllerBroadcastSender;
import com.draderix.carcordersdk.sender.HdrControllerBroadcastSender;
import com.draderix.carcordersdk.sender.LockControllerBroadcastSender;
import com.draderix.carcordersdk.sender.MuteControllerBroadcastSender;
import com.draderix.carcordersdk.sender.NormalCollisionControllerBroadcastSender;
import com.draderix.carcordersdk.sender.RecordControllerBroadcastSender;
import com.draderix.carcordersdk.sender.RecordControllerBroadcastSender2;
import com.draderix.carcordersdk.sender.ReverseControllerBroadcastSender;
import com.draderix.carcordersdk.sender.ServiceControllerBroadcastSender;
import com.draderix.carcordersdk.sender.SuspendCollisionControllerBroadcastSender;
import com.draderix.carcordersdk.sender.TakePhotoControllerBroadcastSender;
import com.draderix.carcordersdk.state.ActionReason;
import com.draderix.carcordersdk.state.CollisionState;
import com.draderix.carcordersdk.state.DeviceID;

import org.junit.Test;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/** The carcorder service receives the app's commands through the senders. */
public class ServiceSideTest extends CarcorderTestCase {
    /**
     * Holds one string per observer callback, in arrival order. The assertions read it in the same
     * order sendEachCommand sends, so any extra or misrouted delivery shows up as a wrong or
     * leftover entry.
     */
    private final BlockingQueue<String> mReceived = new LinkedBlockingQueue<String>();

    /**
     * Each observer prefixes a label naming its sender and appends the received values as text, so
     * the lock command unLock arrives as "lock UNLOCK".
     */
    private final ILockCtrl mLock = code -> mReceived.add("lock " + code);
    private final IMuteCtrl mMute = code -> mReceived.add("mute " + code);
    private final IRecordCtrl mRecord = code -> mReceived.add("record " + code);
    /**
     * The second record observer also carries the time argument: startRecord(45) is expected as
     * "record2 RECORD 45", while stopRecord reaches the first record observer.
     */
    private final IRecordCtrl2 mRecord2 = (code, needTime) -> mReceived.add("record2 " + code + " " + needTime);
    private final IReverseCtrl mReverse = code -> mReceived.add("reverse " + code);
    private final IServiceCtrl mService = (code, reason) -> mReceived.add("service " + code + " " + reason);
    private final IActivityCtrl mActivity = code -> mReceived.add("activity " + code);
    private final IHdrCtrl mHdr = code -> mReceived.add("hdr " + code);
    /**
     * The normal and suspend observers share the ICollisionCtrl type, so only their labels show
     * which sender delivered a level.
     */
    private final ICollisionCtrl mNormal = level -> mReceived.add("normal " + level);
    private final ICollisionCtrl mSuspend = level -> mReceived.add("suspend " + level);
    /**
     * The photo observer gets the camera and a response action. The test expects that action to be
     * the fixed prefix followed by the context's package name.
     */
    private final ITakePhotoCtrlObserver mPhoto = (camera, action) -> mReceived.add("photo " + camera + " " + action);

    @Test
    public void eachSenderGetsItsOwnCommandsTranslatedUntilUnregistered() throws Exception {
        LockControllerBroadcastSender lock = new LockControllerBroadcastSender(mContext);
        MuteControllerBroadcastSender mute = new MuteControllerBroadcastSender(mContext);
        RecordControllerBroadcastSender record = new RecordControllerBroadcastSender(mContext);
        RecordControllerBroadcastSender2 record2 = new RecordControllerBroadcastSender2(mContext);
        ReverseControllerBroadcastSender reverse = new ReverseControllerBroadcastSender(mContext);
        ServiceControllerBroadcastSender service = new ServiceControllerBroadcastSender(mContext);
        ActivityControllerBroadcastSender activity = new ActivityControllerBroadcastSender(mContext);
        HdrControllerBroadcastSender hdr = new HdrControllerBroadcastSender(mContext);
        NormalCollisionControllerBroadcastSender normal = new NormalCollisionControllerBroadcastSender(mContext);
        SuspendCollisionControllerBroadcastSender suspend = new SuspendCollisionControllerBroadcastSender(mContext);
        TakePhotoControllerBroadcastSender photo = new TakePhotoControllerBroadcastSender(mContext);
        lock.registerCtrlObserver(mLock);
        mute.registerCtrlObserver(mMute);
        record.registerCtrlObserver(mRecord);
        record2.registerCtrlObserver(mRecord2);
        reverse.registerCtrlObserver(mReverse);
        service.registerCtrlObserver(mService);
        activity.registerCtrlObserver(mActivity);
        hdr.registerCtrlObserver(mHdr);
        normal.registerCtrlObserver(mNormal);
        suspend.registerCtrlObserver(mSuspend);
        photo.registerCtrlObserver(mPhoto);

        // Runs one command per controller. The assertions that follow match those commands one to
        // one, in the same order.
        sendEachCommand();
        assertEquals("lock UNLOCK", next(mReceived));
        assertEquals("mute TOGGLE", next(mReceived));
        assertEquals("record UNRECORD", next(mReceived));
        assertEquals("record2 RECORD 45", next(mReceived));
        assertEquals("reverse REVERSE", next(mReceived));
        assertEquals("service LOAD REASON_COLLISON", next(mReceived));
        assertEquals("activity ACTIVITY_STOP", next(mReceived));
        assertEquals("hdr OPEN", next(mReceived));
        assertEquals("normal SENSITY_LEVEL1", next(mReceived));
        assertEquals("suspend SENSITY_LEVEL2", next(mReceived));
        assertEquals("photo BACK draderix.intent.action.takepicture.ret" + mContext.getPackageName(),
                next(mReceived));
        // An empty queue here shows that no command also reached a sender other than its own.
        assertNothing(mReceived);

        // With every observer removed, the same commands sent again must leave nothing in the
        // queue.
        lock.unregisterCtrlObserver(mLock);
        mute.unregisterCtrlObserver(mMute);
        record.unregisterCtrlObserver(mRecord);
        record2.unregisterCtrlObserver(mRecord2);
        reverse.unregisterCtrlObserver(mReverse);
        service.unregisterCtrlObserver(mService);
        activity.unregisterCtrlObserver(mActivity);
        hdr.unregisterCtrlObserver(mHdr);
        normal.unregisterCtrlObserver(mNormal);
        suspend.unregisterCtrlObserver(mSuspend);
        photo.unregisterCtrlObserver(mPhoto);
        // Sends the full command set a second time so the empty-queue check covers every sender
        // after unregistering.
        sendEachCommand();
        assertNothing(mReceived);
    }

    /**
     * Sends exactly one command per controller, except record, which sends two. The order here has
     * to stay in step with the assertions in the first test.
     */
    private void sendEachCommand() {
        ((LockController) controller(CarcorderManager.LOCK_CONTROLLER)).unLock();
        ((MuteController) controller(CarcorderManager.MUTE_CONTROLLER)).toggleMute();
        // The record controller is kept in a local because it issues two commands.
        RecordController record = controller(CarcorderManager.RECORD_CONTROLLER);
        // Stop takes no time argument and is expected as "record UNRECORD". Start with 45 is
        // expected from the second record sender instead.
        record.stopRecord();
        record.startRecord(45);
        ((ReverseController) controller(CarcorderManager.REVERSE_CONTROLLER)).startReverse();
        ((ServiceController) controller(CarcorderManager.SERVICE_CONTROLLER)).startService(ActionReason.REASON_COLLISON);
        ((ActivityController) controller(CarcorderManager.ACTIVITY_CONTROLLER)).stopActivity();
        ((HdrController) controller(CarcorderManager.HDR_CONTROLLER)).openHdr();
        ((NormalCollisonController) controller(CarcorderManager.NORMAL_COLLISON_CONTROLLER))
                .setCollision(CollisionState.SENSITY_LEVEL1);
        ((SuspendCollisonController) controller(CarcorderManager.SUSPEND_COLLISON_CONTROLLER))
                .setCollision(CollisionState.SENSITY_LEVEL2);
        ((TakePhotoController) controller(CarcorderManager.TAKEPICTURE_CONTROLLER)).takePhoto(DeviceID.BACK);
    }

    @Test
    public void unknownValuesTranslateToUnknownAndIncompletePhotoRequestsAreDropped() throws Exception {
        // The senders are built inline and never kept or unregistered; only their observer
        // registration matters to this test.
        new LockControllerBroadcastSender(mContext).registerCtrlObserver(mLock);
        new ServiceControllerBroadcastSender(mContext).registerCtrlObserver(mService);
        new TakePhotoControllerBroadcastSender(mContext).registerCtrlObserver(mPhoto);
        // Code 9 is outside the lock codes and is expected to arrive as "lock UNKOWN", spelled as
        // the state name stands.
        mContext.sendBroadcast(command("carcorderlockCtrl").putExtra("carcorder_ctrl_Code", 9));
        // Both the code 0 and the reason 7 are expected to translate to their unknown values,
        // giving "service UNKOWN UNKNOWN".
        mContext.sendBroadcast(command("carcorderserviceCtrl").putExtra("carcorder_ctrl_Code", 0)
                .putExtra("carcorderserviceCtrlReason", 7));
        // This photo request has a response action but no camera id, and the next one has a camera
        // id but no action. The final empty check shows that neither reaches the observer.
        mContext.sendBroadcast(command("carcordertakepictureCtrl").putExtra("carcordertakepictureResponseAction", "ret"));
        mContext.sendBroadcast(command("carcordertakepictureCtrl").putExtra("carcordertakepictureCtrlCameraId", 1));
        assertEquals("lock UNKOWN", next(mReceived));
        assertEquals("service UNKOWN UNKNOWN", next(mReceived));
        assertNothing(mReceived);
    }

    /**
     * Builds an intent with the controller action and the given control type. Callers add the code
     * extras themselves, so values no controller would send can be tried.
     */
    private static Intent command(String ctrlType) {
        return new Intent(CarcorderDef.CONTROLLER_ACTION).putExtra(CarcorderDef.CONTROLLER_CTRL_TYPE, ctrlType);
    }
}
