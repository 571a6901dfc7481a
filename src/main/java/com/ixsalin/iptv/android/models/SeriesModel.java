/*
 * Holds one series as Gson parses it from the player API, together with the connection it belongs
 * to and its favourite and parental_control flags. name starts as an empty string, so it stays
 * non-null when the JSON leaves it out.
 */
package com.ixsalin.iptv.android.models;

import com.google.gson.annotations.SerializedName;

/** A series of a connection, with the fields of the player API's get_series. */
public class SeriesModel extends BaseModel {
    public long num;
    public String name = "";
    public String series_id;
    /**
     * Gson fills stream_icon from either "stream_icon" or "cover". If both keys appear in one
     * object, the later one wins.
     */
    @SerializedName(value = "stream_icon", alternate = "cover")
    public String stream_icon;
    public String category_id;
    public String category_name;
    public String last_modified;
    public long connection_id;
    public boolean favourite;
    public boolean parental_control;

    public long getNum() {
        return num;
    }

    public String getName() {
        return name;
    }

    public String getSeries_id() {
        return series_id;
    }

    public String getStream_icon() {
        return stream_icon;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public long getConnection_id() {
        return connection_id;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public boolean isParental_control() {
        return parental_control;
    }
}
