package com.draderix.carcordersdk.setter;

import android.content.Context;

import com.draderix.systemsdk.setter.SystemProviderStringValueSetter;
import com.draderix.systemsdk.setter.SystemProviderValueSetter;

public class RecordPathSetter extends SystemProviderStringValueSetter{
	public RecordPathSetter(Context context) {
		super(context, "carcorderrecordPath", SystemProviderValueSetter.TableType.SECURE);
	}
}
