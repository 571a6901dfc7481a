/*
 * Shows a movie's or a series' name, category and poster from the serialized "item" argument,
 * which the list fragment's openDetails supplies. Any other item type leaves the layout as it was
 * inflated. Showing also writes the poster URL to a static field, so the value outlives this
 * fragment and each detail shown replaces it.
 */
package com.ixsalin.iptv.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.b3stinc.droid.player.R;
import com.bumptech.glide.Glide;
import com.ixsalin.iptv.android.models.SeriesModel;
import com.ixsalin.iptv.android.models.VodModel;

import app.ui.binding.MovieSeriesDetailBinding;

/** The details of a movie or a series (argument "item"): its name, category and poster. */
public class MovieSeriesDetailFragment extends Fragment {
    /** The cover of the item shown last, which episode and season cards show. */
    public static String coverImageUrl;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MovieSeriesDetailBinding binding = MovieSeriesDetailBinding.inflate(inflater, container, false);
        // requireArguments throws IllegalStateException when the fragment was created without
        // arguments.
        Object item = requireArguments().getSerializable("item");
        if (item instanceof VodModel) {
            VodModel movie = (VodModel) item;
            show(binding, movie.getName(), movie.getCategory_name(), movie.getStream_icon());
        } else if (item instanceof SeriesModel) {
            SeriesModel series = (SeriesModel) item;
            show(binding, series.getName(), series.getCategory_name(), series.getStream_icon());
        }
        return binding.getRoot();
    }

    private void show(MovieSeriesDetailBinding binding, String name, String category, String posterUrl) {
        coverImageUrl = posterUrl;
        binding.tvName.setText(name);
        binding.tvGenre.setText(category);
        // The same cover drawable stands in while the poster loads and when the load fails.
        Glide.with(this).load(posterUrl).placeholder(R.drawable.cover_vod).error(R.drawable.cover_vod).into(binding.ivPoster);
    }
}
