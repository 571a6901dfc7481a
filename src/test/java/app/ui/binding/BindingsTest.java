/*
 * Inflates each generated view binding under Robolectric and checks, by identity, that one of its
 * fields is the very view the root returns for the matching id.
 */
package app.ui.binding;

import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;

import com.b3stinc.droid.player.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each binding inflates its own layout and binds its fields to the views of that layout. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    /**
     * Built from the Robolectric application, so layouts and ids resolve against the app's
     * resources.
     */
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void everyBindingInflatesAndBindsItsLayout() {
        DashboardBinding purple = DashboardBinding.inflate(inflater);
        // Field names need not match ids: tickerText is bound to txttickertext.
        assertSame(purple.getRoot().findViewById(R.id.txttickertext), purple.tickerText);

        EighteenDashboardBinding eighteen = EighteenDashboardBinding.inflate(inflater);
        assertSame(eighteen.getRoot().findViewById(R.id.vodserieshg), eighteen.vodSeriesGrid);

        FragmentDashboardNineBinding nine = FragmentDashboardNineBinding.inflate(inflater);
        // This id comes from the R class of the com.vastads.vastads package, not from the app's.
        assertSame(nine.getRoot().findViewById(com.vastads.vastads.R.id.texture_view), nine.textureView);

        FragmentFourteenDashboardBinding fourteen = FragmentFourteenDashboardBinding.inflate(inflater);
        // This is the same id as in the eighteen layout, but here the field keeps the id's
        // spelling.
        assertSame(fourteen.getRoot().findViewById(R.id.vodserieshg), fourteen.vodserieshg);

        MovieSeriesDetailBinding detail = MovieSeriesDetailBinding.inflate(inflater);
        assertSame(detail.getRoot().findViewById(R.id.tv_name), detail.tvName);

        SixteenDashboardBinding sixteen = SixteenDashboardBinding.inflate(inflater);
        // The suffix 2 belongs only to the field's name; the field still maps to txttickertext.
        assertSame(sixteen.getRoot().findViewById(R.id.txttickertext), sixteen.txttickertext2);

        SpeedTestBinding speed = SpeedTestBinding.inflate(inflater);
        assertSame(speed.getRoot().findViewById(R.id.uploadTextView), speed.uploadText);
    }
}
