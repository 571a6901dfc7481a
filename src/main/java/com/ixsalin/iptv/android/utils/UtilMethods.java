package com.ixsalin.iptv.android.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UtilMethods {

    public static int getScreenWidth(Context context) {
        Resources resources = context == null ? Resources.getSystem() : context.getResources();
        return resources.getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    /** Parental control is on once a PIN is set. */
    public static boolean isParentalEnabled(String parentalPin) {
        return parentalPin != null && !parentalPin.isEmpty();
    }

    /** The player API's date (Unix seconds) as "dd-MMM-yyyy HH:mm:ss"; any other value comes back as it is. */
    public static String formatDate(String unixSeconds) {
        try {
            return new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault()).format(new Date(Long.parseLong(unixSeconds) * 1000));
        } catch (NumberFormatException e) {
            return String.valueOf(unixSeconds);
        }
    }
}
