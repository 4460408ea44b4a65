package com.draderix.carcordersdk.setter;

import android.content.Context;

import com.draderix.carcordersdk.state.CollisionState;
import com.draderix.systemsdk.setter.StateValueSetter;

public class SuspendCollisionSetter extends StateValueSetter<CollisionState>{

	public SuspendCollisionSetter(Context context) {
		super(context,
                "carcordersuspendCollisionState",
                CollisionState.UNKOWN);
	}
}
