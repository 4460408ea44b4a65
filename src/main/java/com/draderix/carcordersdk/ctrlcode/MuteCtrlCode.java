/*
 * Pairs MUTE, UNMUTE and TOGGLE with the ints 1 to 3; getValue encodes and doTranslateValue
 * decodes.
 */
package com.draderix.carcordersdk.ctrlcode;

import com.draderix.systemsdk.state.IntStateValue;

public enum MuteCtrlCode implements IntStateValue<MuteCtrlCode> {
	UNKOWN(-1),
	MUTE(1),
	UNMUTE(2),
	TOGGLE(3);
	
	/**
	 * Starts at -1, but each constant's constructor overwrites it with its own code.
	 */
	int mState = -1;
	MuteCtrlCode(int state){
		mState = state;
	}
	public int getValue(){
		return mState;
	}
	@Override
	public MuteCtrlCode translateValue(int state) {
		return doTranslateValue(state);
	}
	
	public static MuteCtrlCode doTranslateValue(int state) {
		if(state == -1){
			return UNKOWN;
		}else if(state == 1){
			return MUTE;
		}else if(state == 2){
			return UNMUTE;
		}else if(state == 3){
			return TOGGLE;
		}
		return UNKOWN;
	}
}
