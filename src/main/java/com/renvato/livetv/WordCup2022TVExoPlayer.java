/*
 * Shows WordCup2022TVExoPlayerFragment in a window without the status bar, handing it the "urls"
 * extra as its stream URL.
 */
package com.renvato.livetv;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.renvato.fragment.WordCup2022TVExoPlayerFragment;

/**
 * Plays the stream of the "urls" extra full screen.
 */
public class WordCup2022TVExoPlayer extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_tv_exoplayer);
        // Only on first creation: after recreation the fragment manager restores the fragment, and
        // replacing again would start a second player.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.player_container, WordCup2022TVExoPlayerFragment.newInstance(getIntent().getStringExtra("urls")))
                    .commit();
        }
    }
}
