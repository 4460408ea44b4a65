/*
 * Pairs LOCK, UNLOCK and TOGGLE with the ints 1, 2 and 3 for use as int state values.
 */
package com.draderix.carcordersdk.ctrlcode;

import com.draderix.systemsdk.state.IntStateValue;

public enum LockCtrlCode implements IntStateValue<LockCtrlCode> {
	UNKOWN(-1),
	LOCK(1),
	UNLOCK(2),
	TOGGLE(3);
	
	int mState = -1;
	LockCtrlCode(int state){
		mState = state;
	}
	public int getValue(){
		return mState;
	}
	@Override
	public LockCtrlCode translateValue(int state) {
		return doTranslateValue(state);
	}
	
	/**
	 * Any int outside 1 to 3, including -1 and 0, decodes to UNKOWN, so the result is never null.
	 */
	public static LockCtrlCode doTranslateValue(int state) {
		if(state == -1){
			return UNKOWN;
		}else if(state == 1){
			return LOCK;
		}else if(state == 2){
			return UNLOCK;
		}else if(state == 3){
			return TOGGLE;
		}
		return UNKOWN;
	}
}
