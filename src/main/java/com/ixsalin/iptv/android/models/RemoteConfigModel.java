package com.ixsalin.iptv.android.models;

/** The app's remote configuration: its name and whether and where favourites sync to the cloud. */
public class RemoteConfigModel {
    public String about_name;
    public String cloud_recent_fav;
    public String cloud_recent_fav_url;

    public String getAbout_name() {
        return about_name;
    }

    public String getCloud_recent_fav() {
        return cloud_recent_fav;
    }

    public String getCloud_recent_fav_url() {
        return cloud_recent_fav_url;
    }
}
