package helpers;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;

import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.SeriesInfoModel;
import com.ixsalin.iptv.android.models.VodModel;

import common.CastManager;

/** Plays a movie or an episode of a connection, on this device or on the cast session. */
public class PlaybackHelper {

    public static boolean isLargeScreen(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Opens the item's stream URL: in the given player when it is a package name (it holds a dot),
     * else in whatever app handles the URL. Items other than a movie or an episode do not play.
     */
    public static void play(Context context, ConnectionInfoModel connection, BaseModel item, String player, Bundle extras, boolean newTask) {
        String url = getStreamUrl(connection, item);
        if (url == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (player != null && player.contains(".")) {
            intent.setPackage(player);
        }
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Loads the item's stream URL and title into the cast session. */
    public static void playWithCast(Context context, ConnectionInfoModel connection, BaseModel item) {
        String url = getStreamUrl(connection, item);
        if (url != null && CastManager.castSession != null) {
            String title = item instanceof VodModel ? ((VodModel) item).getName() : ((SeriesInfoModel.Episodes) item).getTitle();
            CastManager.castSession.load(url, title);
        }
    }

    /** The player API's stream URL of a movie or an episode, else null. */
    public static String getStreamUrl(ConnectionInfoModel connection, BaseModel item) {
        if (item instanceof VodModel) {
            VodModel movie = (VodModel) item;
            return streamUrl(connection, "movie", movie.getStream_id(), movie.container_extension);
        } else if (item instanceof SeriesInfoModel.Episodes) {
            SeriesInfoModel.Episodes episode = (SeriesInfoModel.Episodes) item;
            return streamUrl(connection, "series", episode.id, episode.container_extension);
        }
        return null;
    }

    /** {url}/{kind}/{user}/{pass}/{id}.{extension}, kind being live, movie or series. */
    public static String streamUrl(ConnectionInfoModel connection, String kind, String id, String extension) {
        return connection.getDomain_url() + "/" + kind + "/" + connection.getUsername() + "/"
                + connection.getPassword() + "/" + id + "." + extension;
    }
}
