/*
 * Shows the parental PIN prompt and hands the result to a Dialogs.ParentalCallback; when OK is
 * pressed, the typed digits are checked against the PIN stored in the app's preferences.
 */
package helpers;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Toast;

import com.ixsalin.iptv.android.MyApplication;

public class DialogHelper {

    /**
     * Asks for the parental PIN. The PIN of the app's settings passes (onVerified); another one is
     * refused with a message; Cancel reports onCancel.
     */
    public static void showParentalDialog(Context context, Dialogs.ParentalCallback callback) {
        EditText pinInput = new EditText(context);
        // A number keypad whose digits are masked as they are typed.
        pinInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("Parental control")
                .setMessage("Enter your PIN")
                .setView(pinInput)
                .create();
        // A wrong PIN only shows a toast and never calls the callback. As with any AlertDialog
        // button, the dialog then closes, so the user must open it again to retry.
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", (d, which) -> {
            if (pinInput.getText().toString().equals(MyApplication.getInstance().getPrefManager().getParentalPin())) {
                callback.onVerified(dialog);
            } else {
                Toast.makeText(context, "Wrong PIN", Toast.LENGTH_SHORT).show();
            }
        });
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", (d, which) -> callback.onCancel(dialog));
        dialog.show();
    }
}
