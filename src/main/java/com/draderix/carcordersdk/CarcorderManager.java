/*
 * Hands out lazily built controller objects by name from a single process-wide manager.
 * getInstance builds the manager once and fills a map from each name constant to a fetcher.
 * getController looks the name up and asks that fetcher, which builds its controller on first use,
 * calls onCreate and caches it. destroy tears down every cached controller and empties the map,
 * after which getController returns null until init refills it. The map is guarded by the
 * CarcorderManager class lock, and controller creation and teardown by one lock shared by all
 * fetchers.
 */
package com.draderix.carcordersdk;

import android.content.Context;

import com.draderix.carcordersdk.controller.ActivityClientController;
import com.draderix.carcordersdk.controller.ActivityController;
import com.draderix.carcordersdk.controller.DeviceController;
import com.draderix.carcordersdk.controller.HdrController;
import com.draderix.carcordersdk.controller.LockController;
import com.draderix.carcordersdk.controller.MuteController;
import com.draderix.carcordersdk.controller.NormalCollisonController;
import com.draderix.carcordersdk.controller.RecordController;
import com.draderix.carcordersdk.controller.RecordPathController;
import com.draderix.carcordersdk.controller.RecordTimeController;
import com.draderix.carcordersdk.controller.ReverseController;
import com.draderix.carcordersdk.controller.ServiceController;
import com.draderix.carcordersdk.controller.SurfaceController;
import com.draderix.carcordersdk.controller.SuspendCollisonController;
import com.draderix.carcordersdk.controller.TakePhotoController;
import com.draderix.systemsdk.controller.Controller;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CarcorderManager {

	/**
	 * Holds the application context set in the constructor; every controller is built with it,
	 * whichever context the caller passed to getInstance.
	 */
	private Context mContext;
	// lock
	public static final String LOCK_CONTROLLER = "lockController";
	// mute
	public static final String MUTE_CONTROLLER = "muteController";
	// record
	public static final String RECORD_CONTROLLER = "recordController";
	// reverse
	public static final String REVERSE_CONTROLLER = "reverseController";

	public static final String SURFACE_CONTROLLER = "surfaceController";

	public static final String TAKEPICTURE_CONTROLLER = "takepictureController";
	
	public static final String ACTIVITY_CONTROLLER = "activityController";
	public static final String ACTIVITY_CLIENT_CONTROLLER = "activityClientController";
	public static final String DEVICE_CONTROLLER = "deviceController";
	public static final String SERVICE_CONTROLLER = "serviceController";
	public static final String RECORD_TIME_CONTROLLER = "recordTimeController";
	public static final String RECORD_PATH_CONTROLLER = "recordPathController";
	
	public static final String NORMAL_COLLISON_CONTROLLER  = "normalCollisonController";
	public static final String SUSPEND_COLLISON_CONTROLLER = "suspendCollisonController";
	
	public static final String HDR_CONTROLLER = "hdrController";

	/**
	 * Lazily creates and caches one controller; subclasses supply only the construction step in
	 * createControllerImpl.
	 */
	public abstract static class ControllerFetcher { // controller fetcher创建
		/**
		 * Null until the first createController and again after destroyController; written only
		 * under the ControllerFetcher.class lock.
		 */
		private Controller mController = null;

		/**
		 * Returns the cached controller without locking when one is present; otherwise it goes
		 * through createController, which rechecks under the lock so two racing callers get the
		 * same instance.
		 */
		public Controller getController(Context context) {
			if (null != mController) {
				return mController;
			}
			return createController(context);
		}

		/**
		 * Unlike getController, never creates anything: it returns null if the controller has not
		 * been built yet or was destroyed.
		 */
		public Object peekController() {
			return mController;
		}

		public void onDestroy() {
			destroyController();
		}

		/**
		 * The lock is the fetcher class object, so creation and teardown are serialized across all
		 * fifteen fetchers, not just this one. The recheck means onCreate runs once per built
		 * controller. If createControllerImpl returns null, onCreate throws NullPointerException
		 * and mController is left null.
		 */
		public final Controller createController(Context context) {
			synchronized (ControllerFetcher.class) {
				if (null == mController) {
					mController = createControllerImpl(context);
					mController.onCreate();
				}
			}
			return mController;
		}

		public abstract Controller createControllerImpl(Context context);

		/**
		 * Calls onDestroy on the live controller before dropping it; the next getController then
		 * builds a fresh instance and calls onCreate again.
		 */
		public void destroyController() {
			synchronized (ControllerFetcher.class) {
				if (null != mController) {
					mController.onDestroy();
				}
				mController = null;
			}
		}
	}

	/**
	 * Each fetcher below differs only in which controller class it constructs with the given
	 * context; adding a controller takes one such subclass, a name constant and a put in initImpl.
	 */
	private static class LockControllerFetcher extends ControllerFetcher {
		@Override
		public Controller createControllerImpl(Context context) {
			return new LockController(context);
		}
	};

	private static class MuteControllerFetcher extends ControllerFetcher {
		@Override
		public Controller createControllerImpl(Context context) {
			return new MuteController(context);
		}
	};

	private static class RecordControllerFetcher extends ControllerFetcher {
		@Override
		public Controller createControllerImpl(Context context) {
			return new RecordController(context);
		}
	};

	private static class ReverseControllerFetcher extends ControllerFetcher {
		@Override
		public Controller createControllerImpl(Context context) {
			return new ReverseController(context);
		}
	};

	private static class SurfaceControllerFetcher extends ControllerFetcher {
		@Override
		public Controller createControllerImpl(Context context) {
			return new SurfaceController(context);
		}
	};

	private static class TakePictureControllerFetcher extends
			ControllerFetcher {
		@Override
		public Controller createControllerImpl(Context context) {
			return new TakePhotoController(context);
		}
	};
	
	
	private static class ActivityControllerFetcher extends ControllerFetcher{
		@Override
		public Controller createControllerImpl(Context context) {
			return new ActivityController(context);
		}
	};
	
	private static class ServiceControllerFetcher extends ControllerFetcher{
		@Override
		public Controller createControllerImpl(Context context) {
			return new ServiceController(context);
		}
	};
	
	private static class DeviceControllerFetcher extends ControllerFetcher{
		@Override
		public Controller createControllerImpl(Context context) {
			return new DeviceController(context);
		}
	};
	
	private static class RecordTimeControllerFetcher extends ControllerFetcher{
		@Override
		public Controller createControllerImpl(Context context) {
			return new RecordTimeController(context);
		}
	};
	
	private static class RecordPathControllerFetcher extends ControllerFetcher{
		@Override
		public Controller createControllerImpl(Context context) {
			return new RecordPathController(context);
		}
	};
	
	
	private static class NormalCollisonControllerFetcher extends ControllerFetcher{
		@Override
		public Controller createControllerImpl(Context context) {
			return new NormalCollisonController(context);
		}
	};
	
	private static class SuspendCollisonControllerFetcher extends ControllerFetcher{
		@Override
		public Controller createControllerImpl(Context context) {
			return new SuspendCollisonController(context);
		}
	};
	
	private static class ActivityClientControllerFetcher extends ControllerFetcher{
		@Override
		public Controller createControllerImpl(Context context) {
			return new ActivityClientController(context);
		}
	};
	
	private static class HdrControllerFetcher extends ControllerFetcher{
		@Override
		public Controller createControllerImpl(Context context) {
			return new HdrController(context);
		}
	};
	

	/**
	 * Maps the name constants to fetchers; every access in this class runs under the
	 * CarcorderManager.class lock, since HashMap is not thread-safe.
	 */
	private Map<String, ControllerFetcher> mControllers = new HashMap<String, CarcorderManager.ControllerFetcher>();// controller
																													// fetcher容器

	public Controller getController(String controllerName) {
		// Only the map lookup is locked; building the controller happens under the fetcher's own
		// lock. An unknown name, or any name after destroy, gives null. For example, the first
		// getController(MUTE_CONTROLLER) builds a MuteController and calls its onCreate, and later
		// calls return that same object.
		ControllerFetcher fetcher;
		synchronized (CarcorderManager.class) {
			fetcher = mControllers.get(controllerName);
		}
		if (null == fetcher) {
			return null;
		}
		return fetcher.getController(mContext);
	}

	private CarcorderManager(Context context) {
		// getApplicationContext keeps the long-lived singleton from holding a reference to a
		// short-lived Activity or Service context.
		mContext = context.getApplicationContext();
		
	}

	/**
	 * volatile lets the unlocked check in getInstance see a fully built manager published by
	 * another thread.
	 */
	private static volatile CarcorderManager sCarorderManager = null;

	/**
	 * The context matters only on the first call; later calls return the existing manager and
	 * ignore it. initImpl runs before the field is set, so no thread sees a manager with an empty
	 * map.
	 */
	public static CarcorderManager getInstance(Context context) { // getInstance单例
																	// 初始化
		if (null != sCarorderManager) {
			return sCarorderManager;
		}
		synchronized (CarcorderManager.class) {
			if (sCarorderManager == null) {
				CarcorderManager manager = new CarcorderManager(context);
				manager.initImpl();
				sCarorderManager = manager;
			}
		}
		return sCarorderManager;
	}

	/**
	 * Refills the map after destroy; the singleton itself survives destroy, so calling getInstance
	 * alone does not bring the controllers back.
	 */
	public void init() {
		synchronized (CarcorderManager.class) {
			this.initImpl();
		}
	}

	/**
	 * Does nothing if the map already holds entries, so repeated calls add no duplicates. It takes
	 * no lock itself, so callers must hold the CarcorderManager.class lock, as getInstance and
	 * init do.
	 */
	public void initImpl() {
		if (mControllers.size() > 0)
			return;

		mControllers.put(LOCK_CONTROLLER, new LockControllerFetcher());
		mControllers.put(MUTE_CONTROLLER, new MuteControllerFetcher());
		mControllers.put(RECORD_CONTROLLER, new RecordControllerFetcher());
		mControllers.put(REVERSE_CONTROLLER, new ReverseControllerFetcher());
		mControllers.put(SURFACE_CONTROLLER, new SurfaceControllerFetcher());
		mControllers.put(TAKEPICTURE_CONTROLLER,
				new TakePictureControllerFetcher());
		mControllers.put(ACTIVITY_CONTROLLER, new ActivityControllerFetcher());
		mControllers.put(DEVICE_CONTROLLER, new DeviceControllerFetcher());
		mControllers.put(SERVICE_CONTROLLER, new ServiceControllerFetcher());
		mControllers.put(RECORD_TIME_CONTROLLER, new RecordTimeControllerFetcher());
		mControllers.put(RECORD_PATH_CONTROLLER, new RecordPathControllerFetcher());
		mControllers.put(NORMAL_COLLISON_CONTROLLER, new NormalCollisonControllerFetcher());
		mControllers.put(SUSPEND_COLLISON_CONTROLLER, new SuspendCollisonControllerFetcher());
		mControllers.put(ACTIVITY_CLIENT_CONTROLLER, new ActivityClientControllerFetcher());
		mControllers.put(HDR_CONTROLLER, new HdrControllerFetcher());

	}

	/**
	 * Each fetcher's onDestroy calls onDestroy on its controller if one was built. Clearing the
	 * map afterward makes getController return null until init runs.
	 */
	public void destroy() {
		synchronized (CarcorderManager.class) {
			Collection<ControllerFetcher> controllerFetchers = mControllers
					.values();
			if (null == controllerFetchers) {
				return;
			}

			Iterator<ControllerFetcher> iter = controllerFetchers.iterator();
			if (null == iter) {
				return;
			}

			while (iter.hasNext()) {
				ControllerFetcher controllerFetcher = iter.next();
				if (null != controllerFetcher) {
					controllerFetcher.onDestroy();
				}
			}

			mControllers.clear();
		}
	}

}
