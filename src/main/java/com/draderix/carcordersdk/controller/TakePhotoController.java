/*
 * Relays photo requests and their results for one app. takePhoto passes a device id to a broadcast
 * sender, and results come back through a setter built with the same per-app return action.
 * onCreate registers this controller as the setter's observer and onDestroy removes it, so results
 * are relayed only between those two calls. Each non-null TakePhotoParam is wrapped in a new
 * TakePhotoState and dispatched to this controller's own observers.
 */
package com.draderix.carcordersdk.controller;

import android.content.Context;

import com.draderix.carcordersdk.ictrl.ITakePhotoCtrl;
import com.draderix.carcordersdk.pojo.TakePhotoParam;
import com.draderix.carcordersdk.sender.TakePhotoControllerBroadcastSender;
import com.draderix.carcordersdk.setter.TakePhotoSetter;
import com.draderix.carcordersdk.state.DeviceID;
import com.draderix.carcordersdk.state.TakePhotoState;
import com.draderix.systemsdk.controller.ObverserController;
import com.draderix.systemsdk.interf.IObserverContainer;

public class TakePhotoController  extends ObverserController<TakePhotoState> implements IObserverContainer.OnChangedObserver<TakePhotoParam>,ITakePhotoCtrl{
	
	public final static String TAKE_PHOTO_RETRUN_ACTION = "draderix.intent.action.takepicture.ret";
	
	private Context mContext = null;
	
	TakePhotoSetter mTakePhotoSetter = null;
	
	TakePhotoControllerBroadcastSender mTakePhotoControllerBroadcastSender = null;
	
	public TakePhotoController(Context context){
		mContext = context;
		
		// Both collaborators get the same action string, which takePhotoRetAction builds from
		// mContext, so mContext must be set before these lines run.
		mTakePhotoSetter = new TakePhotoSetter(context, takePhotoRetAction());
		mTakePhotoControllerBroadcastSender = new TakePhotoControllerBroadcastSender(context, takePhotoRetAction());
	}

	@Override
	public void onCreate() {
		mTakePhotoSetter.registerOnChangedObserver(this);
	}

	@Override
	public void onDestroy() {
		mTakePhotoSetter.unregisterOnChangedObserver(this);
	}

	@Override
	public void takePhoto(DeviceID deviceId) {
		mTakePhotoControllerBroadcastSender.takePhoto(deviceId);
	}
	private String takePhotoRetAction(){
		// No separator is added, e.g. package "com.example.app" gives
		// "draderix.intent.action.takepicture.retcom.example.app", so each app gets its own return
		// action.
		return TAKE_PHOTO_RETRUN_ACTION + mContext.getPackageName();
	}

	@Override
	public void onChanged(TakePhotoParam takePhotoParam) {
		// A null result is dropped and no observer is notified.
		if(takePhotoParam == null){
			return;
		}
		TakePhotoState takePhotoState = new TakePhotoState();
		takePhotoState.setState(takePhotoParam);
		dispatchOnChangedObserver(takePhotoState);
	}
}
