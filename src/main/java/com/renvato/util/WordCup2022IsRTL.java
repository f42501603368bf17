package com.renvato.util;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

public class WordCup2022IsRTL {

    /**
     * Lays the activity out right-to-left when the current locale is written right-to-left.
     */
    public static void ifSupported(Activity activity) {
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            activity.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }
}
