/*
 * Checks the CastOptions that WordCup2022CastOptionsProvider returns. By default they target
 * WordCup2022Casty.receiverId and send both the notification and the expanded controls to
 * WordCup2022ExpandedControlsActivity. When WordCup2022Casty.customCastOptions is set, that object
 * is returned as it is.
 */
package com.renvato.cast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WordCup2022CastOptionsProviderTest {

    /**
     * The custom options are static, so they are cleared after each test to keep them from
     * reaching the others.
     */
    @After
    public void clearCustomOptions() {
        WordCup2022Casty.customCastOptions = null;
    }

    @Test
    public void defaultsTargetTheReceiverWithCompactPlaybackAndStopButtons() {
        CastOptions options = new WordCup2022CastOptionsProvider().getCastOptions(RuntimeEnvironment.getApplication());

        assertEquals(WordCup2022Casty.receiverId, options.getReceiverApplicationId());
        NotificationOptions notification = options.getCastMediaOptions().getNotificationOptions();
        // The notification actions are checked by index: play/pause at 1 and stop casting at 3.
        assertEquals("com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK", notification.getActions().get(1));
        assertEquals("com.google.android.gms.cast.framework.action.STOP_CASTING", notification.getActions().get(3));
        // The compact notification shows the actions at these indices, here play/pause and stop.
        assertArrayEquals(new int[] {1, 3}, notification.getCompatActionIndices());
        assertEquals(WordCup2022ExpandedControlsActivity.class.getName(), notification.getTargetActivityClassName());
        assertEquals(WordCup2022ExpandedControlsActivity.class.getName(),
                options.getCastMediaOptions().getExpandedControllerActivityClassName());
    }

    @Test
    public void customOptionsWin() {
        WordCup2022Casty.customCastOptions = new CastOptions.Builder().setReceiverApplicationId("ABCD1234").build();
        // assertSame, not assertEquals: the provider must return that very object, not a copy.
        assertSame(WordCup2022Casty.customCastOptions,
                new WordCup2022CastOptionsProvider().getCastOptions(RuntimeEnvironment.getApplication()));
    }
}
