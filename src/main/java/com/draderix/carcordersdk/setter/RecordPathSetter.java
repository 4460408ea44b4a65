/*
 * Stores the recording path as a string under the RECORD_PATH key in the system provider's SECURE
 * table, through SystemProviderStringValueSetter.
 */
package com.draderix.carcordersdk.setter;

import android.content.Context;

import com.draderix.carcordersdk.CarcorderDef;
import com.draderix.systemsdk.setter.SystemProviderStringValueSetter;
import com.draderix.systemsdk.setter.SystemProviderValueSetter;

public class RecordPathSetter extends SystemProviderStringValueSetter{
	public RecordPathSetter(Context context) {
		super(context, CarcorderDef.RECORD_PATH, SystemProviderValueSetter.TableType.SECURE);
	}
}
