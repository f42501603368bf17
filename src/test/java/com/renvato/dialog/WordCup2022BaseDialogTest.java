/*
 * Checks that hideStatusBar, called on a WordCup2022BaseDialog that is already shown, sets four
 * full-screen and immersive system UI flags on the dialog window's decor view.
 */
package com.renvato.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WordCup2022BaseDialogTest {

    @Test
    public void hideStatusBarAfterCreateGoesFullScreenAndImmersive() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WordCup2022BaseDialog dialog = new WordCup2022BaseDialog(activity);
        // Showing the dialog creates it, so hideStatusBar runs after creation.
        dialog.show();

        dialog.hideStatusBar();

        int expected = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN;
        // Masking with expected checks only these four bits, so other flags on the decor view do
        // not fail the test.
        assertEquals(expected, dialog.getWindow().getDecorView().getSystemUiVisibility() & expected);
    }
}
