package com.draderix.carcordersdk.setter;

import android.content.Context;

import com.draderix.systemsdk.setter.StateValueSetter;
import com.draderix.systemsdk.setter.SystemProviderValueSetter;
import com.draderix.systemsdk.state.BooleanState;

public class PreventStopSetter extends StateValueSetter<BooleanState>{
	
	public PreventStopSetter(Context context) {
		super(context,
                "carcorderPreventStopState",
                BooleanState.UNKOWN,
                SystemProviderValueSetter.TableType.SECURE);
	}
	
}
