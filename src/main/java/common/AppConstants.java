package common;

public class AppConstants {
    /** The player label that means no external player: the stream goes to whatever app opens it. */
    public static final String DEFAULT_PLAYER = "Default Player";
}
