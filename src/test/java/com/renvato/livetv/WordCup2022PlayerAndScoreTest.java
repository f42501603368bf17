/*
 * Checks the ExoPlayer screen fed a server row's HLS URL, and the score button's WebView. The
 * player test launches home first so that the WordCup2022ApiRes URLs are filled. It then builds
 * the player screen from an intent carrying urltv2 under "urls" and waits until the playlist is
 * read or an error is raised. Finally it checks that pausing and stopping the activity leaves the
 * player idle.
 */
package com.renvato.livetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.renvato.models.WordCup2022ApiRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WordCup2022PlayerAndScoreTest {

    @Test
    public void playerScreenPreparesTheHlsStreamOfAServerRow() throws Exception {
        AppTestSupport.launchHome();
        Intent intent = new Intent().putExtra("urls", WordCup2022ApiRes.urltv2);
        ActivityController<WordCup2022TVExoPlayer> controller = Robolectric.buildActivity(WordCup2022TVExoPlayer.class, intent).setup();
        // The player view can be absent right after setup, so the wait ends once it exists.
        AppTestSupport.idleUntil(() -> controller.get().findViewById(R.id.player_view) != null);
        Player player = ((StyledPlayerView) controller.get().findViewById(R.id.player_view)).getPlayer();

        assertEquals(WordCup2022ApiRes.urltv2, player.getCurrentMediaItem().localConfiguration.uri.toString());
        // The playlist has been fetched and read once the timeline holds it.
        AppTestSupport.idleUntil(() -> !player.getCurrentTimeline().isEmpty() || player.getPlayerError() != null);
        // The wait above also ends on an error, so this check tells a read playlist apart from a
        // failed one.
        assertNull(player.getPlayerError());

        // Taking the activity through pause and stop must bring the player back to STATE_IDLE.
        controller.pause().stop();
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
    }

    @Test
    public void scoreButtonShowsTheScorePage() throws Exception {
        WebView web = AppTestSupport.openFromHomeButton(R.id.tv_score, WordCup2022WebFootbool.class).findViewById(R.id.webView);
        // The score screen's WebView must have loaded the scoreurl from the feed.
        assertEquals(WordCup2022ApiRes.scoreurl, shadowOf(web).getLastLoadedUrl());
    }
}
