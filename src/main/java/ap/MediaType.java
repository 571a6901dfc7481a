package ap;

/** The kinds of content a category belongs to, with the "media_type" value of each. */
public enum MediaType {
    CHANNEL("live"), VOD("movie"), SHOW("series"), CHANNEL_247("24_7");

    public final String key;

    MediaType(String key) {
        this.key = key;
    }

    /** The media type of a "media_type" value. */
    public static MediaType of(String key) {
        for (MediaType type : values()) {
            if (type.key.equals(key)) {
                return type;
            }
        }
        throw new IllegalArgumentException(key);
    }
}
