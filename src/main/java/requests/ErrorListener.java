/*
 * Turns any request failure into a call of the callback with false. The error itself is not passed
 * on, so the caller only learns that loading failed.
 */
package requests;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import kotlin.jvm.functions.Function1;

/**
 * Reports that the mods could not be loaded.
 */
public final class ErrorListener implements Response.ErrorListener {
    public final Function1<Boolean, ?> callback;

    public ErrorListener(Function1<Boolean, ?> callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.invoke(false);
    }
}
