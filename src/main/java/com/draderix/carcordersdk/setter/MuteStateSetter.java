/*
 * Ties a BooleanState to the MUTE_STATE key in the system provider's SECURE table, defaulting to
 * BooleanState.UNKOWN; reading, writing and observing are inherited from StateValueSetter.
 */
package com.draderix.carcordersdk.setter;

import android.content.Context;

import com.draderix.carcordersdk.CarcorderDef;
import com.draderix.systemsdk.setter.StateValueSetter;
import com.draderix.systemsdk.setter.SystemProviderValueSetter;
import com.draderix.systemsdk.state.BooleanState;

public class MuteStateSetter extends StateValueSetter<BooleanState>{
	
	public MuteStateSetter(Context context) {
		super(context,
                CarcorderDef.MUTE_STATE,
                BooleanState.UNKOWN,
                SystemProviderValueSetter.TableType.SECURE);
	}
}
