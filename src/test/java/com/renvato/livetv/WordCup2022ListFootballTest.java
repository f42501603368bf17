package com.renvato.livetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvato.models.WordCup2022ApiRes;
import com.renvato.models.WordCup2022TrackTvHame;
import com.renvato.util.WordCup2022MyApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WordCup2022ListFootballTest {

    private static WordCup2022ListFootball openFromHome() throws Exception {
        WordCup2022MainActivity home = AppTestSupport.launchHome();
        home.findViewById(R.id.tv_live).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(WordCup2022ListFootball.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WordCup2022ListFootball.class, intent).setup().get();
    }

    @Test
    public void liveListLoadsRefreshesOpensDetailsSharesAndCloses() throws Exception {
        WordCup2022ListFootball screen = openFromHome();
        RecyclerView list = screen.findViewById(R.id.recViewTv);
        AppTestSupport.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("France", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_home)).getText().toString());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(WordCup2022DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Spain", details.<WordCup2022TrackTvHame>getParcelableExtra("live1").getHome());

        WordCup2022ApiRes.listlive = AppTestSupport.FEED + "one-match.json";
        assertRefreshShowsOneMatch(screen);

        AppTestSupport.assertSharesStoreLinkAndCloses(screen);
    }

    private static void assertRefreshShowsOneMatch(WordCup2022ListFootball screen) throws Exception {
        RecyclerView list = screen.findViewById(R.id.recViewTv);
        AppTestSupport.refresh(screen.findViewById(R.id.swipe_layout));
        AppTestSupport.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("Brazil", shadowOf(screen).getNextStartedActivity().<WordCup2022TrackTvHame>getParcelableExtra("live1").getHome());
    }

    @Test
    public void withoutNetworkTheListShowsNoInternetUntilARefreshOnline() throws Exception {
        AppTestSupport.resetSettings();
        WordCup2022MyApps.strict = true;
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        AppTestSupport.cutNetwork();
        WordCup2022ListFootball screen = Robolectric.buildActivity(WordCup2022ListFootball.class).setup().get();

        TextView noItem = screen.findViewById(R.id.tv_noitem);
        assertTrue(noItem.isShown());
        assertEquals(screen.getString(R.string.no_internet), noItem.getText().toString());

        shadowOf(manager).setActiveNetworkInfo(network);
        AppTestSupport.serveFeed();
        WordCup2022ApiRes.listlive = AppTestSupport.FEED + "one-match.json";
        assertRefreshShowsOneMatch(screen);
    }
}
