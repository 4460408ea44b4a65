/*
 * Maps integer codes to device positions and back. The instance translateValue only forwards to
 * the static doTranslateValue, so callers can use either one.
 */
package com.draderix.carcordersdk.state;

import com.draderix.systemsdk.state.IntStateValue;

public enum DeviceID implements IntStateValue<DeviceID> {
    //未知
    INVALID(-1),
    //前置
    FRONT(1),
    //后置
    BACK(2),
    //所有
    ALL(3),
    //车内
    INSIDE(4);

    int mState = -1;

    DeviceID(int state) {
        this.mState = state;
    }

    public int getValue() {
        return mState;
    }

    @Override
    public DeviceID translateValue(int state) {
        return doTranslateValue(state);
    }

    /**
     * Codes 1 to 4 map to FRONT, BACK, ALL and INSIDE. -1 and every unmatched value, such as 5,
     * yield INVALID rather than null.
     */
    public static DeviceID doTranslateValue(int state) {
        if (state == INVALID.getValue()) {
            return INVALID;
        } else if (state == FRONT.getValue()) {
            return FRONT;
        } else if (state == BACK.getValue()) {
            return BACK;
        } else if (state == ALL.getValue()) {
            return ALL;
        } else if (state == INSIDE.getValue()) {
            return INSIDE;
        } else {
            return INVALID;
        }
    }
}
