/*
 * Chains two player API requests behind a progress screen, categories first and then the items,
 * and then parses and writes both on a background task. Failure at any step shows a toast and
 * finishes. Success starts the dashboard when asked to, and then finishes.
 */
package com.ixsalin.iptv.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ixsalin.iptv.android.database.AppDatabase;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.LiveChannelModelforsc;
import com.ixsalin.iptv.android.models.MenuModel;
import com.ixsalin.iptv.android.models.SeriesModel;
import com.ixsalin.iptv.android.models.VodModel;

import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;

import network.ApiCallback;
import okhttp3.RequestBody;
import tasks.ApiTask;
import tasks.BackgroundTask;

/**
 * Loads one media type of a connection (extras "connectionInfoModel" and "media_type": "live",
 * "movie", "series" or "24_7", whose channels come from the live actions) from its server's player
 * API, stores its categories and items in AppDatabase in place of the earlier ones, then, with
 * "isjumptodashboard", opens the dashboard. A failed request says so and stores nothing.
 */
public class FetchDataActivity extends FragmentActivity {
    public ConnectionInfoModel connectionInfoModel;
    public String mediaType;

    private interface Reply {
        void onReply(String body);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ProgressBar(this));
        connectionInfoModel = (ConnectionInfoModel) getIntent().getSerializableExtra("connectionInfoModel");
        mediaType = getIntent().getStringExtra("media_type");
        // Maps the media type to the API's naming: "movie" to "vod", "series" to "series", and
        // both "live" and "24_7" to "live". A missing "media_type" extra makes this throw.
        String kind = mediaType.equals("movie") ? "vod" : mediaType.equals("series") ? "series" : "live";
        // The item request starts only inside the category reply, so store receives both bodies
        // together. The actions are get_vod_categories then get_vod_streams for "movie",
        // get_series_categories then get_series for "series", and get_live_categories then
        // get_live_streams for "live" and "24_7".
        request("get_" + kind + "_categories", categories ->
                request(kind.equals("series") ? "get_series" : "get_" + kind + "_streams", items -> store(categories, items)));
    }

    private void request(String action, Reply reply) {
        HashMap<String, String> params = new HashMap<>();
        params.put("username", connectionInfoModel.getUsername());
        params.put("password", connectionInfoModel.getPassword());
        params.put("action", action);
        // The endpoint is the connection's domain URL with "/player_api.php" appended, and
        // username, password and action are sent as parameters.
        new ApiTask(this, 0, connectionInfoModel.getDomain_url() + "/player_api.php", params, new ApiCallback() {
            @Override
            public void onResponse(String response) {
                reply.onReply(response);
            }

            @Override
            public void onStream(InputStream response) {
            }

            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(String message, int code) {
                // Either request can end here. When it is the item request, the category body
                // already fetched is dropped.
                fail(message);
            }

            @Override
            public HashMap<String, String> getHeaders() {
                return null;
            }

            @Override
            public RequestBody buildRequest() {
                return null;
            }
        }).execute();
    }

    private void fail(String message) {
        // The toast names the media type, for example "Could not load movie: " followed by the
        // error message, and finish closes the activity without opening the dashboard.
        Toast.makeText(this, "Could not load " + mediaType + ": " + message, Toast.LENGTH_LONG).show();
        finish();
    }

    private void store(String categories, String items) {
        new BackgroundTask<Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                Gson gson = new Gson();
                AppDatabase database = AppDatabase.getInstance(FetchDataActivity.this);
                long uid = connectionInfoModel.getUid();
                try {
                    // Categories are parsed before any write, so malformed category JSON is
                    // reported before any table changes. Item JSON is parsed as the argument of
                    // each replace call, before that call deletes anything.
                    MenuModel[] categoryRows = gson.fromJson(categories, MenuModel[].class);
                    if (mediaType.equals("movie")) {
                        database.replaceMovies(uid, Arrays.asList(gson.fromJson(items, VodModel[].class)));
                    } else if (mediaType.equals("series")) {
                        database.replaceSeries(uid, Arrays.asList(gson.fromJson(items, SeriesModel[].class)));
                    } else {
                        database.replaceChannels(uid, mediaType, Arrays.asList(gson.fromJson(items, LiveChannelModelforsc[].class)));
                    }
                    // Categories are stored under the original media type, so "24_7" categories
                    // are kept apart from "live" ones although both come from the same action.
                    database.replaceCategories(uid, mediaType, Arrays.asList(categoryRows));
                    return null;
                } catch (JsonParseException e) {
                    // String.valueOf turns a null message into the text "null", so a parse failure
                    // always returns non-null and onPostExecute still treats it as an error.
                    return String.valueOf(e.getMessage());
                }
            }

            @Override
            protected void onPostExecute(String error) {
                if (error != null) {
                    fail(error);
                    return;
                }
                if (getIntent().getBooleanExtra("isjumptodashboard", false)) {
                    Intent dashboard = new Intent(FetchDataActivity.this, DashBoardActivity.class);
                    dashboard.putExtra("connectionInfoModel", connectionInfoModel);
                    startActivity(dashboard);
                }
                // The activity finishes in both cases, so going back from the dashboard does not
                // land on this progress screen.
                finish();
            }
        }.execute();
    }
}
