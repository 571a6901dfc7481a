package network;

import java.io.InputStream;
import java.util.HashMap;

import okhttp3.RequestBody;

/** What an ApiTask asks of its caller (headers, body) and tells it (start, response, success or error). */
public interface ApiCallback {

    default void onStart() {
    }

    default void onResponse(String response) {
    }

    void onStream(InputStream response);

    void onSuccess();

    void onError(String message, int code);

    /** Extra request headers, or null. */
    HashMap<String, String> getHeaders();

    /** The body to POST, or null for a GET. */
    RequestBody buildRequest();
}
