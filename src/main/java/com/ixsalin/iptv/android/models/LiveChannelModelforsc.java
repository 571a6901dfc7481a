package com.ixsalin.iptv.android.models;

import java.io.Serializable;

/** A reminder: a programme (title, start and end in epoch milliseconds) on a live channel of a connection. */
public class LiveChannelModelforsc implements Serializable {
    public long uid;
    public long connection_id;
    public String name;
    public String stream_id;
    public String programme_title;
    public long start_time;
    public long end_time;

    public long getUid() {
        return uid;
    }
}
