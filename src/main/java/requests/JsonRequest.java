/*
 * Fetches a URL with GET and lets Gson turn the body into an instance of the given class. The
 * result goes to the listener, or a parse error is reported instead.
 */
package requests;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.nio.charset.StandardCharsets;

/**
 * A GET request whose JSON body Gson reads into the given class.
 */
public final class JsonRequest<T> extends Request<T> {
    private final Class<T> type;
    private final Response.Listener<T> listener;

    public JsonRequest(String url, Class<T> type, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, errorListener);
        this.type = type;
        this.listener = listener;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the response headers, with UTF-8 used when the headers name
            // none.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, StandardCharsets.UTF_8.name()));
            // The parsed value is returned together with the cache entry built from the response
            // headers.
            return Response.success(new Gson().fromJson(json, type), HttpHeaderParser.parseCacheHeaders(response));
        } catch (JsonParseException | java.io.UnsupportedEncodingException e) {
            // Malformed JSON or an unknown charset becomes a ParseError, which the request queue
            // hands to the error listener instead of throwing.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }
}
