/*
 * Stands in for the maker's systemsdk framework (com.draderix.systemsdk), which is not to be had:
 * a small working replacement holding only what carcordersdk calls.
 */
package com.draderix.systemsdk.state;

/**
 * Wire values: -1 unknown, 1 true, 0 false. Any other integer maps to UNKOWN, never null.
 */
public enum BooleanState implements IntStateValue<BooleanState> {
    UNKOWN(-1),
    TRUE(1),
    FALSE(0);

    int mState = -1;

    BooleanState(int state) {
        mState = state;
    }

    public int getValue() {
        return mState;
    }

    @Override
    public BooleanState translateValue(int state) {
        return doTranslateValue(state);
    }

    public static BooleanState doTranslateValue(int state) {
        if (state == 1) {
            return TRUE;
        } else if (state == 0) {
            return FALSE;
        }
        return UNKOWN;
    }
}
