/*
 * Builds the sixteen dashboard from its own layout instead of the plain grid that the parent list
 * fragment creates. The layout's row becomes the grid that the parent's onViewCreated fills with
 * the connection's cards, and three buttons open the movie, series and history screens for the
 * same connection through openScreen.
 */
package com.ixsalin.iptv.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ixsalin.iptv.android.activities.MovieSeriesActivity;
import com.ixsalin.iptv.android.activities.UniversalSearchHistoryLiveActivity;

import app.ui.binding.SixteenDashboardBinding;

/** The sixteen dashboard: the connection's movies in its row, and the buttons to movies, series and history. */
public class DashboardSixTeenFragment extends MovieSeriesListFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SixteenDashboardBinding binding = SixteenDashboardBinding.inflate(inflater, container, false);
        // grid must be set before returning, because the parent's background load later hands it
        // to the adapter and calls setAdapter on it.
        grid = binding.vodserieshg2;
        binding.llMovies2.setOnClickListener(v -> openScreen(MovieSeriesActivity.class, "movie"));
        binding.llSeries2.setOnClickListener(v -> openScreen(MovieSeriesActivity.class, "series"));
        binding.llRecent2.setOnClickListener(v -> openScreen(UniversalSearchHistoryLiveActivity.class, "universal_history"));
        return binding.getRoot();
    }
}
