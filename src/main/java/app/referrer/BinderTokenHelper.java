package app.referrer;

/**
 * Parcel values shared by the binder proxies.
 */
public final class BinderTokenHelper {
    /** Written before a parcelable to mark that one follows. */
    public static final int marker = 1;
}
