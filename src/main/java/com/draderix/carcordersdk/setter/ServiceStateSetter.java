/*
 * Tracks a service on/off state through broadcasts. Writing sends a broadcast whose action is the
 * key name, with the int value under the "state" extra. Reading returns mState, which only the
 * inner receiver updates. Registering observers creates that receiver once, and it stores each
 * state it receives and dispatches it to observers.
 */
package com.draderix.carcordersdk.setter;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.draderix.systemsdk.event.BroadcastController;
import com.draderix.systemsdk.setter.StateValueSetter;
import com.draderix.systemsdk.setter.SystemProviderValueSetter;
import com.draderix.systemsdk.state.BooleanState;

public class ServiceStateSetter extends StateValueSetter<BooleanState> {

	private Context mContext = null;
	BroadcastController mBroadcastController = null;
	private static String ACTION = "draderix.intent.action.respose.service.state";
	private static String extraState = "state";

	public ServiceStateSetter(Context context) {
		super(context, ACTION, BooleanState.UNKOWN,
                SystemProviderValueSetter.TableType.SECURE);
		mContext = context;
	}

	/**
	 * Stays UNKOWN until a broadcast arrives; setValueImpl does not change it.
	 */
	private int mState = BooleanState.UNKOWN.getValue();

	@Override
	protected void setValueImpl(Integer value) {
		Intent intent = new Intent();
		intent.setAction(getKeyName());
		intent.putExtra(extraState, value);
		mContext.sendBroadcast(intent);
	}

	@Override
	protected Integer getValueImpl() {
		return mState;
	}

	@Override
	protected void registerValueObserverImpl() {
		// Guards against creating a second receiver on repeated registration.
		if (mBroadcastController != null)
			return;

		mBroadcastController = new ServiceStateBroadcastController(
				mContext);
		mBroadcastController.create();
	}

	@Override
	protected void unregisterValueObserverImpl() {
		if (mBroadcastController != null) {
			mBroadcastController.destroy();
		}
		mBroadcastController = null;
	}

	private class ServiceStateBroadcastController extends BroadcastController {

		public ServiceStateBroadcastController(Context context) {
			super(context);
		}

		@Override
		public IntentFilter getIntentFilter() {
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(getKeyName());
			return intentFilter;
		}

		@Override
		public int onEvent(Intent eventArgs) {
			// Intents without extras are rejected with -1 and leave mState unchanged.
			if (eventArgs == null || eventArgs.getExtras() == null)
				return -1;

			// A missing "state" extra resets mState to UNKOWN before dispatch.
			mState = eventArgs.getExtras().getInt(extraState,
                    BooleanState.UNKOWN.getValue());
			final BooleanState state = BooleanState.doTranslateValue(mState);
			dispatchOnChangedObserver(state);
			return 0;
		}
	}
}
