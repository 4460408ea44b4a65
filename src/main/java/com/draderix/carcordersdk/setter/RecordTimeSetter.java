package com.draderix.carcordersdk.setter;

import android.content.Context;

import com.draderix.systemsdk.setter.SystemProviderLongValueSetter;
import com.draderix.systemsdk.setter.SystemProviderValueSetter;

public class RecordTimeSetter extends SystemProviderLongValueSetter {
	public RecordTimeSetter(Context context) {
		super(context, "carcorderrecordTime", SystemProviderValueSetter.TableType.SECURE);
	}
}
