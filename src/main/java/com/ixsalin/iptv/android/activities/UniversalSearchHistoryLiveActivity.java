/*
 * Keeps the connection and media type from its intent and hosts one list fragment, which gets
 * every intent extra as its arguments, to show them.
 */
package com.ixsalin.iptv.android.activities;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.ixsalin.iptv.android.fragments.MovieSeriesListFragment;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;

/** The recent movies and series of a connection (extras "connectionInfoModel", "media_type" = "universal_history"). */
public class UniversalSearchHistoryLiveActivity extends FragmentActivity {
    public ConnectionInfoModel connectionInfoModel;
    public String mediaType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectionInfoModel = (ConnectionInfoModel) getIntent().getSerializableExtra("connectionInfoModel");
        mediaType = getIntent().getStringExtra("media_type");
        // Only a first creation adds the fragment. After recreation the fragment manager has
        // already restored it, and a second add would stack another list.
        if (savedInstanceState == null) {
            MovieSeriesListFragment fragment = new MovieSeriesListFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
