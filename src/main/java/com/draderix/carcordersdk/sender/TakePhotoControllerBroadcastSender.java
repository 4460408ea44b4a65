/*
 * Sends take-photo requests as broadcasts on the TAKEPICTURE_CTRL channel and turns received
 * requests into observer calls. takePhoto packs the camera id and mResponseAction, and
 * onProcessBroadcast needs both to be present before it passes them to
 * ITakePhotoCtrlObserver.onTakePhoto.
 */
package com.draderix.carcordersdk.sender;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.draderix.carcordersdk.CarcorderDef;
import com.draderix.carcordersdk.ictrl.ITakePhotoCtrl;
import com.draderix.carcordersdk.iobs.ITakePhotoCtrlObserver;
import com.draderix.carcordersdk.state.DeviceID;

public class TakePhotoControllerBroadcastSender extends
		ControllerBroadcastSender<ITakePhotoCtrlObserver> implements ITakePhotoCtrl {

	public TakePhotoControllerBroadcastSender(Context context,
			String responseAction) {
		super(context, CarcorderDef.TAKEPICTURE_CTRL);
		mResponseAction = responseAction;
	}

	public TakePhotoControllerBroadcastSender(Context context) {
		super(context, CarcorderDef.TAKEPICTURE_CTRL);
	}

	/**
	 * Sent with every request. onProcessBroadcast drops requests whose value is null or empty, so
	 * requests from senders built without a response action are ignored there.
	 */
	public String mResponseAction = "";

	@Override
	public void takePhoto(DeviceID cameraId) {
		Bundle bdl = new Bundle();
		bdl.putInt(CarcorderDef.TAKEPICTURE_CTRL_CAMERA_ID, cameraId.getValue());
		bdl.putString(CarcorderDef.TAKEPICTURE_RESPONSE_ACTION, mResponseAction);
		send(bdl);
	}

	@Override
	public void onProcessBroadcast(Intent intent) {
		if (intent == null)
			return;

		final int camerId = intent.getIntExtra(CarcorderDef.TAKEPICTURE_CTRL_CAMERA_ID,
                DeviceID.INVALID.getValue());
		// A missing camera id reads as INVALID and ends processing.
		if (camerId == DeviceID.INVALID.getValue())
			return;

		final String responseAction = intent
				.getStringExtra(CarcorderDef.TAKEPICTURE_RESPONSE_ACTION);
		if (responseAction == null || responseAction.isEmpty())
			return;

		final ITakePhotoCtrlObserver takePhotoCtrlObserver = getObserver();
		if (takePhotoCtrlObserver == null)
			return;

		takePhotoCtrlObserver.onTakePhoto(DeviceID.doTranslateValue(camerId), responseAction);
	}

}
