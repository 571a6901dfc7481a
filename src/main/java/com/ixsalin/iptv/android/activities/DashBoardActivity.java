/*
 * Reads the connection from its intent and shows the dashboard fragment, passing it every intent
 * extra, plus a second fragment that is added without a view container.
 */
package com.ixsalin.iptv.android.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixsalin.iptv.android.fragments.DashboardFourteenFragment;
import com.ixsalin.iptv.android.fragments.netflix.NetflixEpisodeRow;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;

/** The home screen of a connection (extra "connectionInfoModel"). */
public class DashBoardActivity extends FragmentActivity {
    public ConnectionInfoModel connectionInfoModel;
    public Fragment currentFragment;
    public NetflixEpisodeRow episodeRow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectionInfoModel = (ConnectionInfoModel) getIntent().getSerializableExtra("connectionInfoModel");
        currentFragment = new DashboardFourteenFragment();
        // The fragment gets all the extras as its arguments, so it sees the same
        // connectionInfoModel the activity read.
        currentFragment.setArguments(getIntent().getExtras());
        episodeRow = new NetflixEpisodeRow();
        // Commit is queued, so neither fragment is in the view tree when onCreate returns; replace
        // clears anything already in the content view.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, currentFragment)
                .add(episodeRow, "NetflixEpisodeRow").commit();
    }
}
