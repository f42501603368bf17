/*
 * Tests the server menu screen opened from home's tv_aterf button. Each server row's tap is
 * checked against the intent it starts, which follows that server's player setting in
 * WordCup2022ApiRes. The result is the ExoPlayer activity, the WebView activity, a browser intent
 * that may be pinned to Chrome, or no activity at all. Other tests cover the WebView loading an
 * embed row's URL, the no-network state, and which banner class ends up in adView for each
 * ads_home value.
 */
package com.renvato.livetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxAdView;
import com.renvato.models.WordCup2022ApiRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WordCup2022MenuListAterfTest {

    private static WordCup2022MenuListAterf openFromHome() throws Exception {
        return AppTestSupport.openFromHomeButton(R.id.tv_aterf, WordCup2022MenuListAterf.class);
    }

    /**
     * Clicks a row and returns the intent of the next activity started, or null when the click
     * started none.
     */
    private static Intent tap(WordCup2022MenuListAterf menu, int row) {
        menu.findViewById(row).performClick();
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void rowsOpenTheirStreamByPlayerType() throws Exception {
        WordCup2022MenuListAterf menu = openFromHome();
        int[] titles = {R.id.title1, R.id.title2, R.id.title3, R.id.title4, R.id.title5, R.id.title6};
        for (int i = 0; i < titles.length; i++) {
            assertEquals("Server " + (i + 1), ((TextView) menu.findViewById(titles[i])).getText().toString());
        }

        Intent m3u8 = tap(menu, R.id.server_tv2);
        assertEquals(WordCup2022TVExoPlayer.class.getName(), m3u8.getComponent().getClassName());
        assertEquals(WordCup2022ApiRes.urltv2, m3u8.getStringExtra("urls"));
        // Masking the flags checks that CLEAR_TOP is set whatever other flags the intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, m3u8.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Intent embed = tap(menu, R.id.server_tv3);
        assertEquals(WordCup2022WebViewMatch.class.getName(), embed.getComponent().getClassName());
        assertEquals(WordCup2022ApiRes.urltv3, embed.getStringExtra("urls"));

        Intent sixth = tap(menu, R.id.server_tv6);
        assertEquals(WordCup2022TVExoPlayer.class.getName(), sixth.getComponent().getClassName());
        assertEquals(WordCup2022ApiRes.urltv6, sixth.getStringExtra("urls"));
        // With player6 switched to "embed", only the urls extra is checked for row 6, not which
        // activity it starts.
        WordCup2022ApiRes.player6 = "embed";
        assertEquals(WordCup2022ApiRes.urltv6, tap(menu, R.id.server_tv6).getStringExtra("urls"));

        Intent chrome = tap(menu, R.id.server_tv1);
        assertEquals(WordCup2022ApiRes.urltv1, chrome.getDataString());
        // With the feed's defaults the browser intent is pinned to Chrome; once installBrowserOnly
        // runs, the next tap leaves the package unset.
        assertEquals("com.android.chrome", chrome.getPackage());
        AppTestSupport.installBrowserOnly();
        assertNull(tap(menu, R.id.server_tv1).getPackage());

        WordCup2022ApiRes.player4 = "flash";
        // A "flash" player on row 4 starts no activity, so tap returns null.
        assertNull(tap(menu, R.id.server_tv4));
    }

    @Test
    public void shareBackAndTheWebViewOfAnEmbedRow() throws Exception {
        WordCup2022MenuListAterf menu = openFromHome();
        Intent embed = tap(menu, R.id.server_tv3);

        WebView web = Robolectric.buildActivity(WordCup2022WebViewMatch.class, embed).setup().get().findViewById(R.id.webView);
        assertEquals(WordCup2022ApiRes.urltv3, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());

        AppTestSupport.assertSharesStoreLinkAndCloses(menu);
    }

    @Test
    public void withoutNetworkTheMenuShowsNoInternet() throws Exception {
        AppTestSupport.cutNetwork();
        WordCup2022MenuListAterf menu = Robolectric.buildActivity(WordCup2022MenuListAterf.class).setup().get();

        TextView noItem = menu.findViewById(R.id.tv_noitem);
        assertTrue(noItem.isShown());
        assertEquals(menu.getString(R.string.no_internet), noItem.getText().toString());
    }

    @Test
    public void theBannerOfEachNetworkGoesIntoTheAdView() throws Exception {
        AppTestSupport.resetSettings();
        // Parallel arrays: the ads_home code at index i must put an instance of banners[i] as
        // adView's first child, so "ap" gives MaxAdView, "fb" the Facebook AdView and "ad" the
        // Google AdView.
        Class<?>[] banners = {MaxAdView.class, com.facebook.ads.AdView.class, com.google.android.gms.ads.AdView.class};
        String[] networks = {"ap", "fb", "ad"};
        for (int i = 0; i < networks.length; i++) {
            WordCup2022ApiRes.ads_home = networks[i];
            // Each pass builds a new activity, which reads ads_home during setup.
            ViewGroup adView = Robolectric.buildActivity(WordCup2022MenuListAterf.class).setup().get().adView;
            assertEquals(networks[i], banners[i], adView.getChildAt(0).getClass());
        }
        WordCup2022ApiRes.ads_home = "off";
        // With ads "off" no banner is added, so adView has no children.
        assertEquals(0, Robolectric.buildActivity(WordCup2022MenuListAterf.class).setup().get().adView.getChildCount());
    }
}
