/*
 * Ties a CollisionState to the NORMAL_COLLISION_STATE key, defaulting to CollisionState.UNKOWN; no
 * table type is passed, so the base class's own choice applies.
 */
package com.draderix.carcordersdk.setter;

import android.content.Context;

import com.draderix.carcordersdk.CarcorderDef;
import com.draderix.carcordersdk.state.CollisionState;
import com.draderix.systemsdk.setter.StateValueSetter;

public class NormalCollisionSetter extends StateValueSetter<CollisionState>{

	public NormalCollisionSetter(Context context) {
		super(context,
                CarcorderDef.NORMAL_COLLISION_STATE,
                CollisionState.UNKOWN);
	}
}
