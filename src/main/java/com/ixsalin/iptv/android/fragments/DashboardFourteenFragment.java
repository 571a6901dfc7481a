package com.ixsalin.iptv.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ixsalin.iptv.android.activities.MovieSeriesActivity;
import com.ixsalin.iptv.android.activities.RemindersActivity;
import com.ixsalin.iptv.android.activities.UniversalSearchHistoryLiveActivity;

import app.ui.binding.FragmentFourteenDashboardBinding;

/** The dashboard: the connection's movies in its row, and the buttons to movies, series, history and reminders. */
public class DashboardFourteenFragment extends MovieSeriesListFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentFourteenDashboardBinding binding = FragmentFourteenDashboardBinding.inflate(inflater, container, false);
        grid = binding.vodserieshg;
        // The spinner stops at the first layout after the movie row got its adapter.
        grid.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (adapter != null) {
                binding.progressLoadingVodSeries.setVisibility(View.GONE);
            }
        });
        binding.llMovies.setOnClickListener(v -> openScreen(MovieSeriesActivity.class, "movie"));
        binding.llSeries.setOnClickListener(v -> openScreen(MovieSeriesActivity.class, "series"));
        binding.llRecent.setOnClickListener(v -> openScreen(UniversalSearchHistoryLiveActivity.class, "universal_history"));
        binding.ivReminderList.setOnClickListener(v -> openScreen(RemindersActivity.class, "live"));
        return binding.getRoot();
    }
}
