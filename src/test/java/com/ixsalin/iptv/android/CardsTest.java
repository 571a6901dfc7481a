/*
 * Robolectric tests for the card grids. Each test starts from Screens.reset() and stores movies or
 * series for connection 7 through the Screens helpers. It then opens a screen with a movie, series
 * or history media type and reads the card titles back from the fragment's grid. Sorting,
 * filtering, focus scaling and badges are checked through the fragment's adapter, and the
 * dashboard test also follows the intents its buttons start. The VodSeriesListAdapter3 and
 * VodSeriesListAdapter5 tests build adapters directly on rows read from AppDatabase, with no
 * screen.
 */
package com.ixsalin.iptv.android;

import static com.ixsalin.iptv.android.Screens.card;
import static com.ixsalin.iptv.android.Screens.cardNames;
import static com.ixsalin.iptv.android.Screens.connection;
import static com.ixsalin.iptv.android.Screens.database;
import static com.ixsalin.iptv.android.Screens.series;
import static com.ixsalin.iptv.android.Screens.setting;
import static com.ixsalin.iptv.android.Screens.storeMovies;
import static com.ixsalin.iptv.android.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.b3stinc.droid.player.R;
import com.ixsalin.iptv.android.activities.DashBoardActivity;
import com.ixsalin.iptv.android.activities.MovieSeriesActivity;
import com.ixsalin.iptv.android.activities.RemindersActivity;
import com.ixsalin.iptv.android.activities.UniversalSearchHistoryLiveActivity;
import com.ixsalin.iptv.android.fragments.DashboardFourteenFragment;
import com.ixsalin.iptv.android.fragments.MovieSeriesListFragment;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.VodModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.vod.VodSeriesListAdapter3;
import app.vod.VodSeriesListAdapter5;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The three screens list a connection's movies and series as cards from AppDatabase. */
@RunWith(RobolectricTestRunner.class)
public class CardsTest {
    /**
     * Uid 7 matches the connection id every test stores its rows under, so the screens find only
     * data written for 7.
     */
    private final ConnectionInfoModel connection = connection(7, "http://localhost");

    @Before
    public void setUp() {
        // Clears the shared database and settings between tests, so a sort mode set in one test or
        // rows stored in another do not carry over.
        Screens.reset();
    }

    private MovieSeriesListFragment open(Class<? extends FragmentActivity> screen, String mediaType) {
        // The grid is read straight after this returns, so the helper is expected to return only
        // once the cards are bound.
        return Screens.open(screen, connection, mediaType);
    }

    @Test
    public void movieScreenShowsCardsWithBadgesInTheStoredSortMode() {
        storeMovies(7);
        MovieSeriesListFragment list = open(MovieSeriesActivity.class, "movie");

        // sort mode 2 (the default): newest added first
        assertEquals(Arrays.asList("Casino", "Alien", "Brave"), cardNames(list.grid));
        // Index 1 of the default order is Alien, the card expected to carry the genre text and
        // both badges; Brave at index 2 is expected to show neither badge.
        View alien = card(list.grid, 1);
        assertTrue(alien.findViewById(R.id.text_name).isShown());
        assertEquals("Drama", ((android.widget.TextView) alien.findViewById(R.id.text_description)).getText().toString());
        assertEquals(View.VISIBLE, alien.findViewById(R.id.img_favourite).getVisibility());
        assertEquals(View.VISIBLE, alien.findViewById(R.id.img_lock).getVisibility());
        View brave = card(list.grid, 2);
        assertEquals(View.GONE, brave.findViewById(R.id.img_favourite).getVisibility());
        assertEquals(View.GONE, brave.findViewById(R.id.img_lock).getVisibility());
    }

    @Test
    public void seriesScreenAndHistoryScreenListTheirItems() {
        // Dark carries the later added time (1600000000 against 1500000000), so it is expected
        // first in the default newest-first order.
        database().replaceSeries(7, Arrays.asList(series("21", "Friends", 1, "1500000000"), series("22", "Dark", 2, "1600000000")));
        assertEquals(Arrays.asList("Dark", "Friends"), cardNames(open(MovieSeriesActivity.class, "series").grid));

        storeMovies(7);
        // The recent rows point at stored movie stream '13' and series '21', so the history screen
        // is expected to mix both kinds, each looked up by connection 7 and its type.
        database().getWritableDatabase().execSQL("INSERT INTO recent (connection_id, stream_id, type) VALUES (7, '13', 'movie'), (7, '21', 'series')");
        assertEquals(Arrays.asList("Casino", "Friends"), cardNames(open(UniversalSearchHistoryLiveActivity.class, "universal_history").grid));
    }

    @Test
    public void dashboardShowsTheMoviesAndOpensTheOtherScreens() {
        storeMovies(7);
        Intent intent = new Intent(Screens.context(), DashBoardActivity.class).putExtra("connectionInfoModel", connection);
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class, intent).setup().get();
        DashboardFourteenFragment fragment = (DashboardFourteenFragment) dashboard.currentFragment;
        // The dashboard fills its grid asynchronously; waiting first for the adapter and then for
        // the spinner to go GONE ensures the cards are bound before their names are read.
        waitUntil(() -> fragment.adapter != null);
        assertSame(fragment.requireView().findViewById(R.id.vodserieshg), fragment.grid);
        View spinner = fragment.requireView().findViewById(R.id.progressLoadingVodSeries);
        waitUntil(() -> spinner.getVisibility() == View.GONE);
        assertEquals(Arrays.asList("Casino", "Alien", "Brave"), cardNames(fragment.grid));

        // Each click is expected to start one activity; getNextStartedActivity consumes that
        // intent, so each later read sees only the intent from the next click.
        fragment.requireView().findViewById(R.id.ll_series).performClick();
        Intent started = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(MovieSeriesActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("series", started.getStringExtra("media_type"));
        assertEquals(7, ((ConnectionInfoModel) started.getSerializableExtra("connectionInfoModel")).getUid());
        fragment.requireView().findViewById(R.id.ll_recent).performClick();
        assertEquals("universal_history", shadowOf(dashboard).getNextStartedActivity().getStringExtra("media_type"));
        fragment.requireView().findViewById(R.id.iv_reminder_list).performClick();
        assertEquals(RemindersActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFocusedCardGrowsAndThePreviousOneShrinksBack() {
        storeMovies(7);
        MovieSeriesListFragment list = open(MovieSeriesActivity.class, "movie");
        View first = card(list.grid, 0);
        View second = card(list.grid, 1);
        // The listener is called directly, with no real focus move and no false sent to the first
        // card later, so the adapter itself must remember which card it grew last.
        first.getOnFocusChangeListener().onFocusChange(first, true);
        // The scaling runs as an animation on the main looper; idling one second lets it finish
        // before the scale is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1.1f, first.getScaleX(), 0.001f);
        second.getOnFocusChangeListener().onFocusChange(second, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1.0f, first.getScaleY(), 0.001f);
        assertEquals(1.1f, second.getScaleY(), 0.001f);
    }

    @Test
    public void filterKeepsMatchingNamesInTheShownOrderAndAnEmptyQueryRestoresAllSorted() {
        storeMovies(7);
        MovieSeriesListFragment list = open(MovieSeriesActivity.class, "movie");
        // the first filter keeps the shown order, not the stored one
        list.adapter.filterItems("N");
        assertEquals(Arrays.asList("Casino", "Alien"), cardNames(list.grid));
        // An empty query brings back all three and sorts them again by the stored mode, here the
        // default newest-first.
        list.adapter.filterItems("");
        assertEquals(Arrays.asList("Casino", "Alien", "Brave"), cardNames(list.grid));
    }

    @Test
    public void sortItemsFollowsEachStoredMode() {
        storeMovies(7);
        MovieSeriesListFragment list = open(MovieSeriesActivity.class, "movie");
        List<List<String>> expected = Arrays.asList(
                Arrays.asList("Brave", "Alien", "Casino"),
                Arrays.asList("Casino", "Alien", "Brave"),
                Arrays.asList("Alien", "Brave", "Casino"),
                Arrays.asList("Casino", "Brave", "Alien"));
        // sortItems reads the stored mode on each call. Mode 1 expects Brave, Alien, Casino, the
        // order getMovies returns. Mode 2 expects newest first, mode 3 the names A to Z and mode 4
        // Z to A.
        for (int mode = 1; mode <= 4; mode++) {
            setting("vod_sort_mode", mode);
            // sortItems reorders the list it is given, here the adapter's own items, without
            // redrawing, so notifyDataSetChanged is needed before the grid shows the new order.
            list.adapter.sortItems(list.adapter.items);
            list.adapter.notifyDataSetChanged();
            assertEquals("mode " + mode, expected.get(mode - 1), cardNames(list.grid));
        }
    }

    @Test
    public void theFifthAdapterAlsoSortsTheNewestFirst() {
        storeMovies(7);
        List<BaseModel> movies = database().getMovies(7);
        // Only sortItems is used, so the other arguments are null or empty; it must reorder the
        // passed list in place into the default newest-first order.
        new VodSeriesListAdapter5(Screens.context(), movies, null, connection, null, false, "", null).sortItems(movies);
        assertEquals("Casino", ((VodModel) movies.get(0)).getName());
        assertEquals("Brave", ((VodModel) movies.get(2)).getName());
    }

    @Test
    public void theThirdAndFifthAdaptersFilterTheItemsTheyHoldNow() {
        storeMovies(7);
        List<BaseModel> movies = database().getMovies(7);
        // Both adapters are built with one movie and then handed all three; an empty filter must
        // restore the three they hold now, not the single item they were built with.
        VodSeriesListAdapter3 third = new VodSeriesListAdapter3(Screens.context(), new ArrayList<>(movies.subList(0, 1)), null, connection, null, false, "");
        third.replaceItems(new ArrayList<>(movies));
        third.filter("");
        assertEquals(3, third.items.size());

        VodSeriesListAdapter5 fifth = new VodSeriesListAdapter5(Screens.context(), new ArrayList<>(movies.subList(0, 1)), null, connection, null, false, "", null);
        fifth.updateItems(new ArrayList<>(movies));
        fifth.filterItems("");
        assertEquals(3, fifth.items.size());
    }

    @Test
    public void anEmptyListShowsNoCard() {
        // Nothing is stored, so the screen must open and lay out an empty grid with no card.
        MovieSeriesListFragment list = open(MovieSeriesActivity.class, "movie");
        assertTrue(cardNames(list.grid).isEmpty());
    }
}
