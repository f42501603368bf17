/*
 * Tests the live-matches list opened from the home screen's tv_live button. One test walks the
 * list through loading five matches, opening details for a tapped row, refreshing onto a one-match
 * feed, sharing and closing. The other starts the screen with strict on and the network cut,
 * checks the no-internet text, then reconnects and refreshes. The refresh reads
 * WordCup2022ApiRes.listlive, so each test points it at one-match.json before calling the refresh
 * helper.
 */
package com.renvato.livetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvato.models.WordCup2022ApiRes;
import com.renvato.models.WordCup2022TrackTvHame;
import com.renvato.util.WordCup2022MyApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WordCup2022ListFootballTest {

    private static WordCup2022ListFootball openFromHome() throws Exception {
        return AppTestSupport.openFromHomeButton(R.id.tv_live, WordCup2022ListFootball.class);
    }

    @Test
    public void liveListLoadsRefreshesOpensDetailsSharesAndCloses() throws Exception {
        WordCup2022ListFootball screen = openFromHome();
        RecyclerView list = screen.findViewById(R.id.recViewTv);
        // The list fills after setup; waiting for row 0 to be bound makes the count read loaded
        // data.
        AppTestSupport.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("France", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_home)).getText().toString());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent details = shadowOf(screen).getNextStartedActivity();
        // The started component must be the details activity, and its live1 extra carries the
        // tapped row, Spain at row 1.
        assertEquals(WordCup2022DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Spain", details.<WordCup2022TrackTvHame>getParcelableExtra("live1").getHome());

        WordCup2022ApiRes.listlive = AppTestSupport.FEED + "one-match.json";
        AppTestSupport.assertRefreshShowsOneMatch(screen);

        AppTestSupport.assertSharesStoreLinkAndCloses(screen);
    }

    @Test
    public void withoutNetworkTheListShowsNoInternetUntilARefreshOnline() throws Exception {
        // Nothing is launched first here, so the settings are reset and strict is set by hand
        // before the screen reads them.
        AppTestSupport.resetSettings();
        WordCup2022MyApps.strict = true;
        Runnable reconnect = AppTestSupport.cutNetwork();
        WordCup2022ListFootball screen = Robolectric.buildActivity(WordCup2022ListFootball.class).setup().get();

        TextView noItem = screen.findViewById(R.id.tv_noitem);
        assertTrue(noItem.isShown());
        assertEquals(screen.getString(R.string.no_internet), noItem.getText().toString());

        // Reconnecting, serving the feed and swapping listlive all happen after the no-internet
        // check, so only the refresh sees the network back.
        reconnect.run();
        AppTestSupport.serveFeed();
        WordCup2022ApiRes.listlive = AppTestSupport.FEED + "one-match.json";
        AppTestSupport.assertRefreshShowsOneMatch(screen);
    }
}
