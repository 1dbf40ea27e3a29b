/*
 * Wraps a binder as an IInterface for a remote service and records the interface descriptor it
 * uses. The one-argument constructor fixes the install referrer service descriptor and sets kind
 * 0, while the two-argument constructor takes any descriptor and sets kind 1.
 */
package app.referrer;

import android.os.IBinder;
import android.os.IInterface;

public class ReferrerServiceProxy implements IInterface {
  // 0 when built for the install referrer service, 1 when built with a given descriptor
  public final int kind;
  public final IBinder binder;
  public final String descriptor;

  public ReferrerServiceProxy(IBinder binder) {
    this.kind = 0;
    this.binder = binder;
    this.descriptor = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
  }

  @Override
  public final IBinder asBinder() {
    return binder;
  }

  public ReferrerServiceProxy(IBinder binder, String descriptor) {
    this.kind = 1;
    this.binder = binder;
    this.descriptor = descriptor;
  }

}
