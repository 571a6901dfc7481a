package com.ixsalin.iptv.android.models;

/**
 * A category of a connection, as the player API lists it (category_id, category_name), and as a
 * row of the browse screen's menu: its media type ("live", "movie" or "series") and whether the
 * menu shows it.
 */
public class MenuModel extends BaseModel {
    public long connection_id;
    public String category_id;
    public String category_name;
    public String media_type;
    public boolean shown;
}
