/*
 * Drives the login, fetch and dashboard screens in turn inside one Robolectric test, handing each
 * screen's outgoing intent to the next by hand, and prints the movie cards the dashboard lays out.
 * Each wait pumps the main looper, because the requests, database work and fragment transactions
 * finish only when the looper is idled.
 */
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.b3stinc.droid.player.R;
import com.ixsalin.iptv.android.activities.DashBoardActivity;
import com.ixsalin.iptv.android.activities.FetchDataActivity;
import com.ixsalin.iptv.android.activities.LoginActivity;
import com.ixsalin.iptv.android.fragments.MovieSeriesListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.function.Supplier;

import playerapi.PlayerApiServer;

/**
 * Starts the app under Robolectric, the host, as a user does: types an account on the launcher screen
 * pointing at the player API stand-in serving example/catalogue.json and presses the movie button;
 * FetchDataActivity loads the movies, then the dashboard it opens shows them, and each card is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Try-with-resources closes the server when the test ends, whether it passes or throws.
        try (PlayerApiServer server = new PlayerApiServer(new File("example/catalogue.json"))) {
            LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
            ((EditText) login.findViewById(R.id.et_name)).setText("Example");
            ((EditText) login.findViewById(R.id.et_url)).setText(server.url());
            ((EditText) login.findViewById(R.id.et_username)).setText("user");
            ((EditText) login.findViewById(R.id.et_password)).setText("pass");
            login.findViewById(R.id.btn_movie).performClick();
            // Robolectric records started activities instead of launching them, so the intent the
            // movie button produced is read here and used to build FetchDataActivity.
            Intent fetch = shadowOf(login).getNextStartedActivity();
            FetchDataActivity fetching = Robolectric.buildActivity(FetchDataActivity.class, fetch).setup().get();
            // The dashboard intent appears only after both player API requests succeed and the
            // store task has finished; a failed load finishes the activity without one, and
            // waitFor then gives up.
            Intent next = waitFor(() -> shadowOf(fetching).getNextStartedActivity());

            DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class, next).setup().get();
            MovieSeriesListFragment row = (MovieSeriesListFragment) dashboard.currentFragment;
            // The grid is returned only once the fragment has an adapter, so the cards read below
            // have data behind them.
            ViewGroup cards = waitFor(() -> row.adapter == null ? null : row.grid);
            // The grid is measured and laid out at exactly 1920 by 400 pixels, so the children
            // read below are those it holds after a layout of that size.
            cards.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
            cards.layout(0, 0, 1920, 400);
            System.out.println("Dashboard of " + fetching.connectionInfoModel.friendly_name + ", movies:");
            for (int i = 0; i < cards.getChildCount(); i++) {
                View card = cards.getChildAt(i);
                System.out.println("  " + ((TextView) card.findViewById(R.id.text_name)).getText()
                        + " (" + ((TextView) card.findViewById(R.id.text_description)).getText() + ")");
            }
        }
    }

    /** Runs the app's main loop until the value is there. */
    private static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        // There are up to 1000 tries with a 10 ms sleep each, so about ten seconds of sleeping
        // plus idling time pass before it throws.
        for (int i = 0; i < 1000; i++) {
            T result = value.get();
            if (result != null) {
                return result;
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        throw new IllegalStateException("the app did not get there");
    }
}
