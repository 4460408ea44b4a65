/*
 * Hands camera preview surfaces to a CarcorderSurfaceCtrl and keeps the last front and back
 * surface parameters so they can be sent again when the control's service connects. setSurface
 * stores the parameter for its camera and forwards it at once only when the control reports it is
 * initialised; otherwise the connection listener's call to updateSurface pushes the stored
 * parameters later. clearSurface drops the stored parameter only when the given surface matches
 * the stored one. Each stored parameter is guarded by synchronizing on its own object.
 */
package com.draderix.carcordersdk.controller;

import android.content.Context;
import android.view.Surface;

import com.draderix.carcordersdk.ctrl.CarcorderSurfaceCtrl;
import com.draderix.carcordersdk.pojo.SurfaceParam;
import com.draderix.carcordersdk.state.DeviceID;
import com.draderix.systemsdk.controller.Controller;

public class SurfaceController implements Controller {
    /**
     * Created and started in the constructor and destroyed in onDestroy; every surface call goes
     * through it.
     */
    CarcorderSurfaceCtrl mCarcorderSurfaceCtrl = null;
    //记录前摄Surfacce参数
    SurfaceParam mFrontSurfaceParam = new SurfaceParam();
    //记录后摄Surfacce参数
    SurfaceParam mBackSurfaceParam = new SurfaceParam();

    public SurfaceController(Context context) {
        mCarcorderSurfaceCtrl = new CarcorderSurfaceCtrl(context);
        mCarcorderSurfaceCtrl.create();
        // The listener triggers updateSurface once connected, which is how surfaces set before
        // initialisation reach the control.
        mCarcorderSurfaceCtrl.setOnServiceConnectedListener(mOnServiceConnectedListener);
    }

    public void setSurface(SurfaceParam param) {
        if (param == null || param.getCameraId() == DeviceID.INVALID) {
            return;
        }

        // An id other than FRONT or BACK is not stored but is still forwarded when the control is
        // initialised, so updateSurface will never replay it.
        if (param.getCameraId() == DeviceID.FRONT) {
            synchronized (mFrontSurfaceParam) {
                mFrontSurfaceParam.setSurfaceParam(param);
            }
        } else if (param.getCameraId() == DeviceID.BACK) {
            synchronized (mBackSurfaceParam) {
                mBackSurfaceParam.setSurfaceParam(param);
            }
        }
        //未初始化时放在service connect回调中处理
        if (mCarcorderSurfaceCtrl.getInit()) {
            setSurfaceImp(param);
        }
    }

    public void clearSurface(DeviceID cameraId, Surface surface) {
        if (cameraId == null || cameraId.getValue() == 0) {
            return;
        }

        // Starts as a snapshot of the stored parameter for the camera and decides below whether a
        // clear is forwarded.
        final SurfaceParam clearSurfaceParam = new SurfaceParam();
        if (cameraId == DeviceID.FRONT) {
            synchronized (mFrontSurfaceParam) {
                clearSurfaceParam.setSurfaceParam(mFrontSurfaceParam);
                // Surfaces are matched by hashCode, so the stored entry is cleared only for the
                // surface the caller passes, not for a newer one that has since replaced it.
                if ((mFrontSurfaceParam.getSurface() != null)
                        && (surface != null)
                        && (mFrontSurfaceParam.getSurface().hashCode() == surface
                        .hashCode())) {
                    if (mFrontSurfaceParam.getSurface().hashCode() == surface
                            .hashCode()) {
                        mFrontSurfaceParam.reset();
                    }
                } else {
                    // On a mismatch, only the snapshot is reset; the stored parameter stays as it
                    // was.
                    clearSurfaceParam.reset();
                }
            }
        } else if (cameraId == DeviceID.BACK) {
            synchronized (mBackSurfaceParam) {
                clearSurfaceParam.setSurfaceParam(mBackSurfaceParam);
                if ((mBackSurfaceParam.getSurface() != null)
                        && (surface != null)
                        && (mBackSurfaceParam.getSurface().hashCode() == surface
                        .hashCode())) {
                    if (mBackSurfaceParam.getSurface().hashCode() == surface
                            .hashCode()) {
                        mBackSurfaceParam.reset();
                    }
                } else {
                    clearSurfaceParam.reset();
                }
            }
        }

        // The clear goes out with the caller's surface and id; the snapshot only decides whether
        // to send it.
        if (clearSurfaceParam != null
                && clearSurfaceParam.getSurface() != null) {
            clearSurfaceImp(cameraId, surface);
        }

    }

    /**
     * Initialised as a field, so it already exists when the constructor body registers it.
     */
    CarcorderSurfaceCtrl.OnServiceConnectedListener mOnServiceConnectedListener = new CarcorderSurfaceCtrl.OnServiceConnectedListener() {
        @Override
        public void onServiceConnected(boolean connected) {
            // A false report does nothing; the stored parameters stay and are sent on the next
            // true report.
            if (connected) {
                updateSurface();
            }
        }
    };

    /**
     * Back is sent before front; each is checked and sent while holding its own lock, so a
     * concurrent setSurface or clearSurface for that camera waits until it is sent.
     */
    public void updateSurface() {
        synchronized (mBackSurfaceParam) {
            if (mBackSurfaceParam.getSurface() != null
                    && mBackSurfaceParam.getCameraId() != DeviceID.INVALID) {
                setSurfaceImp(mBackSurfaceParam);
            }
        }
        synchronized (mFrontSurfaceParam) {
            if (mFrontSurfaceParam.getSurface() != null
                    && mFrontSurfaceParam.getCameraId() != DeviceID.INVALID) {
                setSurfaceImp(mFrontSurfaceParam);
            }
        }

    }

    /**
     * The camera is sent as its DeviceID value together with the width, height and surface from
     * the parameter.
     */
    private void setSurfaceImp(SurfaceParam param) {
        if (mCarcorderSurfaceCtrl != null) {
            mCarcorderSurfaceCtrl.setSurface(param.getCameraId()
                    .getValue(), param.getWidth(), param.getHeight(), param
                    .getSurface());
        }
    }

    private void clearSurfaceImp(DeviceID cameraId, Surface surface) {
        if (mCarcorderSurfaceCtrl != null) {
            mCarcorderSurfaceCtrl.clearSurface(cameraId.getValue(), surface);
        }
    }

    @Override
    public void onDestroy() {
        if (mCarcorderSurfaceCtrl != null) {
            mCarcorderSurfaceCtrl.destroy();
        }
    }

    @Override
    public void onCreate() {
        //nothing
    }
}
