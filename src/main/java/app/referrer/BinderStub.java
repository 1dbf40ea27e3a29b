package app.referrer;

import android.os.Binder;

/**
 * The binder that a service's stub extends.
 */
public abstract class BinderStub extends Binder {
}
