package com.ixsalin.iptv.android.models.mode_code;

/** The account's sources per media type; a section is null where the account has none. */
public class ServerInfo {
    public Section livetv;
    public Section movie;
    public Section show;
    public Section jsonMember247;

    /** A source: an "Xtream" account, whose status says whether it is active, or a playlist at m3url. */
    public static class Section {
        public String type;
        public boolean status;
        public String m3url;
    }
}
