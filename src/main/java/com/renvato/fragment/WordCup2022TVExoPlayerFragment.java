/*
 * Plays one URL in a StyledPlayerView and owns an ExoPlayer only between onStart and onStop.
 * newInstance stores the URL in the fragment arguments, and each onStart reads it back, builds a
 * player, binds it to the view and starts loading. Each onStop unbinds and releases that player.
 * Taps on the view's full-screen button go out on WordCup2022GlobalBus as a FullScreen event
 * carrying the new state.
 */
package com.renvato.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.renvato.livetv.R;
import com.renvato.util.WordCup2022Events;
import com.renvato.util.WordCup2022GlobalBus;

/**
 * Plays one stream URL (HLS .m3u8 or progressive). Its full-screen button posts a FullScreen
 * event, which the hosting screen answers.
 */
public class WordCup2022TVExoPlayerFragment extends Fragment {
    /**
     * The key under which newInstance stores the URL and onStart reads it back.
     */
    private static final String ARG_URL = "url";

    private StyledPlayerView playerView;
    private ExoPlayer player;

    /**
     * The URL travels in the arguments Bundle rather than a constructor, so it is still there when
     * the system recreates the fragment.
     */
    public static WordCup2022TVExoPlayerFragment newInstance(String url) {
        WordCup2022TVExoPlayerFragment fragment = new WordCup2022TVExoPlayerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        playerView = (StyledPlayerView) inflater.inflate(R.layout.fragment_tv_exoplayer, container, false);
        playerView.setFullscreenButtonClickListener(new StyledPlayerView.FullscreenButtonClickListener() {
            @Override
            public void onFullscreenButtonClick(boolean isFullScreen) {
                WordCup2022Events.FullScreen event = new WordCup2022Events.FullScreen();
                event.setFullScreen(isFullScreen);
                WordCup2022GlobalBus.getBus().post(event);
            }
        });
        return playerView;
    }

    @Override
    public void onStart() {
        super.onStart();
        player = new ExoPlayer.Builder(requireContext()).build();
        playerView.setPlayer(player);
        // A missing argument falls back to an empty string rather than null.
        player.setMediaItem(MediaItem.fromUri(Uri.parse(requireArguments().getString(ARG_URL, ""))));
        player.setPlayWhenReady(true);
        // Because play-when-ready is set before prepare, playback begins as soon as enough is
        // buffered.
        player.prepare();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The view is unbound before the player is released, so it never keeps a released player;
        // player stays null until the next onStart.
        playerView.setPlayer(null);
        player.release();
        player = null;
    }
}
