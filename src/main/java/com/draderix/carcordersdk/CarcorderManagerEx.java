/*
 * Exposes a process-wide boolean prevent-stop flag backed by a PreventStopSetter. getInstance
 * creates the single instance and its setter once. setPreventStop and getPreventStop convert
 * between boolean and BooleanState, and observers register with the setter to hear of state
 * changes.
 */
package com.draderix.carcordersdk;

import android.content.Context;

import com.draderix.carcordersdk.setter.PreventStopSetter;
import com.draderix.systemsdk.interf.IObserverContainer.OnChangedObserver;
import com.draderix.systemsdk.state.BooleanState;

public class CarcorderManagerEx {
	private Context mContext;
	
	private PreventStopSetter mPreventStopSetter = null;

	private CarcorderManagerEx(Context context) {
		mContext = context.getApplicationContext();
		// The setter receives the context exactly as passed, while mContext stores the application
		// context.
		mPreventStopSetter = new PreventStopSetter(context);
	}

	private static volatile CarcorderManagerEx sCarorderManager = null;

	public static CarcorderManagerEx getInstance(Context context) { // getInstance单例 初始化
		if (null != sCarorderManager) {
			return sCarorderManager;
		}
		synchronized (CarcorderManagerEx.class) {
			if (sCarorderManager == null) {
				sCarorderManager = new CarcorderManagerEx(context);
			}
		}
		return sCarorderManager;
	}
	
	/**
	 * 设置是否阻止停止
	 */
	public void setPreventStop(boolean prevent){
		mPreventStopSetter.setState(prevent?BooleanState.TRUE:BooleanState.FALSE);
	}
	
	public boolean getPreventStop(){
		BooleanState prevent = mPreventStopSetter.getState();
		// Any state other than BooleanState.TRUE, including null, reads as false.
		return prevent == BooleanState.TRUE;
	}
	
	public void registerPreventStopObverser(OnChangedObserver<BooleanState> obverser){
		mPreventStopSetter.registerOnChangedObserver(obverser);
	}
	
	public void unregisterPreventStopObverser(OnChangedObserver<BooleanState> obverser){
		mPreventStopSetter.unregisterOnChangedObserver(obverser);
	}
}
