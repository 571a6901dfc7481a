/*
 * Loads the connection's movies, series or recent items from AppDatabase off the main thread, then
 * hands them to a VodSeriesListAdapter4 bound to grid. Subclasses may replace onCreateView with
 * their own layout, but they must set grid, because the load reads it when it finishes. The
 * adapter field stays null until that load ends. Taps come back through onItemClick: episodes play
 * in the series player, and other items open MovieSeriesDetailFragment over the activity's content
 * view.
 */
package com.ixsalin.iptv.android.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.b3stinc.droid.player.R;
import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.database.AppDatabase;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.SeriesInfoModel;
import com.ixsalin.iptv.android.utils.UtilMethods;

import java.util.List;

import app.vod.VodSeriesListAdapter4;
import helpers.PlaybackHelper;
import tasks.BackgroundTask;

/**
 * A row of cards of the connection's movies, series or recent items (arguments "connectionInfoModel"
 * and "media_type": "movie", the default, "series" or "universal_history"), from AppDatabase.
 */
public class MovieSeriesListFragment extends Fragment implements VodSeriesListAdapter4.ItemActionListener {
    /** How many cards a row shows across. */
    public static int columnCount = 7;

    public ConnectionInfoModel connectionInfoModel;
    public String mediaType;
    public HorizontalGridView grid;
    public VodSeriesListAdapter4 adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        grid = new HorizontalGridView(inflater.getContext());
        // Width fills the parent, and the height is fixed at 240 dp converted to pixels.
        grid.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UtilMethods.dpToPx(240)));
        return grid;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Reading the arguments here keeps them working for subclasses that replace onCreateView.
        // requireArguments throws when none were set.
        connectionInfoModel = (ConnectionInfoModel) requireArguments().getSerializable("connectionInfoModel");
        // A missing "media_type" falls back to "movie", which the switch's default branch loads.
        mediaType = requireArguments().getString("media_type", "movie");
        // The activity is captured now because the task's callbacks run later, when
        // requireActivity would throw if the fragment had been detached.
        FragmentActivity activity = requireActivity();
        new BackgroundTask<Void, List<BaseModel>>() {
            @Override
            protected List<BaseModel> doInBackground(Void... voids) {
                AppDatabase database = AppDatabase.getInstance(activity);
                // Any media type other than "series" and "universal_history" loads movies.
                switch (mediaType) {
                    case "series":
                        return database.getSeries(connectionInfoModel.getUid());
                    case "universal_history":
                        return database.getRecent(connectionInfoModel.getUid());
                    default:
                        return database.getMovies(connectionInfoModel.getUid());
                }
            }

            @Override
            protected void onPostExecute(List<BaseModel> items) {
                adapter = new VodSeriesListAdapter4(activity, items, MovieSeriesListFragment.this, connectionInfoModel,
                        ContextCompat.getDrawable(activity, R.drawable.cover_vod), true, mediaType, grid);
                // Recent items keep the order the database returned; movies and series first go
                // through filterItems(null).
                if (!mediaType.equals("universal_history")) {
                    // Sorts the adapter's copy that filters read, then shows it in that order.
                    adapter.filterItems(null);
                }
                // The grid is the one onCreateView assigned, and the adapter was also given that
                // same grid.
                grid.setAdapter(adapter);
            }
        }.execute();
    }

    /** Starts another screen for this connection. */
    public void openScreen(Class<?> screen, String mediaType) {
        // The connection and the requested media type travel under the same keys this fragment
        // reads from its arguments, so a started screen can read them the same way.
        Intent intent = new Intent(requireActivity(), screen);
        intent.putExtra("connectionInfoModel", connectionInfoModel);
        intent.putExtra("media_type", mediaType);
        startActivity(intent);
    }

    /** Shows the details of items[position] over the screen that context is. */
    public void openDetails(Context context, ConnectionInfoModel connection, List<BaseModel> items, int position, String player) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("connectionInfoModel", connection);
        arguments.putSerializable("item", items.get(position));
        MovieSeriesDetailFragment detail = new MovieSeriesDetailFragment();
        detail.setArguments(arguments);
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, detail).addToBackStack(null).commit();
    }

    /** A tap plays an episode and opens the details of a movie or a series. */
    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, BaseModel item, int position) {
        // Episodes play at once with the package saved as the series player. Every other item is
        // looked up again in adapter.items at the given position rather than taken from item.
        if (item instanceof SeriesInfoModel.Episodes) {
            PlaybackHelper.play(requireActivity(), connectionInfoModel, item,
                    MyApplication.getInstance().getPrefManager().getSeriesPlayerPackage(), null, false);
        } else {
            openDetails(requireActivity(), connectionInfoModel, adapter.items, position, "");
        }
    }

    /**
     * Favourite changes and position selection need no handling in this row.
     */
    @Override
    public void onFavouriteChanged(int position) {
    }

    @Override
    public void onPositionSelected(int position) {
    }
}
