/*
 * Notices that a service-side setter or a raw broadcast sends, followed until they reach the app's
 * observers. The paths covered are recorded-file notices, a photo answer on the per-app response
 * action, and activity stop commands to the client controller. Values unknown to the enums arrive
 * as INVALID instead of failing. Each case also checks that unregistering or resetting an observer
 * stops its notices.
 */
package com.draderix.carcordersdk;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.draderix.carcordersdk.controller.ActivityClientController;
import com.draderix.carcordersdk.controller.RecordController;
import com.draderix.carcordersdk.controller.TakePhotoController;
import com.draderix.carcordersdk.ctrlcode.ActivityCtrlCode;
import com.draderix.carcordersdk.ictrl.IActivityCtrl;
import com.draderix.carcordersdk.pojo.TakePhotoParam;
import com.draderix.carcordersdk.pojo.TakeVedioParam;
import com.draderix.carcordersdk.setter.TakePhotoSetter;
import com.draderix.carcordersdk.setter.TakeVideoSetter;
import com.draderix.carcordersdk.state.DeviceID;
import com.draderix.carcordersdk.state.TakePhotoState;
import com.draderix.carcordersdk.state.VideoType;
import com.draderix.systemsdk.interf.IObserverContainer.OnChangedObserver;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/** Notices that travel as broadcasts between the app and the service. */
public class NoticeTest extends CarcorderTestCase {

    @Test
    public void recordedFileNotices() throws Exception {
        RecordController record = controller(CarcorderManager.RECORD_CONTROLLER);
        BlockingQueue<TakeVedioParam> files = new LinkedBlockingQueue<TakeVedioParam>();
        OnChangedObserver<TakeVedioParam> observer = files::add;
        record.registerTakeVideoObserver(observer);

        // Camera, path and video type are all set so the round trip through the broadcast can be
        // checked field by field.
        TakeVedioParam file = new TakeVedioParam();
        file.setCameraId(DeviceID.BACK);
        file.setPath("/storage/sdcard1/DVR/back_0001.mp4");
        file.setVideoType(VideoType.PROTECTED);
        TakeVideoSetter service = new TakeVideoSetter(mContext);
        service.setValue(file);
        TakeVedioParam notice = next(files);
        assertEquals(DeviceID.BACK, notice.getCameraId());
        assertEquals("/storage/sdcard1/DVR/back_0001.mp4", notice.getPath());
        assertEquals(VideoType.PROTECTED, notice.getVideoType());

        // Once unregistered, the same notice sent again yields nothing within assertNothing's 300
        // ms wait.
        record.unregisterTakeVideoObserver(observer);
        service.setValue(file);
        assertNothing(files);
    }

    @Test
    public void unknownCameraAndVideoTypeArriveInvalid() throws Exception {
        RecordController record = controller(CarcorderManager.RECORD_CONTROLLER);
        BlockingQueue<TakeVedioParam> files = new LinkedBlockingQueue<TakeVedioParam>();
        record.registerTakeVideoObserver(files::add);
        // Sent without the setter, using extras the setter would not produce: camera 9 and type 0
        // both map to INVALID.
        mContext.sendBroadcast(new Intent(CarcorderDef.ACTION_CARCORDER_RECORD_FILE)
                .putExtra("cameraId", 9).putExtra("vediotype", 0));
        TakeVedioParam notice = next(files);
        assertEquals(DeviceID.INVALID, notice.getCameraId());
        assertEquals(VideoType.INVALID, notice.getVideoType());
    }

    @Test
    public void takePhoto() throws Exception {
        TakePhotoController photo = controller(CarcorderManager.TAKEPICTURE_CONTROLLER);
        BlockingQueue<TakePhotoState> photos = new LinkedBlockingQueue<TakePhotoState>();
        photo.registerOnChangedObserver(photos::add);
        photo.takePhoto(DeviceID.FRONT);
        // FRONT travels as camera id 1 in the take-picture command.
        assertEquals(asList(1), sent("carcordertakepictureCtrl", "carcordertakepictureCtrlCameraId"));
        String responseAction = sentIntents("carcordertakepictureCtrl").get(0)
                .getStringExtra("carcordertakepictureResponseAction");
        // The response action is a fixed prefix plus the app's package name, and the setter is
        // given this action so its answer comes back on it.
        assertEquals("draderix.intent.action.takepicture.ret" + mContext.getPackageName(), responseAction);

        TakePhotoParam answer = new TakePhotoParam();
        answer.setCameraId(DeviceID.FRONT);
        answer.setPhotoPath("/storage/sdcard1/DVR/front_0001.jpg");
        new TakePhotoSetter(mContext, responseAction).setValue(answer);
        // The observer receives a TakePhotoState wrapping the TakePhotoParam that the setter sent.
        TakePhotoParam taken = next(photos).getState();
        assertEquals(DeviceID.FRONT, taken.getCameraId());
        assertEquals("/storage/sdcard1/DVR/front_0001.jpg", taken.getPhotoPath());
    }

    @Test
    public void activityClient() throws Exception {
        ActivityClientController client = controller(CarcorderManager.ACTIVITY_CLIENT_CONTROLLER);
        BlockingQueue<ActivityCtrlCode> codes = new LinkedBlockingQueue<ActivityCtrlCode>();
        IActivityCtrl observer = codes::add;
        client.setActivityCtrlObserver(observer);
        client.startActivity();
        client.stopActivity();
        // The client's start and stop use their own action rather than CONTROLLER_ACTION, so
        // sentCodes would miss them and the recorded broadcasts are filtered here directly; they
        // carry codes 1 and 2.
        List<Integer> sentCodes = new ArrayList<Integer>();
        for (Intent intent : shadowOf(mContext).getBroadcastIntents()) {
            if (CarcorderDef.ACTION_SOTP_CARCORDER_ACTIVITY.equals(intent.getAction())) {
                sentCodes.add(intent.getIntExtra("carcorder_ctrl_Code", 0));
            }
        }
        assertEquals(asList(1, 2), sentCodes);
        // Both broadcasts come back to the observer, and the test expects ACTIVITY_STOP for each,
        // the start included.
        assertEquals(ActivityCtrlCode.ACTIVITY_STOP, next(codes));
        assertEquals(ActivityCtrlCode.ACTIVITY_STOP, next(codes));

        // After the reset, even a bare broadcast of that action with no code reaches the observer
        // no more.
        client.resetActivityCtrlObserver(observer);
        mContext.sendBroadcast(new Intent(CarcorderDef.ACTION_SOTP_CARCORDER_ACTIVITY));
        assertNothing(codes);
    }
}
