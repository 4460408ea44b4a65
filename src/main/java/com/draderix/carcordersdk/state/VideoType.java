/*
 * Maps integer codes to video types and back. translateValue forwards to the static
 * doTranslateValue, so the constant it is called on does not affect the result.
 */
package com.draderix.carcordersdk.state;

import com.draderix.systemsdk.state.IntStateValue;

public enum VideoType implements IntStateValue<VideoType> {
    //未知
    INVALID(-1),
    //普通视频
    NORMAL(1),
    //关键点视频
    KEYPOINT(2),
    //保护视频
    PROTECTED(3);

    int mState = -1;

    VideoType(int state) {
        this.mState = state;
    }

    public int getValue() {
        return mState;
    }

    @Override
    public VideoType translateValue(int state) {
        return doTranslateValue(state);
    }

    /**
     * Codes 1, 2 and 3 give NORMAL, KEYPOINT and PROTECTED. -1 and any unmatched code, for example
     * 0, give INVALID, never null.
     */
    public static VideoType doTranslateValue(int state) {
        if (state == INVALID.getValue()) {
            return INVALID;
        } else if (state == NORMAL.getValue()) {
            return NORMAL;
        } else if (state == KEYPOINT.getValue()) {
            return KEYPOINT;
        } else if (state == PROTECTED.getValue()) {
            return PROTECTED;
        } else {
            return INVALID;
        }
    }
}
