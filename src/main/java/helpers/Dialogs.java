package helpers;

import android.app.Dialog;

public class Dialogs {

    /** Told whether the parental PIN dialog was passed or cancelled. */
    public interface ParentalCallback {
        void onCancel(Dialog dialog);

        void onVerified(Dialog dialog);
    }
}
