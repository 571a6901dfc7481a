/*
 * Holds one movie as parsed from the player API, along with the connection it belongs to and its
 * favourite and parental-control flags. DIFF_CALLBACK lets list adapters compare two lists of
 * movies: rows match by stream_id, and a matched row counts as changed only when its name or
 * favourite flag differs.
 */
package com.ixsalin.iptv.android.models;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

/** A movie of a connection, with the fields of the player API's get_vod_streams. */
public class VodModel extends BaseModel {
    public long num;
    /**
     * The empty default lets areContentsTheSame call equals on name when the JSON left it out. A
     * null assigned explicitly would still throw there.
     */
    public String name = "";
    public String stream_id;
    public String stream_icon;
    public String category_id;
    public String category_name;
    public String added;
    public String container_extension;
    public long connection_id;
    public boolean favourite;
    public boolean parental_control;

    public static DiffUtil.ItemCallback<VodModel> DIFF_CALLBACK = new DiffUtil.ItemCallback<VodModel>() {
        @Override
        public boolean areItemsTheSame(@NonNull VodModel oldItem, @NonNull VodModel newItem) {
            // Objects.equals treats two null stream ids as the same item.
            return Objects.equals(oldItem.stream_id, newItem.stream_id);
        }

        @Override
        public boolean areContentsTheSame(@NonNull VodModel oldItem, @NonNull VodModel newItem) {
            // Other fields, such as the icon or category, do not count. For example, the same
            // stream_id and name with favourite going from false to true returns false, so the row
            // rebinds.
            return oldItem.name.equals(newItem.name) && oldItem.favourite == newItem.favourite;
        }
    };

    public long getNum() {
        return num;
    }

    public String getName() {
        return name;
    }

    public String getStream_id() {
        return stream_id;
    }

    public String getStream_icon() {
        return stream_icon;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getAdded() {
        return added;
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
