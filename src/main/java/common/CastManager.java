package common;

import com.google.android.gms.cast.framework.CastSession;

/** The cast session while one is connected, else null; cast options show only while it is set. */
public class CastManager {
    public static CastSession castSession;
}
