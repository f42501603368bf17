/*
 * Drives the all-channels screen with Robolectric, either reached through the home screen's menu
 * or built directly. The tests check the list's row count and its placeholder view types, and that
 * tapping a match row starts details with that match. They also check that a refresh picks up a
 * swapped feed and how a tap behaves with WordCup2022MyApps.strict off. They write static fields
 * such as WordCup2022ApiRes.listdata and WordCup2022MyApps.strict, so what the screen shows
 * depends on the values those fields hold when it reads them.
 */
package com.renvato.livetv;

import static com.renvato.livetv.AppTestSupport.FEED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.renvato.models.WordCup2022ApiRes;
import com.renvato.models.WordCup2022TrackTvHame;
import com.renvato.util.WordCup2022MyApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class WordCup2022AllChannelTest {

    /**
     * Launches home, selects the all-channel menu item and builds the screen from the intent home
     * tried to start, so the screen gets exactly the extras the menu handler wrote.
     */
    private static WordCup2022AllChannel openFromMenu() throws Exception {
        WordCup2022MainActivity home = AppTestSupport.launchHome();
        home.onOptionsItemSelected(new RoboMenuItem(R.id.menu_all_channel));
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(WordCup2022AllChannel.class, intent).setup().get();
    }

    @Test
    public void allChannelListsMatchesWithPlaceholdersRefreshesAndOpensDetails() throws Exception {
        WordCup2022AllChannel screen = openFromMenu();
        RecyclerView list = screen.findViewById(R.id.recViewTv);
        // The list fills after setup returns; waiting until row 0 is bound makes the counts below
        // read loaded data.
        AppTestSupport.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        // 16 rows with view type 1 at positions 2 and 10 is the same shape as the home list: 14
        // matches plus two placeholder rows.
        assertEquals(16, list.getAdapter().getItemCount());
        assertEquals(1, list.getAdapter().getItemViewType(2));
        assertEquals(1, list.getAdapter().getItemViewType(10));

        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals("hometv", details.getStringExtra("cat"));
        assertEquals("Argentina", details.<WordCup2022TrackTvHame>getParcelableExtra("live1").getHome());

        // Pointing listdata at the one-match feed before the refresh lets the helper check that
        // the reloaded list holds that single match.
        WordCup2022ApiRes.listdata = FEED + "one-match.json";
        AppTestSupport.assertRefreshShowsOneMatch(screen);
    }

    @Test
    public void strictOffWithoutYouTubeOpensChangeurlInAnyApp() throws Exception {
        WordCup2022AllChannel screen = openFromMenu();
        RecyclerView list = screen.findViewById(R.id.recViewTv);
        AppTestSupport.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        // Set after loading and just before the click, so the click handler reads strict as false.
        WordCup2022MyApps.strict = false;
        AppTestSupport.installBrowserOnly();

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent any = shadowOf(screen).getNextStartedActivity();
        assertEquals(WordCup2022ApiRes.changeurl, any.getDataString());
        // A null package means the intent is not pinned to one app, so any app that handles the
        // URL can open it.
        assertNull(any.getPackage());
    }

    @Test
    public void aListOfOneMatchGetsNoPlaceholder() throws Exception {
        AppTestSupport.serveFeed();
        AppTestSupport.resetSettings();
        WordCup2022ApiRes.listdata = FEED + "one-match.json";
        AtomicReference<Throwable> crash = AppTestSupport.catchCrashes();
        // Built without an intent, unlike openFromMenu, and after the feed, settings and listdata
        // are set up by hand.
        WordCup2022AllChannel screen = Robolectric.buildActivity(WordCup2022AllChannel.class).setup().get();
        // The wait also ends on a crash, so a crash fails the assertion below instead of stalling
        // the wait.
        AppTestSupport.idleUntil(() -> screen.findViewById(R.id.home_content_layout).isShown() || crash.get() != null);

        assertNull(crash.get());
        // With one match the static list holds exactly that match and no placeholder row.
        assertEquals(1, WordCup2022AllChannel.listTv.size());
    }
}
