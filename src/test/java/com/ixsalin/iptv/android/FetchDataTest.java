/*
 * Robolectric tests for LoginActivity and FetchDataActivity, run against a PlayerApiServer built
 * from a JSON catalogue that setUp writes. fetch() starts the fetch screen with the same extras
 * the account checks use and waits until it finishes, after which the tests read AppDatabase. The
 * login test follows the form into the fetch screen and on to the dashboard. The others check that
 * a fetch replaces the stored rows and that a failed fetch leaves them as they were.
 */
package com.ixsalin.iptv.android;

import static com.ixsalin.iptv.android.Screens.connection;
import static com.ixsalin.iptv.android.Screens.database;
import static com.ixsalin.iptv.android.Screens.storeMovies;
import static com.ixsalin.iptv.android.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.b3stinc.droid.player.R;
import com.ixsalin.iptv.android.activities.DashBoardActivity;
import com.ixsalin.iptv.android.activities.FetchDataActivity;
import com.ixsalin.iptv.android.activities.LoginActivity;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.MenuModel;
import com.ixsalin.iptv.android.models.SeriesModel;
import com.ixsalin.iptv.android.models.VodModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import playerapi.PlayerApiServer;

/** The start and the fetch screen it opens, which loads a media type from the player API stand-in into AppDatabase. */
@RunWith(RobolectricTestRunner.class)
public class FetchDataTest {
    private PlayerApiServer server;

    @Before
    public void setUp() throws Exception {
        Screens.reset();
        // The catalogue is keyed by player API action names, plus the username and password the
        // server is expected to accept; deleteOnExit removes the file when the JVM ends.
        File catalogue = File.createTempFile("catalogue", ".json");
        catalogue.deleteOnExit();
        Files.write(catalogue.toPath(), ("{\"username\": \"user\", \"password\": \"pass\","
                + " \"get_vod_categories\": [{\"category_id\": \"5\", \"category_name\": \"Thriller\"}],"
                + " \"get_vod_streams\": [{\"num\": 1, \"name\": \"Heat\", \"stream_id\": 501, \"category_id\": \"5\","
                + " \"added\": \"1700000000\", \"container_extension\": \"mkv\"},"
                + " {\"num\": 2, \"name\": \"Ronin\", \"stream_id\": 502, \"category_id\": \"5\", \"added\": \"1600000000\"}],"
                + " \"get_series_categories\": [{\"category_id\": \"6\", \"category_name\": \"Crime\"}],"
                + " \"get_series\": [{\"num\": 1, \"name\": \"The Wire\", \"series_id\": 601, \"cover\": \"http://img/wire.jpg\"}],"
                + " \"get_live_categories\": [{\"category_id\": \"7\", \"category_name\": \"News\"}],"
                + " \"get_live_streams\": [{\"num\": 1, \"name\": \"World News\", \"stream_id\": 701}]}").getBytes(StandardCharsets.UTF_8));
        // Each test gets a fresh server, which tearDown closes, so one test's server does not
        // outlive it.
        server = new PlayerApiServer(catalogue);
    }

    @After
    public void tearDown() {
        server.close();
    }

    private FetchDataActivity fetch(ConnectionInfoModel connection, String mediaType) {
        Intent intent = new Intent(Screens.context(), FetchDataActivity.class)
                .putExtra("connectionInfoModel", connection).putExtra("isjumptodashboard", true)
                .putExtra("fromMain", true).putExtra("media_type", mediaType);
        FetchDataActivity activity = Robolectric.buildActivity(FetchDataActivity.class, intent).setup().get();
        // The fetch runs in the background; the screen finishing marks its end, on success or
        // failure.
        waitUntil(activity::isFinishing);
        return activity;
    }

    private static List<String> names(List<BaseModel> items) {
        List<String> names = new ArrayList<>();
        for (BaseModel item : items) {
            // Every item is cast to VodModel, so only movie lists may be passed.
            names.add(((VodModel) item).getName());
        }
        return names;
    }

    @Test
    public void theStartRefusesAnEmptyFieldThenFetchesThePressedTypeAndOpensTheDashboard() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_name)).setText("Home");
        ((EditText) login.findViewById(R.id.et_url)).setText(server.url());
        ((EditText) login.findViewById(R.id.et_username)).setText("user");
        // The password field is still empty, so the series button must only show a toast and start
        // nothing.
        login.findViewById(R.id.btn_series).performClick();
        assertEquals("Enter the Password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        ((EditText) login.findViewById(R.id.et_password)).setText("pass");
        login.findViewById(R.id.btn_series).performClick();
        // The login started FetchDataActivity; it is built from that intent and must in turn start
        // the dashboard.
        FetchDataActivity series = Robolectric.buildActivity(FetchDataActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        waitUntil(series::isFinishing);
        Intent dashboard = shadowOf(series).getNextStartedActivity();
        assertEquals(DashBoardActivity.class.getName(), dashboard.getComponent().getClassName());
        Robolectric.buildActivity(DashBoardActivity.class, dashboard).setup();
        // The connection saved from the form is expected to get uid 1 after the reset; the series
        // icon comes from the served "cover" field.
        SeriesModel stored = (SeriesModel) database().getSeries(1).get(0);
        assertEquals("The Wire", stored.getName());
        assertEquals("http://img/wire.jpg", stored.getStream_icon());
    }

    @Test
    public void aFetchStoresWhatTheServerServedInPlaceOfTheOldRows() {
        ConnectionInfoModel connection = connection(7, server.url());
        // The three old movies must be gone after the fetch, with Heat and Ronin from the
        // catalogue in their place.
        storeMovies(7);
        fetch(connection, "movie");
        assertEquals(Arrays.asList("Heat", "Ronin"), names(database().getMovies(7)));
        // The numeric stream_id 501 in the JSON is read back as the string "501".
        assertEquals("501", ((VodModel) database().getMovies(7).get(0)).getStream_id());
        MenuModel category = database().getVodCategories(7).get(0);
        assertEquals("Thriller", category.category_name);

        fetch(connection, "live");
        assertEquals(1, database().getLiveChannelCount(7));
        assertEquals("News", database().getChannelCategories(7).get(0).category_name);
        // Fetching live must leave the movie category stored by the earlier fetch in place.
        assertEquals(1, database().getVodCategories(7).size());
    }

    @Test
    public void aFailedFetchSaysSoAndStoresNothing() {
        ConnectionInfoModel connection = connection(7, server.url());
        // The server is expected to refuse this password, so the fetch fails.
        connection.password = "wrong";
        storeMovies(7);
        FetchDataActivity movies = fetch(connection, "movie");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Could not load movie"));
        assertNull(shadowOf(movies).getNextStartedActivity());
        // The three movies from storeMovies must survive in their stored order, and no movie
        // category may be stored.
        assertEquals(Arrays.asList("Brave", "Alien", "Casino"), names(database().getMovies(7)));
        assertTrue(database().getVodCategories(7).isEmpty());
    }
}
