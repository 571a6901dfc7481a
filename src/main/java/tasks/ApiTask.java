/*
 * Builds the request on the worker thread from the URL, the query parameters and what the callback
 * supplies. It keeps the status code and either the body bytes or an error text in fields, and
 * reports from those fields once back on the main thread. onPreExecute fires onStart before any
 * network work begins.
 */
package tasks;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import network.ApiCallback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One HTTP request off the main thread: a POST of the callback's body, or a GET when it has none,
 * with the given query parameters and the callback's headers. The callback hears the outcome on
 * the main thread.
 */
public class ApiTask extends BackgroundTask<Void, Void> {
    /**
     * One client serves every task, so all tasks share its connection pool and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String url;
    private final HashMap<String, String> params;
    private final ApiCallback callback;
    private byte[] body;
    /**
     * Set by doInBackground and read by onPostExecute; a non-null value is what marks the request
     * as failed.
     */
    private String error;
    private int code;

    public ApiTask(Context context, int requestCode, String url, HashMap<String, String> params, ApiCallback callback) {
        this.url = url;
        this.params = params;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        callback.onStart();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            // A malformed url makes HttpUrl.get throw IllegalArgumentException, which the catch
            // below turns into an error.
            HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    httpUrl.addQueryParameter(param.getKey(), param.getValue());
                }
            }
            Request.Builder request = new Request.Builder().url(httpUrl.build());
            if (callback.getHeaders() != null) {
                for (Map.Entry<String, String> header : callback.getHeaders().entrySet()) {
                    request.header(header.getKey(), header.getValue());
                }
            }
            RequestBody requestBody = callback.buildRequest();
            // With no body the builder keeps its default GET.
            if (requestBody != null) {
                request.post(requestBody);
            }
            try (Response response = CLIENT.newCall(request.build()).execute()) {
                code = response.code();
                // Any status outside 200 to 299 goes to onError with its code and reason phrase.
                if (response.isSuccessful()) {
                    body = response.body().bytes();
                } else {
                    error = response.message();
                }
            }
        } catch (IOException | IllegalArgumentException e) {
            // valueOf turns a null message into the text null, so error is still set and onError
            // fires; code stays 0 when no response arrived.
            error = String.valueOf(e.getMessage());
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void unused) {
        if (error != null) {
            callback.onError(error, code);
            return;
        }
        // On success the same bytes go to all three callbacks, in this order.
        callback.onStream(new ByteArrayInputStream(body));
        callback.onResponse(new String(body));
        callback.onSuccess();
    }
}
