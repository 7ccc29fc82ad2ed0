/*
 * Sends GET and POST requests through one Volley queue built on first use, and passes each string
 * reply or error to the caller's callbacks. getVolley puts the parameters in the query string and
 * postVolley puts them in the form body; both hand off to send, which tags the request, queues it
 * and, off the main thread, waits until a callback has run. The queue's URL rewriter sends every
 * request to the server named by the system property, read afresh each time a request is sent, so
 * a new value takes effect without rebuilding the queue.
 */
package sipl.watermelon.base.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class CustomVolley {

    /**
     * The setting that points the app at its server: when this system property holds a base such
     * as http://127.0.0.1:8080, each request goes there with its URL's path kept. Unset, URLs go
     * out as written.
     */
    public static final String SERVER_PROPERTY = "watermelon.server";

    private static final CustomVolley instance = new CustomVolley();
    /**
     * Built by getRequestQueue from the application context and then shared by every request.
     */
    private RequestQueue requestQueue;

    public interface IRequestCallbacks {
        void onStringResponse(String response);

        void onErrorResponse(VolleyError error);
    }

    public static CustomVolley getInstance() {
        return instance;
    }

    public void getVolley(Context ctx, String url, HashMap<String, String> params, String tag, IRequestCallbacks callbacks) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // A null value is sent as an empty parameter, so {name=null} gives ?name= in the URL.
            builder.appendQueryParameter(param.getKey(), param.getValue() == null ? "" : param.getValue());
        }
        // GET passes no body map; its parameters are already in the URL.
        send(ctx, Request.Method.GET, builder.build().toString(), null, tag, callbacks);
    }

    public void postVolley(Context ctx, String url, HashMap<String, String> params, String tag, IRequestCallbacks callbacks) {
        final Map<String, String> body = new HashMap<>();
        for (Map.Entry<String, String> param : params.entrySet()) {
            body.put(param.getKey(), param.getValue() == null ? "" : param.getValue());
        }
        // The map holds the parameters with null values turned into empty strings.
        send(ctx, Request.Method.POST, url, body, tag, callbacks);
    }

    /**
     * Callbacks run on the main thread. Called from a worker thread, this returns only after the
     * reply's callback has run there, so that the caller sees what the callback stored.
     */
    private void send(Context ctx, int method, String url, final Map<String, String> body, String tag, final IRequestCallbacks callbacks) {
        // Counted down in a finally block by whichever callback runs, so a callback that throws
        // still releases the waiting thread.
        final CountDownLatch delivered = new CountDownLatch(1);
        StringRequest request = new StringRequest(method, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    callbacks.onStringResponse(response);
                } finally {
                    delivered.countDown();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    callbacks.onErrorResponse(error);
                } finally {
                    delivered.countDown();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley form-encodes this map as the POST body.
                return body;
            }
        };
        request.setTag(tag);
        getRequestQueue(ctx).add(request);
        // Volley delivers callbacks on the main looper, so waiting there would block the very
        // delivery it waits for; on the main thread send returns at once.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            try {
                delivered.await();
            } catch (InterruptedException e) {
                // An interrupt ends the wait early and sets the flag again; the callback may then
                // run after send has returned.
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Synchronized so that first calls from two threads build only one queue.
     */
    private synchronized RequestQueue getRequestQueue(Context ctx) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(ctx.getApplicationContext(), new HurlStack(new HurlStack.UrlRewriter() {
                @Override
                public String rewriteUrl(String url) {
                    String server = System.getProperty(SERVER_PROPERTY);
                    if (server == null || server.isEmpty()) {
                        return url;
                    }
                    return server + url.substring(url.indexOf('/', url.indexOf("://") + 3));
                }
            }));
        }
        return requestQueue;
    }
}
