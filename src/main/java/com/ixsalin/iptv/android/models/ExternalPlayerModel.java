package com.ixsalin.iptv.android.models;

/** An installed player app that the long-press menu offers by its package name. */
public class ExternalPlayerModel {
    public String player_package_name;

    public String getPlayer_package_name() {
        return player_package_name;
    }
}
