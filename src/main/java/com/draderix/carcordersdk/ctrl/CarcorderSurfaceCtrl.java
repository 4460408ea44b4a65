/*
 * Hands camera preview surfaces to a remote carcorder service through a bound binder. The shared
 * ServiceController is looked up and its boolean service state is observed: TRUE binds the
 * service, while FALSE or UNKOWN unbinds it. After onServiceConnected delivers the binder,
 * setSurface and clearSurface pass surfaces to it, keyed by the surface's hashCode and a camera
 * id. When a surface cannot be set, a new query of the service state is requested, and destroy()
 * unsubscribes and unbinds.
 */
package com.draderix.carcordersdk.ctrl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.util.Log;
import android.view.Surface;

import com.draderix.carcordersdk.CarcorderManager;
import com.draderix.carcordersdk.controller.ServiceController;
import com.draderix.systemsdk.controller.Controller;
import com.draderix.systemsdk.interf.IObserverContainer;
import com.draderix.systemsdk.state.BooleanState;

import java.util.List;

public class CarcorderSurfaceCtrl {
	public static String TAG = "CarcorderSurfaceCtrl";
	
	/**
	 * Gets true once the binder arrives and false when the connection is lost; unbindCameraService
	 * does not call it.
	 */
	public interface OnServiceConnectedListener{
		void onServiceConnected(boolean bConnected);
	}
	
	private Context mContext;
	/**
	 * True once bindService has accepted a bind; it is cleared on unbind or disconnection.
	 */
	private boolean mBindCameraService = false;
	/**
	 * Counts bind attempts; only onServiceDisconnected resets it to zero.
	 */
	private int mBindTimes = 0;
	private int MAX_BIND_TIMES = 10;
	private CarcorderRemoteCtrl mCarcorderRemoteControl = null;
	OnServiceConnectedListener mOnServiceConnectedListener = null;
	public CarcorderSurfaceCtrl(Context context) {
		mContext = context;
		createController();
	}
	
	private ServiceController mServiceController = null;
	private void createController() {
		// The lookup is by SERVICE_CONTROLLER; if it yields another type,
		// mServiceController stays null and no service-state changes ever arrive.
		Controller controller = CarcorderManager.getInstance(mContext.getApplicationContext()).getController(CarcorderManager.SERVICE_CONTROLLER);
		if(controller instanceof ServiceController){
			mServiceController = (ServiceController)controller;
			mServiceController.registerOnChangedObserver(mServiceStateChangeObverser);
		}
	}
	private void destroyController() {
		if(mServiceController != null){
			mServiceController.unregisterOnChangedObserver(mServiceStateChangeObverser);
			mServiceController = null;
		}
	}
	
	IObserverContainer.OnChangedObserver<BooleanState> mServiceStateChangeObverser = new IObserverContainer.OnChangedObserver<BooleanState>() {
		@Override
		public void onChanged(BooleanState state) {
			onCarcorderServiceChanged(state);
		}
	};
	/**
	 * Repeats the lookup and subscription the constructor did, then calls queryServiceStart; any
	 * resulting state comes back through mServiceStateChangeObverser, which decides whether to
	 * bind.
	 */
	public void create() {
		createController();
		postQueryCarcorderStart();
	}
	public void destroy() {
		destroyController();
		unbindCameraService();
	}
	private void bindCameraService(){
		// An accepted bind makes repeated TRUE states return here, so the service is not bound
		// twice.
		if(mBindCameraService){
			return;
		}
		try{
			Intent i = new Intent();
			i.setAction("draderix.intent.action.carcorder.carcorderservice.start");
			// The assignment happens only if the lookup and bindService both return, so any caught
			// exception leaves the flag false.
			mBindCameraService = mContext.bindService(createExplicitFromImplicitIntent(mContext, i), mServiceConnection, Context.BIND_AUTO_CREATE);
		}catch(Exception e){
			e.printStackTrace();
		}
		mBindTimes++;
		if(!mBindCameraService && mBindTimes <= MAX_BIND_TIMES){
		}
	}
	private void unbindCameraService(){
		// An accepted bind is undone even before its binder has arrived in onServiceConnected.
		if(!mBindCameraService && null == mCarcorderRemoteControl){
			return;
		}
		// The flag and binder are cleared before unbindService, so getInit reports false even if
		// unbinding throws.
		mBindCameraService = false;
		try{
			mCarcorderRemoteControl = null;
			mContext.unbindService(mServiceConnection);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	public void setOnServiceConnectedListener(OnServiceConnectedListener listener){
		mOnServiceConnectedListener = listener;
	}
	
	private void postQueryCarcorderStart() {
		if(mServiceController != null){
			mServiceController.queryServiceStart();
		}
	}
	
	private ServiceConnection mServiceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// The generated Stub.asInterface wraps the raw binder, so remote calls can go through
			// mCarcorderRemoteControl.
			mCarcorderRemoteControl = CarcorderRemoteCtrl.Stub.asInterface(service);
			if(mOnServiceConnectedListener != null){
				mOnServiceConnectedListener.onServiceConnected(true);
			}
		}
		
		@Override
		public void onServiceDisconnected(ComponentName name) {
			mCarcorderRemoteControl = null;
			// A lost connection clears the bind flag and attempt count, so the next TRUE state
			// binds again.
			mBindCameraService = false;
			mBindTimes = 0;
			if(mOnServiceConnectedListener != null){
				mOnServiceConnectedListener.onServiceConnected(false);
			}
		}
	};
	
	/**
	 * True only when a bind was accepted and its binder has also arrived.
	 */
	public  boolean getInit(){
		if(mBindCameraService==true&&mCarcorderRemoteControl!= null){
			return true;
		}
		return false;
	}
	/**
	 * Failure from no binder, a null surface or a remote exception is not reported to the caller;
	 * a new service-state query is requested instead.
	 */
	public void setSurface(int cameraId, int width,int height,Surface surface){
		if(!setSurfaceImpl(cameraId, width,height,surface)){
			postQueryCarcorderStart();
		}
	}
	public void clearSurface(int cameraId, Surface surface){
		clearSurfaceImpl(cameraId, surface);
	}
	private boolean clearSurfaceImpl(int cameraId, Surface surface){
		if(mCarcorderRemoteControl == null){
			return false;
		}
		try{
			// Uses the same hashCode key as setSurfaceImpl, with -1 width and height and a null
			// surface.
			mCarcorderRemoteControl.setSurface(surface.hashCode(), cameraId, -1, -1, null);
			return true;
		}catch(Exception e){
			e.printStackTrace();
		}
		return false;
	}
	private boolean setSurfaceImpl(int cameraId, int width,int height,Surface surface){
		if(mCarcorderRemoteControl == null){
			return false;
		}
		if(surface == null){
			return false;
		}
		try{
			mCarcorderRemoteControl.setSurface(surface.hashCode(), cameraId, width, height, surface);
			return true;
		}catch(Exception e){
			e.printStackTrace();
		}
		return false;
	}
	
	private void onCarcorderServiceChanged(BooleanState serviceState) {
		Log.e(TAG, "serviceState="+serviceState);
		if(serviceState == null){
			return;
		}
		// Checks by identity against the three constants; any other value is logged and ignored.
		if(serviceState == BooleanState.TRUE){
			bindCameraService();
		}else if(serviceState == BooleanState.FALSE){
			unbindCameraService();
		}else if(serviceState == BooleanState.UNKOWN){
			unbindCameraService();
		}
	}
	
	public static Intent createExplicitFromImplicitIntent(Context context, Intent implicitIntent) 
	{  
	    // Resolves the implicit intent to a single service and returns null when zero or several
	    // services match; the copy keeps the action and adds the resolved component.
	    PackageManager pm = context.getPackageManager();  
	    List<ResolveInfo> resolveInfo = pm.queryIntentServices(implicitIntent, 0);  
	    if (resolveInfo == null || resolveInfo.size() != 1) 
	    {  
	        return null;  
	    }  
	   
	    ResolveInfo serviceInfo = resolveInfo.get(0);  
	    String packageName = serviceInfo.serviceInfo.packageName;  
	    String className = serviceInfo.serviceInfo.name;  
	    ComponentName component = new ComponentName(packageName, className);  
	   
	    Intent explicitIntent = new Intent(implicitIntent);  
	    explicitIntent.setComponent(component);  
	   
	    return explicitIntent;  
	} 
}
