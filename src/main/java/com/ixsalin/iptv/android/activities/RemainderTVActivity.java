/*
 * Builds a live stream URL for the channel from its connection and stream id, and starts playing
 * it in a full-screen VideoView as soon as the activity is created.
 */
package com.ixsalin.iptv.android.activities;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.LiveChannelModelforsc;

import helpers.PlaybackHelper;

/** Plays a reminder's live channel (extra "currentPlayingChannel") full screen. */
public class RemainderTVActivity extends Activity {
    public VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConnectionInfoModel connection = (ConnectionInfoModel) getIntent().getSerializableExtra("connectionInfoModel");
        LiveChannelModelforsc channel = (LiveChannelModelforsc) getIntent().getSerializableExtra("currentPlayingChannel");
        videoView = new VideoView(this);
        setContentView(videoView);
        // The channel extra must be present, since a missing one throws on stream_id; the URL is
        // asked for with the "live" kind and the "ts" extension.
        videoView.setVideoURI(Uri.parse(PlaybackHelper.streamUrl(connection, "live", channel.stream_id, "ts")));
        videoView.start();
    }
}
