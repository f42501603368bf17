/*
 * Drives the home screen on the stub feed that AppTestSupport serves, tapping rows, slider pages
 * and buttons and reading the intents they start through Robolectric's shadow activity. It also
 * checks that the slider advances on a timer and wraps, that a one-match feed gets no placeholder
 * row, and that the list data changes only on the main thread. For that last check it holds the
 * AsyncTask serial executor behind a gate. Most tests start from launchHome; the last two launch a
 * chosen feed themselves to control when its loads run.
 */
package com.renvato.fragment;

import static com.renvato.livetv.AppTestSupport.FEED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renvato.livetv.AppTestSupport;
import com.renvato.livetv.R;
import com.renvato.livetv.WordCup2022DetailsActivity;
import com.renvato.livetv.WordCup2022MainActivity;
import com.renvato.models.WordCup2022ApiRes;
import com.renvato.models.WordCup2022TrackSlider;
import com.renvato.models.WordCup2022TrackTvHame;
import com.renvato.util.WordCup2022MyApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class WordCup2022HomeFragmentTest {

    /**
     * Searches only the pages the ViewPager currently holds as children; a page not created yet
     * fails the test with an AssertionError.
     */
    private static View sliderPage(ViewPager slider, String home) {
        for (int i = 0; i < slider.getChildCount(); i++) {
            View page = slider.getChildAt(i);
            if (((TextView) page.findViewById(R.id.tv_home)).getText().toString().equals(home)) {
                return page;
            }
        }
        throw new AssertionError("no page for " + home);
    }

    @Test
    public void rowAndSliderPageOpenTheDetailsOfTheirMatch() throws Exception {
        WordCup2022MainActivity activity = AppTestSupport.launchHome();

        RecyclerView list = activity.findViewById(R.id.recViewTv);
        // In the stub feed the row at position 3 holds the Argentina match.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        // getNextStartedActivity removes the intent it returns, so the next call sees the slider's
        // intent.
        Intent row = shadowOf(activity).getNextStartedActivity();
        assertEquals(WordCup2022DetailsActivity.class.getName(), row.getComponent().getClassName());
        // Rows send their match under "live1" with cat "hometv"; slider pages send theirs under
        // "live0" with cat "slidertv".
        assertEquals("hometv", row.getStringExtra("cat"));
        assertEquals("Argentina", row.<WordCup2022TrackTvHame>getParcelableExtra("live1").getHome());

        sliderPage(activity.findViewById(R.id.viewPager), "Portugal").performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals("slidertv", page.getStringExtra("cat"));
        assertEquals("Portugal", page.<WordCup2022TrackSlider>getParcelableExtra("live0").getHome());
    }

    @Test
    public void strictOffOpensChangeurlInYouTubeElseInAnyApp() throws Exception {
        WordCup2022MainActivity activity = AppTestSupport.launchHome();
        // Set after launch, so it overrides whatever the feed applied.
        WordCup2022MyApps.strict = false;

        // While YouTube is still installed, the intent is aimed at its package; the test checks
        // the intent rather than any app handling it.
        activity.findViewById(R.id.tv_live).performClick();
        Intent youtube = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, youtube.getAction());
        assertEquals(WordCup2022ApiRes.changeurl, youtube.getDataString());
        assertEquals("com.google.android.youtube", youtube.getPackage());

        // With only a browser able to view links, the second tap leaves the package unset so that
        // any app can open changeurl.
        AppTestSupport.installBrowserOnly();
        activity.findViewById(R.id.tv_score).performClick();
        Intent any = shadowOf(activity).getNextStartedActivity();
        assertEquals(WordCup2022ApiRes.changeurl, any.getDataString());
        assertNull(any.getPackage());
    }

    @Test
    public void sliderAdvancesEveryFiveSecondsAndWraps() throws Exception {
        WordCup2022MainActivity activity = AppTestSupport.launchHome();
        ViewPager slider = activity.findViewById(R.id.viewPager);

        // idleUntil moves the looper clock in 20 ms steps alongside real time, so the five-second
        // auto-advance from page 0 to page 1 is reached.
        AppTestSupport.idleUntil(() -> slider.getCurrentItem() == 1);
        // Page 2 is the last page of the stub feed, so the next advance wraps to 0.
        slider.setCurrentItem(2);
        AppTestSupport.idleUntil(() -> slider.getCurrentItem() == 0);
    }

    @Test
    public void aListOfOneMatchGetsNoPlaceholder() throws Exception {
        AppTestSupport.serveFeed();
        // An exception on a background thread would otherwise kill the process; the test asserts
        // that none was recorded.
        AtomicReference<Throwable> crash = AppTestSupport.catchCrashes();
        WordCup2022MainActivity activity = AppTestSupport.launch(FEED + "settings-one-match.json").get();
        RecyclerView list = activity.findViewById(R.id.recViewTv);
        // The slider loads after the list, on the same serial executor.
        AppTestSupport.idleUntil(() -> activity.findViewById(R.id.menunav).isShown()
                && list.findViewHolderForAdapterPosition(0) != null);

        assertNull(crash.get());
        assertEquals(1, list.getAdapter().getItemCount());
        // A single item with view type 0 shows the match row alone, with no placeholder added.
        assertEquals(0, list.getAdapter().getItemViewType(0));
    }

    @Test
    public void theShownListChangesOnlyOnTheMainThreadWithTheAdapterTold() throws Exception {
        AppTestSupport.serveFeed();
        // Every load queued from now on waits behind this gate on the serial executor.
        CountDownLatch gate = AppTestSupport.holdBackgroundTasks();
        WordCup2022MainActivity activity = AppTestSupport.launch(FEED + "settings.json").get();
        gate.countDown();
        // The background parts finish here without the main looper running, so listTv being empty
        // shows the list is filled only in the main-thread part.
        AppTestSupport.awaitBackgroundTasks();
        assertTrue(WordCup2022HomeFragment.listTv.isEmpty());

        RecyclerView list = activity.findViewById(R.id.recViewTv);
        AppTestSupport.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        // Once the main looper has run, the adapter reports 16 rows for settings.json.
        assertEquals(16, list.getAdapter().getItemCount());
    }
}
