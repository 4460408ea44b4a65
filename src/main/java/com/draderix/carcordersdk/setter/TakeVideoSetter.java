/*
 * Exchanges recorded-file notices as broadcasts on the fixed ACTION_CARCORDER_RECORD_FILE action.
 * setValue broadcasts a TakeVedioParam's camera id, file path and video type. While observers are
 * registered, an inner receiver on the same action rebuilds a TakeVedioParam from those three
 * extras, caches it and dispatches it. getValue only returns that cached notice.
 */
package com.draderix.carcordersdk.setter;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.draderix.carcordersdk.CarcorderDef;
import com.draderix.carcordersdk.pojo.TakeVedioParam;
import com.draderix.carcordersdk.state.DeviceID;
import com.draderix.carcordersdk.state.VideoType;
import com.draderix.systemsdk.event.BroadcastController;
import com.draderix.systemsdk.interf.IObserverContainer;
import com.draderix.systemsdk.setter.ValueSetter;

public class TakeVideoSetter extends ValueSetter<String, TakeVedioParam> {

	public TakeVideoSetter(Context context) {
		super(CarcorderDef.ACTION_CARCORDER_RECORD_FILE);
		mContext = context;
	}

	private Context mContext = null;
	private TakeVedioParam mTakeVedioParam = null;

	@Override
	public boolean setValue(TakeVedioParam videoParam) {
		Intent intent = new Intent();
		intent.setAction(getKeyName());
		intent.putExtra(CarcorderDef.CAMERA_ID, videoParam.getCameraId().getValue());
		intent.putExtra(CarcorderDef.FILE_PATH, videoParam.getPath());
		intent.putExtra(CarcorderDef.VIDEO_TYPE, videoParam.getVideoType().getValue());
		sendBroadcast(intent);
		return true;
	}

	private void sendBroadcast(Intent intent) {
		if (mContext != null) {
            mContext.sendBroadcast(intent);
        }
	}

	@Override
	public TakeVedioParam getValue(TakeVedioParam defaultValue) {
		return getValue();
	}

	@Override
	public TakeVedioParam getValue() {
		return mTakeVedioParam;
	}

	@Override
	public void registerOnChangedObserver(IObserverContainer.OnChangedObserver<TakeVedioParam> valueChangedObserver) {
		super.registerOnChangedObserver(valueChangedObserver);
		registerValueObserver();
	}
	
	@Override
	public void unregisterOnChangedObserver(IObserverContainer.OnChangedObserver<TakeVedioParam> valueChangedObserver) {
		// Any single unregistration destroys the receiver, even if other observers remain.
		super.unregisterOnChangedObserver(valueChangedObserver);
		unregisterValueObserver();
	}

	private void registerValueObserver() {
		if (mTakeVideoBroadcastController == null) {
			// Created only once, so repeated registrations share one receiver.
			mTakeVideoBroadcastController = new TakeVideoBroadcastController(mContext);
			mTakeVideoBroadcastController.create();
		}
	}

	private void unregisterValueObserver() {
		if (mTakeVideoBroadcastController != null) {
			mTakeVideoBroadcastController.destroy();
		}
		// Cleared so the next registration builds a fresh receiver.
		mTakeVideoBroadcastController = null;
	}

	private TakeVideoBroadcastController mTakeVideoBroadcastController = null;

	class TakeVideoBroadcastController extends BroadcastController {

		public TakeVideoBroadcastController(Context context) {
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

			// Each missing extra falls back: camera id and video type to INVALID, and path to
			// null. The notice is still cached and dispatched.
			final int cameraId = eventArgs
                    .getIntExtra(CarcorderDef.CAMERA_ID,
                            DeviceID.INVALID.getValue());
			final String filePath = eventArgs
                    .getStringExtra(CarcorderDef.FILE_PATH);
			final int videoType = eventArgs.getIntExtra(CarcorderDef.VIDEO_TYPE, VideoType.INVALID.getValue());

			final TakeVedioParam param = new TakeVedioParam();
			param.setCameraId(DeviceID.doTranslateValue(cameraId));
			param.setPath(filePath);
			param.setVideoType(VideoType.doTranslateValue(videoType));

			// Stored before dispatch so an observer calling getValue sees this notice. 1 is
			// returned after dispatch, and -1 only for a null intent.
			mTakeVedioParam = param;

			dispatchOnChangedObserver(mTakeVedioParam);
			return 1;
		}

	}
}
