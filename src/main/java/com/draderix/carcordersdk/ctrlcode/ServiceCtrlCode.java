/*
 * Pairs the service control codes LOAD, RELEASE and QUERY with the ints 1, 2 and 3.
 */
package com.draderix.carcordersdk.ctrlcode;

import com.draderix.systemsdk.state.IntStateValue;

public enum ServiceCtrlCode implements IntStateValue<ServiceCtrlCode> {
	UNKOWN(-1),
	LOAD(1),
	RELEASE(2),
	QUERY(3);
	
	int mState = -1;
	ServiceCtrlCode(int state){
		mState = state;
	}
	public int getValue(){
		return mState;
	}
	@Override
	public ServiceCtrlCode translateValue(int state) {
		return doTranslateValue(state);
	}
	
	/**
	 * Checks each value in turn; -1 and any int outside 1 to 3 return UNKOWN, so decoding never
	 * yields null.
	 */
	public static ServiceCtrlCode doTranslateValue(int state) {
		if(state == -1){
			return UNKOWN;
		}else if(state == 1){
			return LOAD;
		}else if(state == 2){
			return RELEASE;
		}else if(state == 3){
			return QUERY;
		}
		return UNKOWN;
	}
}
