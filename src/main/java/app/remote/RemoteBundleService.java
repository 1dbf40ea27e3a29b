/*
 * Declares a binder interface with one call that sends a Bundle and gets an optional Bundle back.
 * The proxy writes the interface token, a presence flag and the bundle into a parcel and makes a
 * blocking transaction. It then reads a presence flag and bundle from the reply.
 */
package app.remote;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import app.referrer.ReferrerServiceProxy;

public interface RemoteBundleService extends IInterface {

    /**
     * Transmits a bundle to the service.
     *
     * @param bundle the bundle to transmit
     * @return the response bundle, or null if the service returned none
     */
    Bundle sendBundle(Bundle bundle) throws RemoteException;

    /**
     * A base stub class for {@link RemoteBundleService}.
     */
    abstract class RemoteBundleStub extends Binder implements RemoteBundleService {
        public static final int NO_FLAGS;

        static {
            NO_FLAGS = 0;
        }

        public static class RemoteBundleProxy extends ReferrerServiceProxy implements RemoteBundleService {

            public RemoteBundleProxy(final IBinder binder) {
                super(binder);
            }

            @Override
            public final Bundle sendBundle(final Bundle bundle) throws RemoteException {
                final Parcel data = Parcel.obtain();
                data.writeInterfaceToken(descriptor);
                // The 1 marks the bundle as present; the bundle must be non-null because
                // writeToParcel is called on it.
                data.writeInt(1);
                bundle.writeToParcel(data, 0);
                final Parcel reply = Parcel.obtain();
                try {
                    // Flags of zero make this a synchronous call, and readException rethrows any
                    // exception the service wrote into the reply.
                    binder.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, NO_FLAGS);
                    reply.readException();
                } catch (final RemoteException | RuntimeException e) {
                    // The reply is recycled here only on failure; on success it is still read
                    // below.
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
                Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                // A leading 0 in the reply means no bundle, giving null; otherwise the bundle is
                // unparceled from the rest.
                Bundle result = reply.readInt() == 0 ? null : creator.createFromParcel(reply);
                reply.recycle();
                return result;
            }
        }
    }
}
