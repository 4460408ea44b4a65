/*
 * Pairs REVERSE and UNREVERSE with the ints 1 and 2, with UNKOWN at -1 and for any unmatched int.
 */
package com.draderix.carcordersdk.ctrlcode;

import com.draderix.systemsdk.state.IntStateValue;

public enum ReverseCtrlCode implements IntStateValue<ReverseCtrlCode> {
	UNKOWN(-1),
	REVERSE(1),
	UNREVERSE(2);
	
	int mState = -1;
	ReverseCtrlCode(int state){
		mState = state;
	}
	public int getValue(){
		return mState;
	}
	@Override
	public ReverseCtrlCode translateValue(int state) {
		return doTranslateValue(state);
	}
	
	public static ReverseCtrlCode doTranslateValue(int state) {
		if(state == -1){
			return UNKOWN;
		}else if(state == 1){
			return REVERSE;
		}else if(state == 2){
			return UNREVERSE;
		}
		return UNKOWN;
	}
}
