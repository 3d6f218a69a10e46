package app.referrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import parcel.ParcelCodec;

public final class InstallReferrerProxy implements InstallReferrerService, IInterface {

	public final IBinder binder;

	public InstallReferrerProxy(IBinder binder) {
		this.binder = binder;
	}

	@Override
	public final IBinder asBinder() {
		return binder;
	}

	/**
	 * Sends the request as transaction code 1. Returns the reply bundle, or null when the reply's
	 * leading int is 0.
	 */
	public final Bundle fetchInstallReferrer(Bundle request) throws RemoteException {
		Parcel data = Parcel.obtain();
		data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
		int marker = ParcelCodec.MARKER;
		// Non-null parcelable marker followed by the bundle itself
		data.writeInt(1);
		request.writeToParcel(data, 0);
		Parcel reply = Parcel.obtain();
		try {
			binder.transact(1, data, reply, 0);
			reply.readException();
		} catch (RuntimeException | RemoteException e) {
			// On a failed call the reply is recycled here, since the read below is skipped.
			// The request parcel is recycled in every case by the finally block.
			reply.recycle();
			throw e;
		} finally {
			data.recycle();
		}
		Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
		// This follows the Parcelable convention: 0 marks null, any other value means a bundle
		// follows.
		Bundle bundle = reply.readInt() == 0 ? null : creator.createFromParcel(reply);
		reply.recycle();
		return bundle;
	}
}
