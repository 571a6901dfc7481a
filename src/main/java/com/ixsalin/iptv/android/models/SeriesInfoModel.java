package com.ixsalin.iptv.android.models;

/** The seasons and episodes of one series, as the player API's get_series_info gives them. */
public class SeriesInfoModel {

    /** One episode; it plays from {url}/series/{user}/{pass}/{id}.{container_extension}. */
    public static class Episodes extends BaseModel {
        public String id;
        public String title;
        public int season;
        public String container_extension;
        public String movie_image;
        public boolean watched;

        public String getTitle() {
            return title;
        }

        public int getSeason() {
            return season;
        }

        public String getMovie_image() {
            return movie_image;
        }

        public boolean isWatched() {
            return watched;
        }
    }

    public static class Seasons extends BaseModel {
    }
}
