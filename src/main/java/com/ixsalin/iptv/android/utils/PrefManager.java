package com.ixsalin.iptv.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixsalin.iptv.android.models.RemoteConfigModel;

import common.AppConstants;

/**
 * The app's settings, in the "settings" shared preferences: the default player of movies and of
 * series, the sort mode of each (1 number, 2 date added, 3 A-Z, 4 Z-A), the remote configuration
 * and the parental PIN (empty: parental control off).
 */
public class PrefManager {
    private final SharedPreferences preferences;

    public PrefManager(Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public String getVodPlayerPackage() {
        return preferences.getString("vod_player_package", AppConstants.DEFAULT_PLAYER);
    }

    public String getSeriesPlayerPackage() {
        return preferences.getString("series_player_package", AppConstants.DEFAULT_PLAYER);
    }

    public int getVodSortMode() {
        return preferences.getInt("vod_sort_mode", 2);
    }

    public int getSeriesSortMode() {
        return preferences.getInt("series_sort_mode", 2);
    }

    public String getParentalPin() {
        return preferences.getString("parental_pin", "");
    }

    public RemoteConfigModel getRemoteConfig() {
        RemoteConfigModel config = new RemoteConfigModel();
        config.about_name = preferences.getString("about_name", "");
        config.cloud_recent_fav = preferences.getString("cloud_recent_fav", "false");
        config.cloud_recent_fav_url = preferences.getString("cloud_recent_fav_url", "");
        return config;
    }
}
