package com.ixsalin.iptv.android.models;

import java.io.Serializable;

/** One provider account the app connects to; it travels between screens as the "connectionInfoModel" extra. */
public class ConnectionInfoModel implements Serializable {
    public long uid;
    public String friendly_name;
    public String domain_url;
    public String username;
    public String password;
    public String type;

    public long getUid() {
        return uid;
    }

    public String getFriendly_name() {
        return friendly_name;
    }

    public String getDomain_url() {
        return domain_url;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getType() {
        return type;
    }
}
