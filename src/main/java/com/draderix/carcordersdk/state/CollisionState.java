/*
 * Maps integer codes to collision sensitivity levels 1 to 3 and back. translateValue ignores the
 * constant it is called on and forwards to the static doTranslateValue.
 */
package com.draderix.carcordersdk.state;

import com.draderix.systemsdk.state.IntStateValue;

public enum CollisionState implements IntStateValue<CollisionState> {
    //未知
    UNKOWN(-1),
    //灵敏度1
    SENSITY_LEVEL1(1),
    //灵敏度2
    SENSITY_LEVEL2(2),
    //灵敏度3
    SENSITY_LEVEL3(3);

    /**
     * Starts at -1 but is always overwritten by the constructor with the constant's own code.
     */
    int mState = -1;

    CollisionState(int state) {
        this.mState = state;
    }

    public int getValue() {
        return mState;
    }

    @Override
    public CollisionState translateValue(int state) {
        return doTranslateValue(state);
    }

    /**
     * Checks -1, then levels 1, 2 and 3 in order. Any other code, for example 0 or 4, returns
     * UNKOWN rather than null, so callers need no null check.
     */
    public static CollisionState doTranslateValue(int state) {
        if (state == UNKOWN.getValue()) {
            return UNKOWN;
        } else if (state == SENSITY_LEVEL1.getValue()) {
            return SENSITY_LEVEL1;
        } else if (state == SENSITY_LEVEL2.getValue()) {
            return SENSITY_LEVEL2;
        } else if (state == SENSITY_LEVEL3.getValue()) {
            return SENSITY_LEVEL3;
        } else {
            return UNKOWN;
        }
    }
}
