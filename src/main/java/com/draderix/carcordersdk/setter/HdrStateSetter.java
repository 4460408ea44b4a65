/*
 * Ties a BooleanState to the HDR_STATE key, defaulting to UNKOWN; no table type is passed, so
 * StateValueSetter's own choice applies.
 */
package com.draderix.carcordersdk.setter;

import android.content.Context;

import com.draderix.carcordersdk.CarcorderDef;
import com.draderix.systemsdk.setter.StateValueSetter;
import com.draderix.systemsdk.state.BooleanState;

public class HdrStateSetter extends StateValueSetter<BooleanState>{
	public HdrStateSetter(Context context) {
		super(context, CarcorderDef.HDR_STATE, BooleanState.UNKOWN);
	}
}
