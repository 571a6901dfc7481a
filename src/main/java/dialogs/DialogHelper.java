package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class DialogHelper {

    /** Told when the user confirms. */
    public interface ConfirmListener {
        void onConfirm(Dialog dialog);
    }

    /** Asks the user to confirm; OK tells the listener, Cancel closes the dialog. */
    public static void showConfirm(Context context, String message, ConfirmListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("Are you sure?")
                .setMessage(message)
                .setNegativeButton("Cancel", null)
                .create();
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", (d, which) -> listener.onConfirm(dialog));
        dialog.show();
    }
}
