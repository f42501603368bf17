/*
 * Runs as a JUnit test so that Robolectric can launch the home screen with native graphics at 411
 * by 891 dp. It prints every text that shownTexts collects from the window and draws the decor
 * view into a PNG. The bitmap takes the decor view's laid-out size, so the image covers the whole
 * window.
 */
package com.renvato.livetv;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start (start.sh): launches WordCup2022MainActivity on the feed that start.sh serves, prints
 * what the home screen shows and saves it as target/home.png. Not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class WordCup2022Start {

    @Test
    public void start() throws IOException {
        WordCup2022MainActivity activity = AppTestSupport.launchHome();
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        // shownTexts fills the list it is given, and that list is printed in its order.
        AppTestSupport.shownTexts(root, texts);
        System.out.println("Home screen shows:");
        for (String text : texts) {
            System.out.println("  " + text);
        }
        // Native graphics mode lets drawing into this ARGB_8888 bitmap produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so target must exist there; the stream is
        // closed by try-with-resources, and PNG is lossless, so quality 100 changes nothing.
        try (OutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/home.png");
    }
}
