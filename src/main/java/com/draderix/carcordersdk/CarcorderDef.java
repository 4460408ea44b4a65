/*
 * Declares the shared string keys for the carcorder SDK and holds no logic. There is an action
 * name and type and code keys for controller messages, then per-feature groups that usually pair a
 * control key with a matching state key, plus two dotted action names. Both sides of any exchange
 * must use the same literal values for the keys to match.
 */
package com.draderix.carcordersdk;

public class CarcorderDef {

	/**
	 * CONTROLLER_ACTION and CONTROLLER_CTRL_TYPE lack final, unlike every other constant here, so
	 * they are not compile-time constants and any code reading them sees whatever value was last
	 * assigned at runtime.
	 */
	public static String CONTROLLER_ACTION = "intent.draderix.ctrl.action";
	public static String CONTROLLER_CTRL_TYPE = "carcorder_ctrl_type";
	public static final String CARCORDER_CTRL_CODE = "carcorder_ctrl_Code";
	// lock control
	public static final String LOCK_CTRL = "carcorderlockCtrl";
	public static final String LOCK_STATE = "carcorderlockSate";
	// mute control
	public static final String MUTE_CTRL = "carcordermuteCtrl";
	public static final String MUTE_STATE = "carcordermuteSate";
	// record control
	public static final String RECORD_CTRL = "carcorderrecordCtrl";
	/**
	 * RECORD_CTRL2 has its own value, distinct from RECORD_CTRL, so the two are separate keys
	 * rather than aliases.
	 */
	public static final String RECORD_CTRL2 = "carcorderrecordCtrl2";
	public static final String RECORD_STATE = "carcorderrecordSate";
	public static final String RECORD_NEED_TIME = "carcorderrecordneedtime";
	// reverse control
	public static final String REVERSE_CTRL = "carcorderreverseCtrl";
	public static final String REVERSE_STATE = "carcorderreverseSate";
	// preview control
	public static final String SURFACE_CTRL = "carcordersurfaceCtrl";

	// take picture control
	public static final String TAKEPICTURE_CTRL = "carcordertakepictureCtrl";// in
	public static final String TAKEPICTURE_CTRL_CAMERA_ID = "carcordertakepictureCtrlCameraId";// in
	public static final String TAKEPICTURE_RESPONSE_ACTION = "carcordertakepictureResponseAction";//in
	public static final String TAKEPICTURE_RETRUN_CAMERA_ID = "carcordertakepictureRetrunCameraId";// out
	public static final String TAKEPICTURE_RETRUN_PATH = "carcordertakepictureRetrunPath";// out
	public static final String CAMERA_ID = "cameraId";
	public static final String FILE_PATH = "filePath";
	public static final String VIDEO_TYPE = "vediotype";
	
	//activity control
	public static final String ACTIVITY_CTRL = "carcorderactivityCtrl";
	public static final String ACTIVITY_STATE = "carcorderactivityState";
	//service control
	public static final String SERVICE_CTRL = "carcorderserviceCtrl";
	public static final String SERVICE_STATE = "carcorderserviceState";
	public static final String SERVICE_CTRL_REASON = "carcorderserviceCtrlReason";
	//device valid control
	public static final String DEVICE_VALID_CTRL ="carcorderdeviceValidCtrl";
	public static final String DEVICE_VALID_ID = "carcorderdeviceValidId";
	//record time and path
	public static final String RECORD_TIME = "carcorderrecordTime";
	public static final String RECORD_PATH = "carcorderrecordPath";
	//collision ctrl
	public static final String NORMAL_COLLISION_CTRL = "carcordernormalCollisionCtrl"; //低G值碰撞控制
	public static final String NORMAL_COLLISION_STATE = "carcordernormalCollisionState";
	
	public static final String SUSPEND_COLLISION_CTRL = "carcordersuspendCollisionCtrl"; //高G值碰撞控制
	public static final String SUSPEND_COLLISION_STATE = "carcordersuspendCollisionState";

	/**
	 * These two action names sit in the draderix.intent.action namespace, while CONTROLLER_ACTION
	 * above uses the intent.draderix prefix, so the two kinds of names never match each other.
	 */
	public final static String ACTION_SOTP_CARCORDER_ACTIVITY = "draderix.intent.action.stop.carcorder.activity";
	
	public final static String  ACTION_CARCORDER_RECORD_FILE = "draderix.intent.action.carcorder.record.file";
	
	//hdr
	public static final String HDR_CTRL = "carcorderHdrCtrl";
	public static final String HDR_STATE = "carcorderHdrState";
	public static final String HDR_SUPPORT_STATE = "carcorderHdrSupportState";
	
	
	/**
	 * PREVENT_STOP_STATE has no matching control key here, unlike most groups above.
	 */
	public static final String PREVENT_STOP_STATE = "carcorderPreventStopState";
}
