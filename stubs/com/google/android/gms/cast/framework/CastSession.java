// Stand-in for Google's Cast framework session (play-services-cast-framework), which no registry
// here serves and which needs a cast device: it records the media it is asked to load.
package com.google.android.gms.cast.framework;

public class CastSession {
    public String loadedUrl;
    public String loadedTitle;

    public void load(String url, String title) {
        loadedUrl = url;
        loadedTitle = title;
    }
}
