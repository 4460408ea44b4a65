/*
 * Holds the latest TakePhotoParam. It starts null, so getState returns null until setState
 * receives a non-null value.
 */
package com.draderix.carcordersdk.state;

import com.draderix.carcordersdk.pojo.TakePhotoParam;
import com.draderix.systemsdk.state.IState;

public class TakePhotoState implements IState<TakePhotoParam> {

    TakePhotoParam mState = null;

    @Override
    public TakePhotoParam getState() {
        return mState;
    }

    @Override
    public void setState(TakePhotoParam state) {
        // A null argument is ignored, so the previously stored parameter stays in place.
        if (state == null) {
            return;
        }
        this.mState = state;
    }
}
