/*
 * Shared helpers for Robolectric screen tests: the application context, a reset of the AppDatabase
 * singleton, model builders with fixed field values, writes to the database and to the "settings"
 * preferences, and a wait that pumps the main looper. open starts a FragmentActivity for a
 * connection and media type and returns its first fragment once that fragment's adapter is set.
 * card and cardNames measure and lay out a grid at a fixed size before reading its children. Tests
 * call reset before database(), so AppDatabase.getInstance builds a fresh store.
 */
package com.ixsalin.iptv.android;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.b3stinc.droid.player.R;
import com.ixsalin.iptv.android.fragments.MovieSeriesListFragment;
import com.ixsalin.iptv.android.database.AppDatabase;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.SeriesModel;
import com.ixsalin.iptv.android.models.VodModel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test data written through the app's own store, and ways to wait for and read the screens. */
public final class Screens {

    private Screens() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Forgets the store of an earlier test, whose files Robolectric has deleted. */
    public static void reset() {
        try {
            // Reaches the private static "instance" field by reflection. Closing it and setting it
            // to null makes the next getInstance open a new database instead of returning the one
            // tied to deleted files. A missing field becomes an AssertionError.
            java.lang.reflect.Field instance = AppDatabase.class.getDeclaredField("instance");
            instance.setAccessible(true);
            if (instance.get(null) != null) {
                ((AppDatabase) instance.get(null)).close();
            }
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static AppDatabase database() {
        return AppDatabase.getInstance(context());
    }

    public static ConnectionInfoModel connection(long uid, String url) {
        // Every connection built here has the name "Home", credentials "user" and "pass" and type
        // "xtream". Only the uid and url vary, and the credentials appear in played stream URLs.
        ConnectionInfoModel connection = new ConnectionInfoModel();
        connection.uid = uid;
        connection.friendly_name = "Home";
        connection.domain_url = url;
        connection.username = "user";
        connection.password = "pass";
        connection.type = "xtream";
        return connection;
    }

    public static VodModel movie(String id, String name, long num, String added, boolean favourite, boolean locked) {
        VodModel movie = new VodModel();
        movie.stream_id = id;
        movie.name = name;
        movie.num = num;
        movie.added = added;
        movie.category_name = "Drama";
        movie.stream_icon = "";
        movie.container_extension = "mp4";
        movie.favourite = favourite;
        movie.parental_control = locked;
        return movie;
    }

    public static SeriesModel series(String id, String name, long num, String lastModified) {
        SeriesModel series = new SeriesModel();
        series.series_id = id;
        series.name = name;
        series.num = num;
        series.last_modified = lastModified;
        series.category_name = "Comedy";
        series.stream_icon = "";
        return series;
    }

    /** Three movies whose orders by number, date and name all differ, Alien a locked favourite. */
    public static void storeMovies(long uid) {
        // The added values rise with the number, so by number and by date ascending the order is
        // Brave, Alien, Casino, newest first is Casino, Alien, Brave, and by name it is Alien,
        // Brave, Casino.
        database().replaceMovies(uid, Arrays.asList(
                movie("11", "Brave", 1, "1600000000", false, false),
                movie("12", "Alien", 2, "1650000000", true, true),
                movie("13", "Casino", 3, "1700000000", false, false)));
    }

    public static void setting(String key, Object value) {
        android.content.SharedPreferences.Editor editor = context().getSharedPreferences("settings", Context.MODE_PRIVATE).edit();
        // Only Integer and String values are handled: any other non-null type fails the String
        // cast with a ClassCastException.
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, (String) value);
        }
        // commit writes synchronously, so a screen opened next reads the value.
        editor.commit();
    }

    /** Runs the main looper until the condition holds, while background tasks finish. */
    public static void waitUntil(BooleanSupplier condition) {
        // The 10 s deadline runs on the wall clock. The condition is checked before the first
        // idle, so one that already holds returns at once. Each round runs the main looper's
        // posted work, then sleeps 5 ms so background threads can make progress.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts a screen of the connection and waits for its cards. */
    public static MovieSeriesListFragment open(Class<? extends FragmentActivity> screen, ConnectionInfoModel connection, String mediaType) {
        Intent intent = new Intent(context(), screen);
        intent.putExtra("connectionInfoModel", connection);
        intent.putExtra("media_type", mediaType);
        FragmentActivity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Assumes the screen's first fragment is a MovieSeriesListFragment. The wait holds until
        // its adapter is set.
        MovieSeriesListFragment fragment = (MovieSeriesListFragment) activity.getSupportFragmentManager().getFragments().get(0);
        waitUntil(() -> fragment.adapter != null);
        return fragment;
    }

    public static View card(ViewGroup grid, int position) {
        // Lays the grid out through cardNames first, so getChildAt returns a laid-out card.
        cardNames(grid);
        return grid.getChildAt(position);
    }

    /** The names that the cards of a grid show, in order. */
    public static List<String> cardNames(ViewGroup grid) {
        // The fixed 1920 by 480 measure and layout create the children, and each card's name is
        // read from its text_name TextView.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1920, 480);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.text_name)).getText().toString());
        }
        return names;
    }
}
