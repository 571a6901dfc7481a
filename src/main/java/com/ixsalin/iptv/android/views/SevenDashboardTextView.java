package com.ixsalin.iptv.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** One menu entry of the dashboard nine layout. */
public class SevenDashboardTextView extends TextView {

    public SevenDashboardTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
