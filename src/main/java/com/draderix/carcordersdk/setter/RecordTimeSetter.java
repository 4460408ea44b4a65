/*
 * Stores the record time as a long under the RECORD_TIME key in the system provider's SECURE
 * table, through SystemProviderLongValueSetter.
 */
package com.draderix.carcordersdk.setter;

import android.content.Context;

import com.draderix.carcordersdk.CarcorderDef;
import com.draderix.systemsdk.setter.SystemProviderLongValueSetter;
import com.draderix.systemsdk.setter.SystemProviderValueSetter;

public class RecordTimeSetter extends SystemProviderLongValueSetter {
	public RecordTimeSetter(Context context) {
		super(context, CarcorderDef.RECORD_TIME, SystemProviderValueSetter.TableType.SECURE);
	}
}
