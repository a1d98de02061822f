/*
 * A Volley request that sends a form and returns the answer's JSON body together with its headers.
 * Volley calls getParams and getHeaders when it sends the request. It calls parseNetworkResponse
 * on its network thread, then deliverResponse on the main thread, which passes the wrapper to the
 * listener. A body that can't be parsed goes to the error listener instead.
 */
package com.solbedex.spinner.Extra;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Posts params as a form and answers a JSONObject holding "data" (the body's JSON) and "headers"
 * (the answer's headers, names in lower case). Sends the kept TokenHandler token as "rendom".
 */
public class Custom_request extends Request<JSONObject> {

    private final Map<String, String> params;
    private final Response.Listener<JSONObject> listener;

    public Custom_request(int method, String url, Map<String, String> params,
                          Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.params = params;
        this.listener = listener;
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // The token is read each time the headers are built, so a queued request sends whatever
        // TokenHandler holds when it is sent.
        headers.put("rendom", TokenHandler.getToken());
        return headers;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            JSONObject headers = new JSONObject();
            for (Map.Entry<String, String> header : response.headers.entrySet()) {
                // Lower-casing lets callers read "rendom" however the server capitalises it. If
                // two names differ only by case, the later one overwrites the earlier one.
                headers.put(header.getKey().toLowerCase(), header.getValue());
            }
            JSONObject result = new JSONObject();
            // The body must be a JSON object; an array or non-JSON text throws JSONException and
            // becomes a ParseError. The charset comes from Content-Type and defaults to UTF-8.
            result.put("data", new JSONObject(new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers, "UTF-8"))));
            result.put("headers", headers);
            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (JSONException | UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        listener.onResponse(response);
    }
}
