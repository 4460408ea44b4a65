/*
 * Plays both ends of the library in one process: playService registers the service-side command
 * observers and the binder stub, and run then drives the app-side controllers against them. Both
 * sides append lines to the shared mLines queue, and after each command print blocks until the
 * number of lines that step produces has arrived. playService must run before the first command,
 * or the commands reach no service and the first print fails. Each print count has to match the
 * lines its step yields, since leftover lines would be printed under the following step.
 */
package com.draderix.carcordersdk;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.draderix.carcordersdk.controller.LockController;
import com.draderix.carcordersdk.controller.RecordController;
import com.draderix.carcordersdk.controller.SurfaceController;
import com.draderix.carcordersdk.controller.TakePhotoController;
import com.draderix.carcordersdk.ctrl.CarcorderRemoteCtrl;
import com.draderix.carcordersdk.ctrlcode.LockCtrlCode;
import com.draderix.carcordersdk.ctrlcode.ServiceCtrlCode;
import com.draderix.carcordersdk.pojo.SurfaceParam;
import com.draderix.carcordersdk.pojo.TakePhotoParam;
import com.draderix.carcordersdk.pojo.TakeVedioParam;
import com.draderix.carcordersdk.sender.LockControllerBroadcastSender;
import com.draderix.carcordersdk.sender.RecordControllerBroadcastSender2;
import com.draderix.carcordersdk.sender.ServiceControllerBroadcastSender;
import com.draderix.carcordersdk.sender.TakePhotoControllerBroadcastSender;
import com.draderix.carcordersdk.setter.LockStateSetter;
import com.draderix.carcordersdk.setter.ServiceStateSetter;
import com.draderix.carcordersdk.setter.TakePhotoSetter;
import com.draderix.carcordersdk.setter.TakeVideoSetter;
import com.draderix.carcordersdk.state.DeviceID;
import com.draderix.carcordersdk.state.VideoType;
import com.draderix.systemsdk.state.BooleanState;

import org.junit.Test;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * An app using the library, with the carcorder service's part played by the library's own
 * service-side classes. Not part of the test run; run it with: mvn -B test -Dtest=CarcorderExample
 */
public class CarcorderExample extends CarcorderTestCase {
    /**
     * Written from app and service callbacks, which may run on the main thread or on the library's
     * receiver thread, so a blocking queue is used and read only through next.
     */
    private final BlockingQueue<String> mLines = new LinkedBlockingQueue<String>();

    @Test
    public void run() throws Exception {
        playService();
        CarcorderManager manager = CarcorderManager.getInstance(mContext);

        // lock() produces two lines: the service logs the command and publishes TRUE through
        // LockStateSetter, and only that published state reaches the app observer. That is why
        // print(2) comes before getState reads TRUE.
        LockController lock = (LockController) manager.getController(CarcorderManager.LOCK_CONTROLLER);
        lock.registerOnChangedObserver(state -> mLines.add("app: lock state changed to " + state));
        lock.lock();
        print(2);
        System.out.println("app: lock.getState() = " + lock.getState());

        RecordController record = (RecordController) manager.getController(CarcorderManager.RECORD_CONTROLLER);
        record.registerTakeVideoObserver(file -> mLines.add("app: recorded file " + file.getPath()
                + " from camera " + file.getCameraId() + ", type " + file.getVideoType()));
        // The service gets the type as an int and maps it back with VideoType.doTranslateValue, so
        // the reported path is built from the enum name, for example front_keypoint_0001.mp4 for
        // KEYPOINT.
        record.startRecord(VideoType.KEYPOINT.getValue());
        print(2);

        TakePhotoController photo = (TakePhotoController) manager.getController(CarcorderManager.TAKEPICTURE_CONTROLLER);
        photo.registerOnChangedObserver(state -> mLines.add("app: photo taken by camera "
                + state.getState().getCameraId() + " at " + state.getState().getPhotoPath()));
        // The photo observer in playService adds no line of its own, so only the app's line is
        // awaited. It answers on the response action carried in the command, which is how the
        // reply reaches this app.
        photo.takePhoto(DeviceID.BACK);
        print(1);

        SurfaceController surfaces = (SurfaceController) manager.getController(CarcorderManager.SURFACE_CONTROLLER);
        SurfaceParam preview = new SurfaceParam();
        preview.setCameraId(DeviceID.FRONT);
        preview.setWidth(1280);
        preview.setHeight(720);
        preview.setSurface(new Surface(new SurfaceTexture(1)));
        // Surfaces travel through the binder installed by playService rather than as broadcasts.
        // Two lines are awaited: the stub's surface line, plus the service-state QUERY answer,
        // which is the only other service callback that still writes a line.
        surfaces.setSurface(preview);
        print(2);
    }

    /**
     * Each line waits up to next's limit of about 250 polls of 20 ms and fails if it never comes.
     * Lines beyond the count stay queued for the next call.
     */
    private void print(int lines) throws InterruptedException {
        for (int i = 0; i < lines; i++) {
            System.out.println(next(mLines));
        }
    }

    /** The carcorder service: it receives the commands and publishes what they lead to. */
    private void playService() {
        new LockControllerBroadcastSender(mContext).registerCtrlObserver(code -> {
            mLines.add("service: received lock command " + code);
            new LockStateSetter(mContext).setState(code == LockCtrlCode.LOCK ? BooleanState.TRUE : BooleanState.FALSE);
        });
        new RecordControllerBroadcastSender2(mContext).registerCtrlObserver((code, type) -> {
            mLines.add("service: received record command " + code + " with type " + type);
            TakeVedioParam file = new TakeVedioParam();
            file.setCameraId(DeviceID.FRONT);
            file.setVideoType(VideoType.doTranslateValue(type));
            file.setPath("/storage/sdcard1/DVR/front_" + file.getVideoType().name().toLowerCase() + "_0001.mp4");
            new TakeVideoSetter(mContext).setValue(file);
        });
        new TakePhotoControllerBroadcastSender(mContext).registerCtrlObserver((camera, responseAction) -> {
            TakePhotoParam taken = new TakePhotoParam();
            taken.setCameraId(camera);
            taken.setPhotoPath("/storage/sdcard1/DVR/" + camera.name().toLowerCase() + "_0001.jpg");
            new TakePhotoSetter(mContext, responseAction).setValue(taken);
        });
        new ServiceControllerBroadcastSender(mContext).registerCtrlObserver((code, reason) -> {
            if (code == ServiceCtrlCode.QUERY) {
                mLines.add("service: asked whether it runs, answers TRUE");
                new ServiceStateSetter(mContext).setState(BooleanState.TRUE);
            }
        });
        // Any bind to the service component named CarcorderService hands out this stub. The camera
        // arrives as an int and is mapped back with DeviceID.doTranslateValue, so the preview
        // above prints FRONT at 1280x720.
        installCarcorderServices(new CarcorderRemoteCtrl.Stub() {
            @Override
            public void setSurface(int surfaceHash, int cameraId, int width, int height, Surface surface) {
                mLines.add("service: preview surface for camera " + DeviceID.doTranslateValue(cameraId)
                        + " at " + width + "x" + height);
            }
        }, "CarcorderService");
    }
}
