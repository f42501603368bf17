/*
 * A dialog base class that caches its window and decor view in onCreate and offers hideStatusBar,
 * which hides the status bar by the means the running API level supports.
 */
package com.renvato.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class WordCup2022BaseDialog extends Dialog {
    private Window window;
    /**
     * Assigned only in onCreate, so hideStatusBar must not be called before then on API 16 and
     * above, where it uses this view.
     */
    private View decorView;

    public WordCup2022BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public WordCup2022BaseDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        window = getWindow();
        decorView = getWindow().getDecorView();
    }

    public void hideStatusBar(){
        // ICE_CREAM_SANDWICH_MR1 is API 15: up to it the window fullscreen flag is used, API 16 to
        // 18 set the plain fullscreen UI flag, and KITKAT (19) and later use sticky immersive
        // mode.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else {
            // With IMMERSIVE_STICKY a swipe shows the bar only briefly, and the two LAYOUT flags
            // lay content out as if the bar were absent, so it does not jump when the bar appears.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }
}
