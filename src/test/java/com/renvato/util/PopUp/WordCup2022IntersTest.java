/*
 * Clicks the home screen's live-list button under Robolectric with ads_home set to a network code
 * ("ad", "fb" or "ap") or with offline mode on. Each test checks that WordCup2022ListFootball is
 * started exactly once, whether the ad failed, was never loaded or was skipped. The tests share
 * static state: ads_home, WordCup2022Inters.retryAttempt and WordCup2022MyApps.offlineMode. Each
 * test sets the values it relies on before clicking. Where a loading dialog appears, the test runs
 * the main looper until the dialog closes and only then looks for the started activity.
 */
package com.renvato.util.PopUp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.renvato.livetv.AppTestSupport;
import com.renvato.livetv.R;
import com.renvato.livetv.WordCup2022ListFootball;
import com.renvato.livetv.WordCup2022MainActivity;
import com.renvato.models.WordCup2022ApiRes;
import com.renvato.util.WordCup2022MyApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * A tap that opens a screen first tries the interstitial of ads_home's network; the screen opens
 * once the ad is closed, fails or never loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class WordCup2022IntersTest {

    /**
     * ads_home is assigned after the launch, so this is the value in place when the test later
     * clicks.
     */
    private static WordCup2022MainActivity homeWithAds(String network) throws Exception {
        WordCup2022MainActivity home = AppTestSupport.launchHome();
        WordCup2022ApiRes.ads_home = network;
        return home;
    }

    /**
     * A null intent here means nothing was started, and the test then fails with an exception on
     * getComponent.
     */
    private static void assertOpenedLiveList(Intent intent) {
        assertEquals(WordCup2022ListFootball.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void admobWithNoLoadedAdOpensTheScreenAtOnce() throws Exception {
        WordCup2022MainActivity home = homeWithAds("ad");
        // Lets the preload run to its end before the click, so the click finds no loaded ad and
        // has to start the screen at once.
        WordCup2022Inters.LoadInterMediationAds(home);
        AppTestSupport.idleUntil(() -> true);

        home.findViewById(R.id.tv_live).performClick();
        assertOpenedLiveList(shadowOf(home).getNextStartedActivity());
        // A second started activity would mean two paths both opened the list, so the null check
        // pins the count to exactly one.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void audienceNetworkFailureClosesTheDialogAndOpensTheScreen() throws Exception {
        WordCup2022MainActivity home = homeWithAds("fb");
        home.findViewById(R.id.tv_live).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());

        AppTestSupport.idleUntil(() -> !loading.isShowing());
        assertOpenedLiveList(shadowOf(home).getNextStartedActivity());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void appLovinFailureOpensTheScreenOnceThoughItsRetriesFail() throws Exception {
        WordCup2022MainActivity home = homeWithAds("ap");
        // Resets the counter, because it is static and would otherwise carry over from an earlier
        // test.
        WordCup2022Inters.retryAttempt = 0;
        home.findViewById(R.id.tv_live).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());

        AppTestSupport.idleUntil(() -> !loading.isShowing());
        assertOpenedLiveList(shadowOf(home).getNextStartedActivity());
        // The delayed retries, 2, 4 and 8 s apart, fail as well.
        long end = System.currentTimeMillis() + 20000;
        // Each pass moves the looper clock forward 2 s. The retries at 2, 4 and 8 s add up to 14
        // s, so they need at least seven passes. The 50 ms sleep lets work from other threads post
        // back, and the 20 s wall-clock limit ends the loop if the retries stall.
        while (WordCup2022Inters.retryAttempt < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Thread.sleep(50);
        }
        assertTrue(WordCup2022Inters.retryAttempt >= 3);
        // None of the failing retries may start the screen a second time.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void offlineModeOpensTheScreenWithoutAnAd() throws Exception {
        WordCup2022MainActivity home = homeWithAds("fb");
        WordCup2022MyApps.offlineMode = true;
        home.findViewById(R.id.tv_live).performClick();

        assertOpenedLiveList(shadowOf(home).getNextStartedActivity());
        // A null here shows that offline mode skipped the loading dialog entirely.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
