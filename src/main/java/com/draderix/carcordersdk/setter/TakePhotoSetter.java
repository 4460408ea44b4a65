/*
 * Exchanges take-photo results as broadcasts whose action is the key passed to the constructor.
 * setValue broadcasts a TakePhotoParam's camera id and photo path. While observers are registered,
 * an inner receiver listens on the same action, rebuilds a TakePhotoParam from those extras,
 * caches it and dispatches it. getValue only returns that cached result.
 */
package com.draderix.carcordersdk.setter;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.draderix.carcordersdk.CarcorderDef;
import com.draderix.carcordersdk.pojo.TakePhotoParam;
import com.draderix.carcordersdk.state.DeviceID;
import com.draderix.systemsdk.event.BroadcastController;
import com.draderix.systemsdk.interf.IObserverContainer;
import com.draderix.systemsdk.setter.ValueSetter;

public class TakePhotoSetter extends ValueSetter<String, TakePhotoParam> {

	public TakePhotoSetter(Context context, String action) {
		super(action);
		mContext = context;
	}

	private Context mContext = null;
	private TakePhotoParam mTakePhotoParam = null;

	@Override
	public boolean setValue(TakePhotoParam photoParam) {
		Intent intent = new Intent();
		intent.setAction(getKeyName());
		intent.putExtra(CarcorderDef.TAKEPICTURE_RETRUN_CAMERA_ID, photoParam.getCameraId().getValue());
		intent.putExtra(CarcorderDef.TAKEPICTURE_RETRUN_PATH, photoParam.getPhotoPath());
		sendBroadcast(intent);
		return true;
	}

	private void sendBroadcast(Intent intent) {
		if (mContext != null) {
            mContext.sendBroadcast(intent);
        }
	}

	@Override
	public TakePhotoParam getValue(TakePhotoParam defaultValue) {
		return getValue();
	}

	@Override
	public TakePhotoParam getValue() {
		return mTakePhotoParam;
	}

	@Override
	public void registerOnChangedObserver(
			IObserverContainer.OnChangedObserver<TakePhotoParam> valueChangedObserver) {
		super.registerOnChangedObserver(valueChangedObserver);
		registerValueObserver();
	}
	
	@Override
	public void unregisterOnChangedObserver(
			IObserverContainer.OnChangedObserver<TakePhotoParam> valueChangedObserver) {
		// The receiver is destroyed on every unregistration, however many observers are still
		// registered.
		super.unregisterOnChangedObserver(valueChangedObserver);
		unregisterValueObserver();
	}

	private void registerValueObserver() {
		if (mTakePhotoBroadcastController == null) {
			// Created lazily so repeated registrations share one receiver.
			mTakePhotoBroadcastController = new TakePhotoBroadcastController(mContext);
			mTakePhotoBroadcastController.create();
		}
	}

	private void unregisterValueObserver() {
		if (mTakePhotoBroadcastController != null) {
			mTakePhotoBroadcastController.destroy();
		}
		// Cleared so a later registration creates a fresh receiver.
		mTakePhotoBroadcastController = null;
	}

	private TakePhotoBroadcastController mTakePhotoBroadcastController = null;

	class TakePhotoBroadcastController extends BroadcastController {

		public TakePhotoBroadcastController(Context context) {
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
			if (eventArgs == null)
				return -1;

			// Missing extras give a DeviceID.INVALID camera id and a null path; the event is still
			// cached and dispatched.
			final int cameraId = eventArgs
                    .getIntExtra(CarcorderDef.TAKEPICTURE_RETRUN_CAMERA_ID,
                            DeviceID.INVALID.getValue());
			final String photoPath = eventArgs
                    .getStringExtra(CarcorderDef.TAKEPICTURE_RETRUN_PATH);

			final TakePhotoParam param = new TakePhotoParam();
			param.setCameraId(DeviceID.doTranslateValue(cameraId));
			param.setPhotoPath(photoPath);

			// Cached before dispatch so observers calling getValue see this result.
			mTakePhotoParam = param;

			dispatchOnChangedObserver(mTakePhotoParam);
			return 1;
		}

	}
}
