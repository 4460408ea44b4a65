/*
 * Exposes the reverse state as a BooleanState under the REVERSE_STATE key in the SECURE table, but
 * reads its value from AppCarcorderPublish rather than from that key.
 */
package com.draderix.carcordersdk.setter;

import android.content.Context;

import com.draderix.carcordersdk.CarcorderDef;
import com.draderix.systemsdk.publish.AppCarcorderPublish;
import com.draderix.systemsdk.setter.StateValueSetter;
import com.draderix.systemsdk.setter.SystemProviderValueSetter;
import com.draderix.systemsdk.state.BooleanState;

public class ReverseStateSetter extends StateValueSetter<BooleanState>{
	public ReverseStateSetter(Context context) {
		super(context,
                CarcorderDef.REVERSE_STATE,
                BooleanState.UNKOWN,
                SystemProviderValueSetter.TableType.SECURE);
	}
	
	@Override
    protected Integer getValueImpl(){
		final int state = AppCarcorderPublish.getReverseState();
    	if( state < 0 )
    		return BooleanState.UNKOWN.getValue();
    	
    	// The published value maps inversely: 1 gives FALSE and 0 gives TRUE. Negative values have
    	// already been returned as UNKOWN.
    	final BooleanState s = state > 0 ? BooleanState.FALSE : BooleanState.TRUE;
    	return s.getValue();
	}
}
