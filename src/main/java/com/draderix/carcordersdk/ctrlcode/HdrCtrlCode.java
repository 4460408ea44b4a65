/*
 * Pairs the HDR codes OPEN and CLOSE with the ints 1 and 2, with UNKOWN at -1.
 */
package com.draderix.carcordersdk.ctrlcode;

import com.draderix.systemsdk.state.IntStateValue;

public enum HdrCtrlCode implements IntStateValue<HdrCtrlCode>{
	UNKOWN(-1),
	OPEN(1),
	CLOSE(2);
	
	int mState = -1;
	HdrCtrlCode(int state){
		mState = state;
	}
	public int getValue(){
		return mState;
	}
	@Override
	public HdrCtrlCode translateValue(int state) {
		return doTranslateValue(state);
	}
	
	public static HdrCtrlCode doTranslateValue(int state) {
		if(state == -1){
			return UNKOWN;
		}else if(state == 1){
			return OPEN;
		}else if(state == 2){
			return CLOSE;
		}
		return UNKOWN;
	}
}
