package com.draderix.carcordersdk.ctrl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.Surface;

/**
 * Binder interface of the carcorder service, as the aidl tool makes it for
 * {@code interface CarcorderRemoteCtrl { void setSurface(int surfaceHash, int cameraId, int width,
 * int height, in Surface surface); }}; written out by hand because the build has no aidl step. The
 * service implements Stub; clients get a proxy from Stub.asInterface.
 */
public interface CarcorderRemoteCtrl extends IInterface {

	/**
	 * Hands the surface keyed by surfaceHash to a camera; width and height of -1 and a null
	 * surface clear it.
	 */
	void setSurface(int surfaceHash, int cameraId, int width, int height, Surface surface)
			throws RemoteException;

	abstract class Stub extends Binder implements CarcorderRemoteCtrl {
		private static final String DESCRIPTOR = "com.draderix.carcordersdk.ctrl.CarcorderRemoteCtrl";
		static final int TRANSACTION_setSurface = IBinder.FIRST_CALL_TRANSACTION;

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		/**
		 * The local object for a binder of this process, a proxy for a remote one, null for null.
		 */
		public static CarcorderRemoteCtrl asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (iin instanceof CarcorderRemoteCtrl) {
				return (CarcorderRemoteCtrl) iin;
			}
			return new Proxy(obj);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
				throws RemoteException {
			switch (code) {
			case INTERFACE_TRANSACTION:
				reply.writeString(DESCRIPTOR);
				return true;
			case TRANSACTION_setSurface:
				data.enforceInterface(DESCRIPTOR);
				int surfaceHash = data.readInt();
				int cameraId = data.readInt();
				int width = data.readInt();
				int height = data.readInt();
				Surface surface = data.readInt() != 0 ? Surface.CREATOR.createFromParcel(data) : null;
				setSurface(surfaceHash, cameraId, width, height, surface);
				reply.writeNoException();
				return true;
			default:
				return super.onTransact(code, data, reply, flags);
			}
		}

		private static class Proxy implements CarcorderRemoteCtrl {
			private final IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}

			@Override
			public void setSurface(int surfaceHash, int cameraId, int width, int height,
					Surface surface) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeInt(surfaceHash);
					data.writeInt(cameraId);
					data.writeInt(width);
					data.writeInt(height);
					if (surface != null) {
						data.writeInt(1);
						surface.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					mRemote.transact(TRANSACTION_setSurface, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}
		}
	}
}
