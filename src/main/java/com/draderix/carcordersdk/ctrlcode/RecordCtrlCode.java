/*
 * Pairs RECORD, UNRECORD and TOGGLE with the ints 1, 2 and 3; the static lookup reverses getValue.
 */
package com.draderix.carcordersdk.ctrlcode;

import com.draderix.systemsdk.state.IntStateValue;

public enum RecordCtrlCode implements IntStateValue<RecordCtrlCode> {
	UNKOWN(-1),
	RECORD(1),
	UNRECORD(2),
	TOGGLE(3);
	
	int mState = -1;
	RecordCtrlCode(int state){
		mState = state;
	}
	public int getValue(){
		return mState;
	}
	@Override
	public RecordCtrlCode translateValue(int state) {
		return doTranslateValue(state);
	}
	
	/**
	 * Every constant round-trips, so doTranslateValue(TOGGLE.getValue()) is TOGGLE, while an
	 * unmatched int such as 9 gives UNKOWN.
	 */
	public static RecordCtrlCode doTranslateValue(int state) {
		if(state == -1){
			return UNKOWN;
		}else if(state == 1){
			return RECORD;
		}else if(state == 2){
			return UNRECORD;
		}else if(state == 3){
			return TOGGLE;
		}
		return UNKOWN;
	}
}
