/*
 * Covers the home screen: the settings feed loaded into WordCup2022ApiRes and WordCup2022MyApps,
 * the slider, the match list with placeholder rows, the buttons, the no-network state, a settings
 * URL that cannot be loaded, and the options menu. Home starts through launchHome or through
 * launch with a settings URL under FEED. The assertions read both the static fields that the load
 * fills and the views built from them.
 */
package com.renvato.livetv;

import static com.renvato.livetv.AppTestSupport.FEED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager.widget.ViewPager;

import com.renvato.models.WordCup2022ApiRes;
import com.renvato.util.WordCup2022MyApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class WordCup2022MainActivityTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void startLoadsFeedAndShowsSliderMatchesAndButtons() throws Exception {
        WordCup2022MainActivity activity = AppTestSupport.launchHome();

        // These static fields are filled from the feed during launch, so checking them first shows
        // the load finished before the view checks.
        assertEquals(FEED + "listdata.json", WordCup2022ApiRes.listdata);
        assertEquals("Server 6", WordCup2022ApiRes.title6);
        assertTrue(WordCup2022MyApps.strict);
        assertEquals(activity.getString(R.string.app_name), activity.getTitle().toString());
        // The clock text depends on the current time, so only that it is not empty is checked.
        assertFalse(text(activity.getWindow().getDecorView(), R.id.tv_Clock).isEmpty());

        ViewPager slider = activity.findViewById(R.id.viewPager);
        assertEquals(3, slider.getAdapter().getCount());
        // Reads the home team from the last child view the pager holds, not from an adapter
        // position.
        assertEquals("Brazil", text(slider.getChildAt(slider.getChildCount() - 1), R.id.tv_home));

        // 14 matches, with placeholder rows at 2 and 10.
        RecyclerView list = activity.findViewById(R.id.recViewTv);
        assertEquals(16, list.getAdapter().getItemCount());
        for (int i = 0; i < 16; i++) {
            // Only rows 2 and 10 have view type 1, every other row has 0; the message names the
            // row that failed.
            assertEquals("row " + i, i == 2 || i == 10 ? 1 : 0, list.getAdapter().getItemViewType(i));
        }
        assertEquals("Argentina", text(list.findViewHolderForAdapterPosition(3).itemView, R.id.tv_home));
        assertEquals("Live", text(activity.getWindow().getDecorView(), R.id.tv_live));
        assertTrue(activity.findViewById(R.id.tv_aterf).isShown());
        assertTrue(activity.findViewById(R.id.tv_score).isShown());
    }

    @Test
    public void withoutNetworkTheHomeShowsNoInternet() throws Exception {
        AppTestSupport.serveFeed();
        AppTestSupport.cutNetwork();

        // The feed is served but the network is cut before launch, so home shows the no-internet
        // text and keeps the menunav hidden.
        WordCup2022MainActivity activity = AppTestSupport.launch(FEED + "settings.json").get();

        TextView noItem = activity.findViewById(R.id.tv_noitem);
        assertTrue(noItem.isShown());
        assertEquals(activity.getString(R.string.no_internet), noItem.getText().toString());
        assertFalse(activity.findViewById(R.id.menunav).isShown());
    }

    @Test
    public void unreachableFeedOpensTheHomeWithDefaults() throws Exception {
        AppTestSupport.serveFeed();
        // missing.json is not in the feed; the home still shows its menunav once loading fails, so
        // the wait ends on that.
        WordCup2022MainActivity activity = AppTestSupport.launch(FEED + "missing.json").get();
        AppTestSupport.idleUntil(() -> activity.findViewById(R.id.menunav).isShown());

        // listdata is the string "null", not a null reference, ads_home is "off", and the match
        // list is empty after the failed load.
        assertEquals("null", WordCup2022ApiRes.listdata);
        assertEquals("off", WordCup2022ApiRes.ads_home);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recViewTv)).getAdapter().getItemCount());
    }

    @Test
    public void menuCarriesTheCastButtonAndOpensAllChannel() throws Exception {
        WordCup2022MainActivity activity = AppTestSupport.launchHome();

        // The cast button is looked up in the options menu that the activity created.
        assertNotNull(shadowOf(activity).getOptionsMenu().findItem(R.id.media_route_menu_item));
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_all_channel));
        assertEquals(WordCup2022AllChannel.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
