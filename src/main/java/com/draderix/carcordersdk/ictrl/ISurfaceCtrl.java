/*
 * Contract for attaching a SurfaceParam and for clearing the surface of a camera given as an
 * integer id.
 */
package com.draderix.carcordersdk.ictrl;

import com.draderix.carcordersdk.pojo.SurfaceParam;

public interface ISurfaceCtrl {
    void setSurface(SurfaceParam param);
    void clearSurface(int cameraId);
}
