// Stand-in for com.libsdk.utils.SkyRoundCornerLayout, a third-party rounded-corner container that no
// registry here serves: a plain FrameLayout, without the rounded clipping.
package com.libsdk.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SkyRoundCornerLayout extends FrameLayout {

    public SkyRoundCornerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
