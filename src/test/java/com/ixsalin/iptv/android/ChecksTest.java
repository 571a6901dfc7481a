/*
 * Robolectric tests for AccountCheckTask and PortalCheckTask, run against a dashboard for
 * connection 7. A check looks at the account section for its media type. An active section opens
 * the CategoryAddFragment picker when items of that type are stored, and FetchDataActivity when
 * none are. An inactive or missing one shows a toast, starts the dashboard again and finishes the
 * current one. pickerRows and started poll through waitUntil until the task's result shows, and
 * setUp seeds one category per media type, so each picker is expected to list one name.
 */
package com.ixsalin.iptv.android;

import static com.ixsalin.iptv.android.Screens.connection;
import static com.ixsalin.iptv.android.Screens.database;
import static com.ixsalin.iptv.android.Screens.storeMovies;
import static com.ixsalin.iptv.android.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixsalin.iptv.android.activities.DashBoardActivity;
import com.ixsalin.iptv.android.activities.FetchDataActivity;
import com.ixsalin.iptv.android.fragments.l19.CategoryAddFragment;
import com.ixsalin.iptv.android.fragments.netflix.AccountCheckTask;
import com.ixsalin.iptv.android.fragments.netflix.PortalCheckTask;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.LiveChannelModelforsc;
import com.ixsalin.iptv.android.models.mode_code.ServerInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The account and portal checks end in the category picker, the fetch screen or, inactive, the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class ChecksTest {
    /**
     * Uid 7 matches the seeded categories and every row the tests store.
     */
    private final ConnectionInfoModel connection = connection(7, "http://tv.example:8080");
    private DashBoardActivity dashboard;

    @Before
    public void setUp() {
        Screens.reset();
        database().getWritableDatabase().execSQL("INSERT INTO categories (connection_id, media_type, category_id, category_name) VALUES (7, 'live', '1', 'News'), (7, 'movie', '2', 'Action'),"
                + " (7, 'series', '3', 'Drama'), (7, '24_7', '4', 'Loops')");
    }

    private void openDashboard(ConnectionInfoModel connection) {
        dashboard = Robolectric.buildActivity(DashBoardActivity.class,
                new Intent(Screens.context(), DashBoardActivity.class).putExtra("connectionInfoModel", connection)).setup().get();
    }

    private static ServerInfo.Section section(String type, boolean status, String m3url) {
        ServerInfo.Section section = new ServerInfo.Section();
        section.type = type;
        section.status = status;
        section.m3url = m3url;
        return section;
    }

    /** Account info whose four sections are all this one. */
    private static ServerInfo account(ServerInfo.Section section) {
        ServerInfo info = new ServerInfo();
        // One Section object is shared by all four fields, so whichever type is checked sees the
        // same type, status and m3u URL.
        info.livetv = info.movie = info.show = info.jsonMember247 = section;
        return info;
    }

    private void check(String mediaType, ServerInfo info) {
        // Takes the connection the dashboard was opened with, so the check runs for the connection
        // the test passed to openDashboard.
        new AccountCheckTask(mediaType, info, dashboard, dashboard.connectionInfoModel, dashboard.episodeRow, dashboard.episodeRow).execute();
    }

    /** Waits for the picker the check opens and returns the categories it lists. */
    private List<String> pickerRows() {
        waitUntil(() -> dashboard.getSupportFragmentManager().findFragmentByTag("CategoryAddFragment") != null
                && ((CategoryAddFragment) dashboard.getSupportFragmentManager().findFragmentByTag("CategoryAddFragment")).getAdapter() != null);
        CategoryAddFragment picker = (CategoryAddFragment) dashboard.getSupportFragmentManager().findFragmentByTag("CategoryAddFragment");
        ViewGroup grid = picker.getGridView();
        // Laid out at a fixed size so the grid creates its row views before they are read.
        grid.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 600, 600);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            rows.add(((TextView) grid.getChildAt(i)).getText().toString());
        }
        // Dismissing and running the pending transactions removes the tag, so the next pickerRows
        // call waits for a new picker instead of finding this one.
        picker.dismiss();
        dashboard.getSupportFragmentManager().executePendingTransactions();
        return rows;
    }

    private Intent started() {
        List<Intent> started = new ArrayList<>();
        // getNextStartedActivity consumes each intent, so the first one seen is kept in the list
        // and returned as soon as it appears.
        waitUntil(() -> {
            Intent next = shadowOf(dashboard).getNextStartedActivity();
            if (next != null) {
                started.add(next);
            }
            return !started.isEmpty();
        });
        return started.get(0);
    }

    private void storeChannel(String mediaType) {
        LiveChannelModelforsc channel = new LiveChannelModelforsc();
        channel.name = "One";
        // One channel under the given media type for connection 7 is enough for the check to find
        // stored items.
        database().replaceChannels(7, mediaType, Collections.singletonList(channel));
    }

    @Test
    public void anActiveAccountWithStoredItemsOpensThePickerOfThatKind() {
        openDashboard(connection);
        storeMovies(7);
        storeChannel("live");
        database().replaceSeries(7, Collections.singletonList(Screens.series("21", "Dark", 1, "1600000000")));
        // Expected outcomes: an Xtream section with status true and a stored movie opens the movie
        // picker. An m3u section with status false but with an m3u URL still counts as active for
        // live. Series with status true lists Drama.
        check("movie", account(section("Xtream", true, null)));
        assertEquals(Collections.singletonList("Action"), pickerRows());
        check("live", account(section("m3u", false, "http://tv.example/list.m3u")));
        assertEquals(Collections.singletonList("News"), pickerRows());
        check("series", account(section("Xtream", true, null)));
        assertEquals(Collections.singletonList("Drama"), pickerRows());
    }

    @Test
    public void anActiveAccountWithoutStoredItemsOpensTheFetchScreen() {
        openDashboard(connection);
        // A 24_7 category exists but no 24_7 item is stored, so the check must start the fetch
        // screen with the same extras FetchDataTest uses, after which that screen opens the
        // dashboard.
        check("24_7", account(section("Xtream", true, null)));
        Intent fetch = started();
        assertEquals(FetchDataActivity.class.getName(), fetch.getComponent().getClassName());
        assertEquals("24_7", fetch.getStringExtra("media_type"));
        assertTrue(fetch.getBooleanExtra("isjumptodashboard", false));
        assertTrue(fetch.getBooleanExtra("fromMain", false));
        assertEquals(7, ((ConnectionInfoModel) fetch.getSerializableExtra("connectionInfoModel")).getUid());
    }

    @Test
    public void anInactiveOrMissingSectionSaysSoAndReturnsToTheDashboard() {
        ServerInfo missing = new ServerInfo();
        // The inactive cases are an Xtream section with status false, an m3u section with status
        // true but no URL, and, for live and 24_7, a ServerInfo whose sections are all unset.
        Object[][] cases = {{"movie", account(section("Xtream", false, null))}, {"series", account(section("m3u", true, null))},
                {"live", missing}, {"24_7", missing}};
        for (Object[] inactive : cases) {
            // A fresh dashboard for each case, since every inactive check finishes the one it ran
            // on.
            openDashboard(connection);
            check((String) inactive[0], (ServerInfo) inactive[1]);
            Intent back = started();
            assertEquals(inactive[0].toString(), DashBoardActivity.class.getName(), back.getComponent().getClassName());
            assertEquals("This account is no longer Active", ShadowToast.getTextOfLatestToast());
            assertTrue(dashboard.isFinishing());
        }
    }

    @Test
    public void aPortalOpensThePickerWithStoredItemsAndTheFetchScreenWithout() {
        ConnectionInfoModel portal = connection(7, "http://tv.example:8080");
        // Marks the connection as a portal for PortalCheckTask, whose outcome these asserts tie
        // only to whether live items are stored.
        portal.type = "portal";
        openDashboard(portal);
        new PortalCheckTask(portal, "live", dashboard, dashboard.episodeRow, dashboard.episodeRow).execute();
        assertEquals(FetchDataActivity.class.getName(), started().getComponent().getClassName());

        storeChannel("live");
        new PortalCheckTask(portal, "live", dashboard, dashboard.episodeRow, dashboard.episodeRow).execute();
        assertEquals(Collections.singletonList("News"), pickerRows());

        // the dashboard stops while the count waits for the store; the picker shows once it is back
        ActivityController<DashBoardActivity> controller = Robolectric.buildActivity(DashBoardActivity.class,
                new Intent(Screens.context(), DashBoardActivity.class).putExtra("connectionInfoModel", portal)).setup();
        dashboard = controller.get();
        SQLiteDatabase store = database().getWritableDatabase();
        // The open transaction holds the database, so the task's count cannot finish until
        // endTransaction.
        store.beginTransaction();
        new PortalCheckTask(portal, "live", dashboard, dashboard.episodeRow, dashboard.episodeRow).execute();
        // Saving state and stopping before the count ends makes the result arrive after
        // onSaveInstanceState; the picker must still be added, and must list News once the
        // dashboard resumes.
        controller.pause().saveInstanceState(new Bundle()).stop();
        // No setTransactionSuccessful call, so this rolls back, which changes nothing because
        // nothing was written inside the transaction.
        store.endTransaction();
        waitUntil(() -> dashboard.getSupportFragmentManager().findFragmentByTag("CategoryAddFragment") != null);
        controller.start().resume();
        assertEquals(Collections.singletonList("News"), pickerRows());
    }
}
