/*
 * Ties the DeviceID state to the DEVICE_VALID_ID key in the system provider's SECURE table,
 * defaulting to DeviceID.INVALID; all behaviour is inherited from StateValueSetter.
 */
package com.draderix.carcordersdk.setter;

import android.content.Context;

import com.draderix.carcordersdk.CarcorderDef;
import com.draderix.carcordersdk.state.DeviceID;
import com.draderix.systemsdk.setter.StateValueSetter;
import com.draderix.systemsdk.setter.SystemProviderValueSetter;

public class DeviceStateSetter extends StateValueSetter<DeviceID>{

	public DeviceStateSetter(Context context) {
		super(context,
                CarcorderDef.DEVICE_VALID_ID,
                DeviceID.INVALID,
                SystemProviderValueSetter.TableType.SECURE);
	}
}
