/*
 * Ties a BooleanState to the RECORD_STATE key in the system provider's SECURE table, defaulting to
 * BooleanState.UNKOWN; reading, writing and observing are inherited from StateValueSetter.
 */
package com.draderix.carcordersdk.setter;

import android.content.Context;

import com.draderix.carcordersdk.CarcorderDef;
import com.draderix.systemsdk.setter.StateValueSetter;
import com.draderix.systemsdk.setter.SystemProviderValueSetter;
import com.draderix.systemsdk.state.BooleanState;

public class RecordStateSetter extends StateValueSetter<BooleanState>{
	public RecordStateSetter(Context context) {
		super(context,
                CarcorderDef.RECORD_STATE,
                BooleanState.UNKOWN,
                SystemProviderValueSetter.TableType.SECURE);
	}
}
