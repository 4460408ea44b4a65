/*
 * Checks that surfaces handed to the surface controller reach the carcorder service only while its
 * published running state is TRUE. The test plays that service with a binder stub that records
 * each setSurface call. It publishes the running state by writing it through ServiceStateSetter.
 * The tests also cover clearing a stored surface, unbinding on stop and on destroy, and a bind
 * that fails when two services match.
 */
package com.draderix.carcordersdk;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.Surface;

import com.draderix.carcordersdk.controller.SurfaceController;
import com.draderix.carcordersdk.ctrl.CarcorderRemoteCtrl;
import com.draderix.carcordersdk.pojo.SurfaceParam;
import com.draderix.carcordersdk.setter.ServiceStateSetter;
import com.draderix.carcordersdk.state.DeviceID;
import com.draderix.systemsdk.state.BooleanState;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The test plays the carcorder service's part, its running state, the one service that
 * answers the start action and the binder it hands out.
 */
public class SurfaceControllerTest extends CarcorderTestCase {
    /**
     * Each entry holds one setSurface call's arguments in call order, so it can be compared with a
     * list built by call().
     */
    private final List<List<Object>> mServiceCalls = new ArrayList<List<Object>>();

    /**
     * The stub only records its arguments; what the controller sends is judged entirely by these
     * records.
     */
    private final CarcorderRemoteCtrl.Stub mService = new CarcorderRemoteCtrl.Stub() {
        @Override
        public void setSurface(int surfaceHash, int cameraId, int width, int height, Surface surface) {
            mServiceCalls.add(asList(surfaceHash, cameraId, width, height, surface));
        }
    };

    /**
     * Writes the state and then runs the pending work, so the bind and any surface calls it
     * triggers are done before the next assertion.
     */
    private void publishServiceState(BooleanState state) {
        new ServiceStateSetter(mContext).setState(state);
        idle();
    }

    private static SurfaceParam param(DeviceID cameraId, Surface surface, int width, int height) {
        SurfaceParam param = new SurfaceParam();
        param.setCameraId(cameraId);
        param.setSurface(surface);
        param.setWidth(width);
        param.setHeight(height);
        return param;
    }

    /**
     * Builds the expected record: the surface's hash, the camera number, the size, and null for
     * the surface when width is negative. For example, clearing front is expected as
     * (front.hashCode(), 1, -1, -1, null).
     */
    private static List<Object> call(Surface surface, int cameraId, int width, int height) {
        return asList(surface.hashCode(), cameraId, width, height, width < 0 ? null : surface);
    }

    @Test
    public void surfacesReachTheRunningServiceAndOnlyTheStoredOneIsCleared() throws Exception {
        installCarcorderServices(mService, "CarcorderService");
        SurfaceController surfaces = controller(CarcorderManager.SURFACE_CONTROLLER);
        Surface front = new Surface(new SurfaceTexture(1));
        Surface back = new Surface(new SurfaceTexture(2));
        Surface other = new Surface(new SurfaceTexture(3));
        // Both surfaces are set while the service is not running, so no call is expected until the
        // state turns TRUE.
        surfaces.setSurface(param(DeviceID.FRONT, front, 1280, 720));
        surfaces.setSurface(param(DeviceID.BACK, back, 640, 480));
        idle();
        assertTrue(mServiceCalls.isEmpty());

        publishServiceState(BooleanState.TRUE);
        // After the state becomes TRUE, both stored surfaces are sent: back as camera 2 first,
        // then front as camera 1.
        assertEquals(asList(call(back, 2, 640, 480), call(front, 1, 1280, 720)), mServiceCalls);
        mServiceCalls.clear();
        // A new surface for a camera that already has one is sent at once. A null parameter and an
        // INVALID camera produce no call.
        surfaces.setSurface(param(DeviceID.BACK, other, 320, 240));
        surfaces.setSurface(null);
        surfaces.setSurface(param(DeviceID.INVALID, other, 320, 240));
        assertEquals(asList(call(other, 2, 320, 240)), mServiceCalls);

        mServiceCalls.clear();
        // Clearing front with a surface that is not the stored one sends nothing. Clearing it with
        // the stored one sends a -1 size and a null surface.
        surfaces.clearSurface(DeviceID.FRONT, other);
        assertTrue(mServiceCalls.isEmpty());
        surfaces.clearSurface(DeviceID.FRONT, front);
        assertEquals(asList(call(front, 1, -1, -1)), mServiceCalls);

        mServiceCalls.clear();
        // Turning the state FALSE unbinds the one connection. A surface set afterwards is not
        // sent.
        publishServiceState(BooleanState.FALSE);
        assertEquals(1, shadowOf(mContext).getUnboundServiceConnections().size());
        surfaces.setSurface(param(DeviceID.FRONT, front, 1280, 720));
        assertTrue(mServiceCalls.isEmpty());
    }

    @Test
    public void aBindNotYetConnectedIsUndoneByDestroyAndByStop() {
        installCarcorderServices(mService, "CarcorderService");
        controller(CarcorderManager.SURFACE_CONTROLLER);
        idle();
        // Only one main-looper task runs after TRUE is written, leaving the bind that the test
        // name calls not yet connected for destroy to undo.
        new ServiceStateSetter(mContext).setState(BooleanState.TRUE);
        shadowOf(Looper.getMainLooper()).runOneTask();
        mManager.destroy();
        assertEquals(1, shadowOf(mContext).getUnboundServiceConnections().size());

        // After init, TRUE is written without idling and FALSE follows straight away. Stopping
        // must undo that second bind too, bringing the unbind count to 2.
        mManager.init();
        controller(CarcorderManager.SURFACE_CONTROLLER);
        new ServiceStateSetter(mContext).setState(BooleanState.TRUE);
        publishServiceState(BooleanState.FALSE);
        assertEquals(2, shadowOf(mContext).getUnboundServiceConnections().size());
    }

    @Test
    public void aSecondMatchingServiceMakesTheBindFailQuietly() {
        // With two services answering the start action, no connection is bound and no surface call
        // is made.
        installCarcorderServices(mService, "CarcorderService", "OtherCarcorderService");
        SurfaceController surfaces = controller(CarcorderManager.SURFACE_CONTROLLER);
        surfaces.setSurface(param(DeviceID.FRONT, new Surface(new SurfaceTexture(1)), 1280, 720));
        publishServiceState(BooleanState.TRUE);
        assertTrue(shadowOf(mContext).getBoundServiceConnections().isEmpty());
        assertTrue(mServiceCalls.isEmpty());
    }
}
