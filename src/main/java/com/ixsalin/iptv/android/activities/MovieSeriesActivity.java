/*
 * Reads the connection and the saved parental PIN, then hosts a list fragment that receives all
 * intent extras as its arguments.
 */
package com.ixsalin.iptv.android.activities;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.fragments.MovieSeriesListFragment;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;

/** The movies or the series (extra "media_type") of a connection (extra "connectionInfoModel"). */
public class MovieSeriesActivity extends FragmentActivity {
    public ConnectionInfoModel connectionInfoModel;
    public String parentalPin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectionInfoModel = (ConnectionInfoModel) getIntent().getSerializableExtra("connectionInfoModel");
        // The PIN is read once, when the activity is created, so a PIN changed later is seen only
        // after the activity is created again.
        parentalPin = MyApplication.getInstance().getPrefManager().getParentalPin();
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would show two lists.
        if (savedInstanceState == null) {
            MovieSeriesListFragment fragment = new MovieSeriesListFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
