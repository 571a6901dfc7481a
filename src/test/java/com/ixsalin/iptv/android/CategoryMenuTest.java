/*
 * Robolectric tests for the category picker and the menu dialog shown over a dashboard for
 * connection 7. setUp seeds categories for several media types plus one row for connection 8,
 * opens the dashboard and takes the BrowserViewModel scoped to it, whose menus LiveData the tests
 * read. rows() lays out a dialog's grid so its children exist and returns their texts. picker()
 * shows a CategoryAddFragment and waits for its adapter, and waitForMenus polls the LiveData until
 * a condition holds. The transition test sets only the uiStyle argument and calls the transition
 * methods on fragments that are never shown.
 */
package com.ixsalin.iptv.android;

import static com.ixsalin.iptv.android.Screens.connection;
import static com.ixsalin.iptv.android.Screens.database;
import static com.ixsalin.iptv.android.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.b3stinc.droid.player.R;
import com.ixsalin.iptv.android.activities.DashBoardActivity;
import com.ixsalin.iptv.android.fragments.l19.CategoryAddFragment;
import com.ixsalin.iptv.android.fragments.l19.MenuAddRemoveFragment;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.MenuModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import ap.MediaType;
import ap.ViewModelFactories;
import bp.BrowserViewModel;

/** The category picker and the menu dialog over the dashboard, on categories and menus in AppDatabase. */
@RunWith(RobolectricTestRunner.class)
public class CategoryMenuTest {
    /**
     * Uid 7 ties the connection to the seeded category rows; the row seeded for connection 8 must
     * never appear in a picker.
     */
    private final ConnectionInfoModel connection = connection(7, "http://tv.example:8080");
    private ActivityController<DashBoardActivity> controller;
    private DashBoardActivity dashboard;
    /**
     * Taken from the same owner and factory as the dashboard, so it is expected to be the instance
     * the dialogs update.
     */
    private BrowserViewModel menus;

    @Before
    public void setUp() {
        Screens.reset();
        // No 24_7 row exists for connection 7, which is why the CHANNEL_247 picker is expected to
        // list nothing.
        database().getWritableDatabase().execSQL("INSERT INTO categories (connection_id, media_type, category_id, category_name) VALUES (7, 'live', '1', 'News'), (7, 'movie', '2', 'Action'),"
                + " (7, 'series', '3', 'Drama'), (8, 'movie', '9', 'Other')");
        controller = Robolectric.buildActivity(DashBoardActivity.class,
                new Intent(Screens.context(), DashBoardActivity.class).putExtra("connectionInfoModel", connection)).setup();
        dashboard = controller.get();
        menus = new ViewModelProvider(dashboard, ViewModelFactories.getInstance(dashboard)).get(BrowserViewModel.class);
    }

    private static List<String> rows(ViewGroup grid) {
        // The grid creates its child rows only during layout; without measuring and laying it out
        // at a fixed 600 by 1000, the child count would be zero. Every child is expected to be a
        // TextView.
        grid.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 600, 1000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            rows.add(((TextView) grid.getChildAt(i)).getText().toString());
        }
        return rows;
    }

    private CategoryAddFragment picker(MediaType type) {
        CategoryAddFragment picker = new CategoryAddFragment(7, type, connection);
        picker.show(dashboard.getSupportFragmentManager(), "CategoryAddFragment");
        // The picker loads its categories asynchronously and sets the adapter only when done, so
        // its grid is read only after that.
        waitUntil(() -> picker.getAdapter() != null);
        return picker;
    }

    private List<String> shownMenus() {
        List<String> shown = new ArrayList<>();
        // Assumes the LiveData already holds a list; callers reach this through waitForMenus,
        // which checks for null first.
        for (MenuModel menu : menus.menus.getValue()) {
            shown.add(menu.category_name + (menu.shown ? " (shown)" : " (hidden)"));
        }
        return shown;
    }

    private void waitForMenus(Supplier<Boolean> condition) {
        waitUntil(() -> menus.menus.getValue() != null && condition.get());
    }

    @Test
    public void thePickerListsTheConnectionsCategoriesOfItsKind() {
        CategoryAddFragment channels = picker(MediaType.CHANNEL);
        assertEquals("Select category", ((TextView) channels.requireView().findViewById(R.id.tv_ac_about)).getText().toString());
        assertEquals(Collections.singletonList("News"), rows(channels.getGridView()));
        assertEquals(Collections.singletonList("Action"), rows(picker(MediaType.VOD).getGridView()));
        assertEquals(Collections.singletonList("Drama"), rows(picker(MediaType.SHOW).getGridView()));
        assertTrue(rows(picker(MediaType.CHANNEL_247).getGridView()).isEmpty());
    }

    @Test
    public void thePickerIsRebuiltWithItsCategoriesWhenTheScreenIs() {
        picker(MediaType.VOD);
        // Recreating the activity restores the dialog through the fragment manager; the restored
        // instance, found again by its tag, must load the movie categories again and show Action.
        dashboard = controller.recreate().get();
        waitUntil(() -> dashboard.getSupportFragmentManager().findFragmentByTag("CategoryAddFragment") instanceof CategoryAddFragment
                && ((CategoryAddFragment) dashboard.getSupportFragmentManager().findFragmentByTag("CategoryAddFragment")).getAdapter() != null);
        CategoryAddFragment rebuilt = (CategoryAddFragment) dashboard.getSupportFragmentManager().findFragmentByTag("CategoryAddFragment");
        assertEquals(Collections.singletonList("Action"), rows(rebuilt.getGridView()));
    }

    @Test
    public void aPickedCategoryIsStoredAsAShownMenu() {
        CategoryAddFragment movies = picker(MediaType.VOD);
        // Laying out the grid first creates the child row the click needs.
        rows(movies.getGridView());
        movies.getGridView().getChildAt(0).performClick();
        // The click stores the menu in the background, so the LiveData is polled until it holds a
        // row.
        waitForMenus(() -> !menus.menus.getValue().isEmpty());
        assertEquals(Collections.singletonList("Action (shown)"), shownMenus());
        // The stored menu must keep the picker's media type as "movie" and the clicked row's
        // category id.
        MenuModel stored = database().getMenus(7).get(0);
        assertEquals("movie", stored.media_type);
        assertEquals("2", stored.category_id);
    }

    @Test
    public void theMenuDialogListsTheMenusAndAClickFlipsOne() {
        // Each row holds a category id, name, media type and a "1"/"0" shown flag, so News goes in
        // shown and Action hidden.
        for (String[] row : new String[][]{{"1", "News", "live", "1"}, {"2", "Action", "movie", "0"}}) {
            MenuModel menu = new MenuModel();
            menu.connection_id = 7;
            menu.category_id = row[0];
            menu.category_name = row[1];
            menu.media_type = row[2];
            menu.shown = row[3].equals("1");
            database().insertMenu(menu);
        }
        MenuAddRemoveFragment dialog = MenuAddRemoveFragment.Companion.newInstance(null, null);
        dialog.show(dashboard.getSupportFragmentManager(), MenuAddRemoveFragment.TAG);
        waitUntil(() -> dialog.getBrowseAdapter() != null);
        assertEquals("Select menu", ((TextView) dialog.requireView().findViewById(R.id.step_fragment_title)).getText().toString());
        assertEquals(Arrays.asList("News (shown)", "Action (hidden)"), rows(dialog.getGridView()));

        // Clicking the second row, Action, flips it from hidden to shown; both the LiveData and
        // the dialog's own rows must then show the change.
        dialog.getGridView().getChildAt(1).performClick();
        waitForMenus(() -> shownMenus().contains("Action (shown)"));
        assertEquals(Arrays.asList("News (shown)", "Action (shown)"), shownMenus());
        assertEquals(Arrays.asList("News (shown)", "Action (shown)"), rows(dialog.getGridView()));
    }

    private static void style(Fragment fragment, int uiStyle) {
        Bundle arguments = new Bundle();
        arguments.putInt("uiStyle", uiStyle);
        fragment.setArguments(arguments);
    }

    @Test
    public void eachUiStyleSetsItsTransitions() {
        // Expected for each style: an exit transition always, an enter transition for 0 and 1 but
        // not for 2, and a shared-element enter transition only for 0.
        for (int uiStyle = 0; uiStyle <= 2; uiStyle++) {
            CategoryAddFragment picker = new CategoryAddFragment(7, MediaType.VOD, connection);
            style(picker, uiStyle);
            // Called directly on a fragment that is never shown, so the transitions can depend
            // only on the uiStyle argument set just before.
            picker.onProvideFragmentTransitions();
            MenuAddRemoveFragment dialog = MenuAddRemoveFragment.Companion.newInstance(null, null);
            style(dialog, uiStyle);
            dialog.applyTransitions();
            for (Fragment fragment : new Fragment[]{picker, dialog}) {
                assertNotNull(fragment.getExitTransition());
                if (uiStyle == 2) {
                    assertNull(fragment.getEnterTransition());
                } else {
                    assertNotNull(fragment.getEnterTransition());
                }
                assertEquals(uiStyle == 0, fragment.getSharedElementEnterTransition() != null);
            }
        }
    }
}
