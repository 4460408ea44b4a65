/*
 * Maps activity start and stop codes between enum constants and the ints 1 and 2; getValue encodes
 * and doTranslateValue decodes.
 */
package com.draderix.carcordersdk.ctrlcode;

import com.draderix.systemsdk.state.IntStateValue;

public enum ActivityCtrlCode implements IntStateValue<ActivityCtrlCode> {
	UNKNOWN(-1),
	ACTIVITY_START(1),
	ACTIVITY_STOP(2);
	
	int mState = -1;
	ActivityCtrlCode(int state){
		mState = state;
	}
	public int getValue(){
		return mState;
	}
	@Override
	public ActivityCtrlCode translateValue(int state) {
		return doTranslateValue(state);
	}
	
	/**
	 * Unmatched ints such as 0 or 7 fall through to UNKNOWN, as -1 does.
	 */
	public static ActivityCtrlCode doTranslateValue(int state) {
		if(state == -1){
			return UNKNOWN;
		}else if(state == 1){
			return ACTIVITY_START;
		}else if(state == 2){
			return ACTIVITY_STOP;
		}
		return UNKNOWN;
	}
}
