/*
 * Drives the movie list, the series list, the dashboard row and the universal history screen under
 * Robolectric by long-pressing or tapping cards. Each test then asserts what follows: the popup
 * menu's labels, the started intent, what the cast session loaded, the favourite flag in the
 * database and on the card, the FavouriteChangedEvent count, and the multipart POST sent to a
 * local MockWebServer. Before each test, Screens.reset runs, the static cast session is cleared
 * and connection 7's movies are stored. longPress, choose and menu work on the adapter's popup
 * window, and nextStarted reads the list activity's queue of started intents.
 */
package com.ixsalin.iptv.android;

import static com.ixsalin.iptv.android.Screens.card;
import static com.ixsalin.iptv.android.Screens.connection;
import static com.ixsalin.iptv.android.Screens.database;
import static com.ixsalin.iptv.android.Screens.setting;
import static com.ixsalin.iptv.android.Screens.storeMovies;
import static com.ixsalin.iptv.android.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.b3stinc.droid.player.R;
import com.google.android.gms.cast.framework.CastSession;
import com.ixsalin.iptv.android.activities.DashBoardActivity;
import com.ixsalin.iptv.android.activities.MovieSeriesActivity;
import com.ixsalin.iptv.android.activities.UniversalSearchHistoryLiveActivity;
import com.ixsalin.iptv.android.fragments.MovieSeriesDetailFragment;
import com.ixsalin.iptv.android.fragments.MovieSeriesListFragment;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.SeriesInfoModel;
import com.ixsalin.iptv.android.models.VodModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.vod.OptionsAdapter;
import app.vod.VodSeriesListAdapter3;
import app.vod.VodSeriesListAdapter5;
import common.CastManager;
import events.FavouriteChangedEvent;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** What a tap and the long-press menu of a card do, on each screen that shows cards. */
@RunWith(RobolectricTestRunner.class)
public class CardActionsTest {
    /**
     * Connection 7 owns the stored movies, and the same id comes back as connectionId in the
     * favourite sync form. The host is the prefix of every asserted stream URL.
     */
    private final ConnectionInfoModel connection = connection(7, "http://tv.example:8080");
    /**
     * Counts FavouriteChangedEvent deliveries while this test instance is registered with
     * EventBus.
     */
    private int events;

    @Subscribe
    public void onFavouriteChanged(FavouriteChangedEvent event) {
        events++;
    }

    @Before
    public void setUp() {
        Screens.reset();
        // The session is static, and while it is set the menu gains Play with cast. Clearing it
        // before and after each test keeps one test's session out of the next.
        CastManager.castSession = null;
        // The assertions show these movie positions: 0 is stream 13, 1 is stream 12 named Alien
        // and already a favourite, and 2 is stream 11 named Brave.
        storeMovies(7);
    }

    @After
    public void tearDown() {
        CastManager.castSession = null;
    }

    /** Long-presses a card and returns the labels of the menu it opens. */
    private static List<String> longPress(MovieSeriesListFragment list, int position) {
        // Several long-presses happen without a choice, so an older window can still be showing;
        // comparing with this reference waits for a new one.
        PopupWindow before = list.adapter.popupWindow;
        card(list.grid, position).performLongClick();
        waitUntil(() -> list.adapter.popupWindow != before && list.adapter.popupWindow.isShowing());
        // Reads the labels from the adapter, not from the rows on screen.
        return ((OptionsAdapter) menu(list.adapter.popupWindow).getAdapter()).options;
    }

    private static RecyclerView menu(PopupWindow popupWindow) {
        RecyclerView menu = popupWindow.getContentView().findViewById(R.id.recycler_popup);
        // RecyclerView creates its rows only in a layout pass, so the menu is measured at 600 px
        // wide and up to 2000 tall and then laid out by hand. Without this it has no child rows to
        // find or click.
        menu.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        menu.layout(0, 0, 600, 2000);
        return menu;
    }

    /** Clicks the menu row with that label. */
    private static void choose(MovieSeriesListFragment list, String label) {
        choose(list.adapter.popupWindow, label);
    }

    private static void choose(PopupWindow popupWindow, String label) {
        RecyclerView menu = menu(popupWindow);
        for (int i = 0; i < menu.getChildCount(); i++) {
            // Each row is a TextView whose text is its label.
            if (((TextView) menu.getChildAt(i)).getText().toString().equals(label)) {
                menu.getChildAt(i).performClick();
                // Choosing any entry must also close the menu.
                assertFalse(popupWindow.isShowing());
                return;
            }
        }
        // A label the menu does not offer fails the test.
        throw new AssertionError("no " + label);
    }

    private static Intent nextStarted(MovieSeriesListFragment list) {
        // Robolectric removes the intent it returns, so each call sees the next started activity;
        // null means none has started since the last call.
        return shadowOf(list.requireActivity()).getNextStartedActivity();
    }

    @Test
    public void theMenuOffersWhatFitsTheItemKindTheCastSessionAndTheStoredPlayers() {
        MovieSeriesListFragment movies = Screens.open(MovieSeriesActivity.class, connection, "movie");
        // With no cast session and no stored players, the movie menu has four entries. Position 1
        // offers removal because it is already a favourite.
        assertEquals(Arrays.asList("Play", "Movie info", "Add to favourite", "Close"), longPress(movies, 0));
        assertEquals(Arrays.asList("Play", "Movie info", "Remove from favourite", "Close"), longPress(movies, 1));

        CastManager.castSession = new CastSession();
        // vlc is the configured player and is also stored, yet only mxtech appears as an extra
        // entry, after Play with cast.
        setting("vod_player_package", "org.videolan.vlc");
        database().getWritableDatabase().execSQL("INSERT INTO external_players VALUES ('org.videolan.vlc'), ('com.mxtech.videoplayer')");
        assertEquals(Arrays.asList("Play", "Movie info", "Add to favourite", "Play with cast", "com.mxtech.videoplayer", "Close"),
                longPress(movies, 0));

        database().replaceSeries(7, Arrays.asList(Screens.series("21", "Dark", 1, "1600000000")));
        MovieSeriesListFragment series = Screens.open(MovieSeriesActivity.class, connection, "series");
        // A series card offers neither Play nor casting.
        assertEquals(Arrays.asList("Series info", "Add to favourite", "Close"), longPress(series, 0));
    }

    @Test
    public void playOpensTheStreamUrlInTheDefaultOrTheChosenPlayer() {
        // One stored player, whose package name becomes a menu label.
        database().getWritableDatabase().execSQL("INSERT INTO external_players VALUES ('com.mxtech.videoplayer')");
        MovieSeriesListFragment movies = Screens.open(MovieSeriesActivity.class, connection, "movie");
        longPress(movies, 0);
        choose(movies, "Play");
        Intent play = nextStarted(movies);
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        // Traced as the domain, movie, user and pass, then stream 13 with extension mp4, joined by
        // slashes and a dot.
        assertEquals("http://tv.example:8080/movie/user/pass/13.mp4", play.getDataString());
        // With no package set, Android picks whatever app handles the URL.
        assertNull(play.getPackage());

        longPress(movies, 0);
        choose(movies, "com.mxtech.videoplayer");
        Intent external = nextStarted(movies);
        assertEquals("http://tv.example:8080/movie/user/pass/13.mp4", external.getDataString());
        // Choosing the player's label pins the intent to that package.
        assertEquals("com.mxtech.videoplayer", external.getPackage());

        // the dashboard's cards, and the fifth adapter's menu on the dashboard, play in it too
        MovieSeriesListFragment row = dashboardRow();
        longPress(row, 1);
        choose(row, "com.mxtech.videoplayer");
        assertEquals("http://tv.example:8080/movie/user/pass/12.mp4", nextStarted(row).getDataString());
        // Built by hand on the dashboard's activity and items, so the intent it starts shows up in
        // nextStarted(row).
        VodSeriesListAdapter5 fifth = new VodSeriesListAdapter5(row.requireActivity(), row.adapter.items, null, connection, null, false, "", row.grid);
        // Opens the fifth adapter's menu directly for position 2 (stream 11), with the players
        // read from the database.
        fifth.showPopupMenu(card(row.grid, 2), database().getExternalPlayers(), null, row.adapter.items.get(2), 2);
        choose(fifth.popupWindow, "com.mxtech.videoplayer");
        Intent fromFifth = nextStarted(row);
        assertEquals("http://tv.example:8080/movie/user/pass/11.mp4", fromFifth.getDataString());
        assertEquals("com.mxtech.videoplayer", fromFifth.getPackage());
    }

    private MovieSeriesListFragment dashboardRow() {
        Intent intent = new Intent(Screens.context(), DashBoardActivity.class).putExtra("connectionInfoModel", connection);
        // setup() takes the activity through its lifecycle up to resumed before the fragment is
        // read.
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class, intent).setup().get();
        MovieSeriesListFragment row = (MovieSeriesListFragment) dashboard.currentFragment;
        // Polls until the row's adapter exists, before any of its cards are touched.
        waitUntil(() -> row.adapter != null);
        return row;
    }

    @Test
    public void aLockedItemPlaysOnlyAfterTheRightPin() {
        // With PIN 1234 stored, choosing Play on position 1 brings up the PIN dialog instead of
        // playing.
        setting("parental_pin", "1234");
        MovieSeriesListFragment movies = Screens.open(MovieSeriesActivity.class, connection, "movie");
        // Three rounds run in order: a wrong PIN, Cancel, then the right PIN; only the last may
        // start playback.
        for (String pin : new String[]{"9999", null, "1234"}) {
            longPress(movies, 1);
            choose(movies, "Play");
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            if (pin == null) {
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
                // Runs what the click posted to the main looper before checking that nothing
                // started.
                shadowOf(Looper.getMainLooper()).idle();
                assertNull(nextStarted(movies));
                continue;
            }
            ((EditText) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0)).setText(pin);
            // The PIN was typed into the first child of android.R.id.custom, where AlertDialog
            // places the view given to setView; this presses OK.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            if (pin.equals("9999")) {
                // A wrong PIN shows a toast and starts nothing.
                assertEquals("Wrong PIN", ShadowToast.getTextOfLatestToast());
                assertNull(nextStarted(movies));
            }
        }
        // Only the third round played, and it played stream 12.
        assertEquals("http://tv.example:8080/movie/user/pass/12.mp4", nextStarted(movies).getDataString());
    }

    @Test
    public void playWithCastLoadsTheStreamIntoTheSession() {
        CastManager.castSession = new CastSession();
        MovieSeriesListFragment movies = Screens.open(MovieSeriesActivity.class, connection, "movie");
        longPress(movies, 2);
        choose(movies, "Play with cast");
        // The URL follows the same pattern as Play; the title is the movie's name.
        assertEquals("http://tv.example:8080/movie/user/pass/11.mp4", CastManager.castSession.loadedUrl);
        assertEquals("Brave", CastManager.castSession.loadedTitle);

        MovieSeriesListFragment row = dashboardRow();
        longPress(row, 0);
        choose(row, "Play with cast");
        // On the dashboard row, position 0 casts under the title Casino.
        assertEquals("Casino", CastManager.castSession.loadedTitle);
    }

    @Test
    public void infoAndTapShowTheDetailsOfTheItem() {
        MovieSeriesListFragment movies = Screens.open(MovieSeriesActivity.class, connection, "movie");
        longPress(movies, 1);
        choose(movies, "Movie info");
        assertDetails(movies, "Alien");

        MovieSeriesListFragment row = dashboardRow();
        card(row.grid, 2).performClick();
        assertDetails(row, "Brave");
    }

    private static void assertDetails(MovieSeriesListFragment list, String name) {
        FragmentManager fragments = list.requireActivity().getSupportFragmentManager();
        // The detail fragment replaces the screen's content view, so this polls until it is there.
        waitUntil(() -> fragments.findFragmentById(android.R.id.content) instanceof MovieSeriesDetailFragment);
        MovieSeriesDetailFragment detail = (MovieSeriesDetailFragment) fragments.findFragmentById(android.R.id.content);
        assertEquals(name, ((TextView) detail.requireView().findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Drama", ((TextView) detail.requireView().findViewById(R.id.tv_genre)).getText().toString());
        // Also checks the detail fragment's static cover URL, which stays empty for both items.
        assertEquals("", MovieSeriesDetailFragment.coverImageUrl);
    }

    @Test
    public void tappingAnEpisodePlaysIt() {
        MovieSeriesListFragment movies = Screens.open(MovieSeriesActivity.class, connection, "movie");
        SeriesInfoModel.Episodes episode = new SeriesInfoModel.Episodes();
        episode.id = "501";
        episode.container_extension = "mkv";
        // An episode built by hand and passed with no view; tapping it plays
        // series/user/pass/501.mkv.
        movies.onItemClick(null, episode, 0);
        assertEquals("http://tv.example:8080/series/user/pass/501.mkv", nextStarted(movies).getDataString());
    }

    @Test
    public void aFavouriteIsStoredShownPostedAndSyncedToTheCloud() throws Exception {
        // try-with-resources closes the server when the test ends.
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("ok"));
            // Turns cloud sync of favourites on and points it at the local server.
            setting("cloud_recent_fav", "true");
            setting("cloud_recent_fav_url", server.url("/favourites").toString());
            // Unregistered in finally, so a failed assertion leaves no subscriber on the
            // process-wide default bus.
            EventBus.getDefault().register(this);
            try {
                MovieSeriesListFragment movies = Screens.open(MovieSeriesActivity.class, connection, "movie");
                longPress(movies, 0);
                choose(movies, "Add to favourite");
                // Polls until exactly one event has arrived.
                waitUntil(() -> events == 1);
                assertEquals(View.VISIBLE, card(movies.grid, 0).findViewById(R.id.img_favourite).getVisibility());
                // The flag must also be saved for stream 13 in the database.
                assertTrue(database().getMovies(7).stream().anyMatch(m -> ((VodModel) m).getStream_id().equals("13") && ((VodModel) m).isFavourite()));

                // Waits up to ten seconds for the sync POST.
                RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
                String form = request.getBody().readUtf8();
                assertEquals("POST", request.getMethod());
                assertEquals("movie", field(form, "stream_type"));
                // The stream id goes out with the prefix favorite_, so 13 becomes favorite_13.
                assertEquals("favorite_13", field(form, "stream_id"));
                assertEquals("7", field(form, "connectionId"));
                assertEquals("add", field(form, "reqtype"));
                assertEquals("user", field(form, "user"));
            } finally {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    @Test
    public void theThirdAndFifthAdaptersSyncAFavouriteOnceItIsStored() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            // One queued response for each of the two sync requests below.
            server.enqueue(new MockResponse().setBody("ok"));
            server.enqueue(new MockResponse().setBody("ok"));
            setting("cloud_recent_fav", "true");
            setting("cloud_recent_fav_url", server.url("/favourites").toString());
            List<BaseModel> movies = database().getMovies(7);
            FrameLayout parent = new FrameLayout(Screens.context());
            VodSeriesListAdapter3 third = new VodSeriesListAdapter3(Screens.context(), movies, null, connection, null, false, "");
            // The view holder comes from a plain FrameLayout parent with view type 0, so no list
            // needs to be on screen.
            third.toggleFavourite("add", movies.get(0), (VodSeriesListAdapter3.VodViewHolder) third.onCreateViewHolder(parent, 0), 0);
            // The request reaches the server asynchronously, so its count is polled before the
            // request is read.
            waitUntil(() -> server.getRequestCount() == 1);
            String form = server.takeRequest(10, TimeUnit.SECONDS).getBody().readUtf8();
            assertEquals("movie", field(form, "stream_type"));
            assertEquals("favorite_" + ((VodModel) movies.get(0)).getStream_id(), field(form, "stream_id"));
            assertEquals("add", field(form, "reqtype"));

            VodSeriesListAdapter5 fifth = new VodSeriesListAdapter5(Screens.context(), movies, null, connection, null, false, "", parent);
            fifth.toggleFavourite("remove", movies.get(1), (VodSeriesListAdapter5.VodViewHolder) fifth.onCreateViewHolder(parent, 0), 1);
            waitUntil(() -> server.getRequestCount() == 2);
            form = server.takeRequest(10, TimeUnit.SECONDS).getBody().readUtf8();
            assertEquals("favorite_" + ((VodModel) movies.get(1)).getStream_id(), field(form, "stream_id"));
            // The remove action is sent as reqtype del.
            assertEquals("del", field(form, "reqtype"));
        }
    }

    @Test
    public void aMovieFavouriteWhileASeriesOneIsSyncingSendsNoSeriesId() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            // The first answer is held for three seconds, so the series sync is still running when
            // the movie is favourited.
            server.enqueue(new MockResponse().setBody("ok").setHeadersDelay(3, TimeUnit.SECONDS));
            server.enqueue(new MockResponse().setBody("ok"));
            setting("cloud_recent_fav", "true");
            setting("cloud_recent_fav_url", server.url("/favourites").toString());
            database().replaceSeries(7, Arrays.asList(Screens.series("21", "Friends", 1, "1500000000")));
            // In the history list these show as position 0 movie 13 and position 1 series 21, as
            // the assertions below show.
            database().getWritableDatabase().execSQL("INSERT INTO recent (connection_id, stream_id, type) VALUES (7, '13', 'movie'), (7, '21', 'series')");
            MovieSeriesListFragment history = Screens.open(UniversalSearchHistoryLiveActivity.class, connection, "universal_history");
            longPress(history, 1);
            choose(history, "Add to favourite");
            waitUntil(() -> server.getRequestCount() == 1);
            // The series sync carries favorite_21 in series_id.
            assertEquals("favorite_21", field(server.takeRequest(10, TimeUnit.SECONDS).getBody().readUtf8(), "series_id"));

            longPress(history, 0);
            choose(history, "Add to favourite");
            waitUntil(() -> server.getRequestCount() == 2);
            String form = server.takeRequest(10, TimeUnit.SECONDS).getBody().readUtf8();
            assertEquals("movie", field(form, "stream_type"));
            assertEquals("favorite_13", field(form, "stream_id"));
            // The movie's form must carry an empty series_id, not the 21 of the series sync still
            // in flight.
            assertEquals("", field(form, "series_id"));
        }
    }

    private static String field(String multipart, String name) {
        // Finds a multipart part by its name: the line ending in name="...", any further header
        // lines, a blank line, then the value up to the next CRLF. For a part named reqtype with a
        // Content-Length: 3 line, a blank line and add, group 1 is add. The value may be empty, as
        // series_id is.
        Matcher matcher = Pattern.compile("name=\"" + name + "\"\r\n(?:[^\r]+\r\n)*\r\n([^\r]*)\r\n").matcher(multipart);
        // The part's name is the failure message when that part is missing.
        assertTrue(name, matcher.find());
        return matcher.group(1);
    }

    @Test
    public void removeFromRecentDropsTheEntryAndTheLastOneRestartsTheHistory() {
        // Two recent movies, streams 11 and 12, for connection 7.
        database().getWritableDatabase().execSQL("INSERT INTO recent (connection_id, stream_id, type) VALUES (7, '11', 'movie'), (7, '12', 'movie')");
        MovieSeriesListFragment history = Screens.open(UniversalSearchHistoryLiveActivity.class, connection, "universal_history");
        assertTrue(longPress(history, 0).contains("Remove from recent"));
        choose(history, "Remove from recent");
        // Removing one entry shrinks the list in place and starts no activity.
        waitUntil(() -> history.adapter.items.size() == 1);
        assertEquals(1, database().getRecent(7).size());
        assertNull(nextStarted(history));
        // Refiltering with an empty query does not bring the removed entry back.
        history.adapter.filterItems("");
        assertEquals(1, history.adapter.items.size());

        longPress(history, 0);
        choose(history, "Remove from recent");
        // Removing the last entry finishes the screen and starts a new history screen with the
        // same media_type.
        waitUntil(() -> history.requireActivity().isFinishing());
        assertTrue(database().getRecent(7).isEmpty());
        Intent restart = nextStarted(history);
        assertEquals(UniversalSearchHistoryLiveActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals("universal_history", restart.getStringExtra("media_type"));
    }
}
