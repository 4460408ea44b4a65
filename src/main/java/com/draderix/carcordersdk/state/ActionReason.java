/*
 * Maps integer codes to action reasons and back. getValue gives each constant's code, and
 * translateValue forwards to the static doTranslateValue, which compares the input against each
 * constant in turn, so the constant it is called on does not affect the result.
 */
package com.draderix.carcordersdk.state;

import com.draderix.systemsdk.state.IntStateValue;

public enum ActionReason implements IntStateValue<ActionReason> {
    //未知
    UNKNOWN(-1),
    //acc休眠原因
    REASON_ACC(1),
    //碰撞休眠原因
    REASON_COLLISON(2),
    //上位机app控制休眠
    REASON_APP(3);

    int mState = -1;

    ActionReason(int state) {
        this.mState = state;
    }

    public int getValue() {
        return mState;
    }

    @Override
    public ActionReason translateValue(int state) {
        return doTranslateValue(state);
    }

    /**
     * Codes 1, 2 and 3 give REASON_ACC, REASON_COLLISON and REASON_APP. Any other code, such as 0
     * or 7, falls to UNKNOWN, so the result is never null.
     */
    public static ActionReason doTranslateValue(int state) {
        if (state == UNKNOWN.getValue()) {
            return UNKNOWN;
        } else if (state == REASON_ACC.getValue()) {
            return REASON_ACC;
        } else if (state == REASON_COLLISON.getValue()) {
            return REASON_COLLISON;
        } else if (state == REASON_APP.getValue()) {
            return REASON_APP;
        } else {
            return UNKNOWN;
        }
    }
}
