package helpers;

import android.view.View;

/** Animates a card's scale when it gains or loses focus. */
public class ViewAnimator {
    private static final long DURATION_MS = 150;

    public static void setScaleX(View view, float scale) {
        view.animate().scaleX(scale).setDuration(DURATION_MS).start();
    }

    public static void setScaleY(View view, float scale) {
        view.animate().scaleY(scale).setDuration(DURATION_MS).start();
    }
}
