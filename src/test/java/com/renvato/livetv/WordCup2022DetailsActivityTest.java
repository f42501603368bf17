/*
 * Drives the details screen that a home row's tap opens. The tests check the match fields, the
 * stream the player fragment prepares, the coloured cards of live matches and the intent a card
 * tap starts. Other tests cover the fullscreen toggle and back, a popup whose button starts a
 * store intent for its package, the screen built twice on one intent while background tasks are
 * held, and the not-found state with the network cut. Each screen is built from the intent the
 * previous screen tried to start, so the extras under test are the ones the app itself wrote.
 */
package com.renvato.livetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.renvato.fragment.WordCup2022TVExoPlayerFragment;
import com.renvato.models.WordCup2022ApiRes;
import com.renvato.models.WordCup2022TracTvDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class WordCup2022DetailsActivityTest {

    /**
     * Taps the fourth home row (Argentina - Mexico) and opens the details screen it asks for.
     */
    private static WordCup2022DetailsActivity openFromHome() throws Exception {
        WordCup2022MainActivity home = AppTestSupport.launchHome();
        ((RecyclerView) home.findViewById(R.id.recViewTv)).findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(WordCup2022DetailsActivity.class, intent).setup().get();
    }

    /**
     * Reads a TextView's text by id; a view of another type makes the cast throw
     * ClassCastException.
     */
    private static String text(WordCup2022DetailsActivity details, int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    /**
     * Unlike performClick, this sends a real down and up pair through the parent's touch dispatch,
     * so whatever reacts to touch on the card sees the tap, not only an OnClickListener.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // getX and getY are the view's position in its parent, so adding half the size gives the
        // centre in the parent's coordinates; a view at x 100 with width 200 is tapped at x 200.
        float x = view.getX() + view.getWidth() / 2f;
        float y = view.getY() + view.getHeight() / 2f;
        View parent = (View) view.getParent();
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down at the same point, which reads as a short tap, not a
        // long press or a drag.
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    @Config(qualifiers = "w1600dp-h900dp")
    public void detailsShowTheMatchPlayItAndListLiveMatchesInColouredCards() throws Exception {
        WordCup2022DetailsActivity details = openFromHome();

        assertEquals("Argentina", text(details, R.id.tv_home));
        assertEquals("Mexico", text(details, R.id.tv_away));
        assertEquals("World Cup Group Stage", text(details, R.id.tv_leagueName));
        assertEquals("#3", text(details, R.id.tv_homeRank));
        assertEquals("#14", text(details, R.id.tv_awayRank));
        assertEquals("Round 3", text(details, R.id.tv_tround));
        assertEquals("Lusail Stadium", text(details, R.id.tv_location));
        ImageView homeLogo = details.findViewById(R.id.tv_homeLogo);
        // The logo image loads after setup, so the wait ends once a drawable is set.
        AppTestSupport.idleUntil(() -> homeLogo.getDrawable() != null);

        // The player fragment sits in playerSection, and the URI of its current media item shows
        // which stream the screen passed to it.
        WordCup2022TVExoPlayerFragment player = (WordCup2022TVExoPlayerFragment)
                details.getSupportFragmentManager().findFragmentById(R.id.playerSection);
        StyledPlayerView playerView = player.getView().findViewById(R.id.player_view);
        assertEquals(AppTestSupport.FEED + "hls/stream.m3u8",
                playerView.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());

        // Wide enough for all five cards at once.
        RecyclerView cards = details.findViewById(R.id.recViewTv);
        AppTestSupport.idleUntil(() -> cards.findViewHolderForAdapterPosition(4) != null);
        // Expected background resource for each card position 0 to 4, in order.
        int[] colours = {R.drawable.red, R.drawable.blue, R.drawable.indigo, R.drawable.orange, R.drawable.light_green};
        for (int i = 0; i < 5; i++) {
            View card = cards.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(colours[i], shadowOf(card.getBackground()).getCreatedFromResId());
        }

        // Tapped through touch dispatch rather than performClick.
        tap(cards.findViewHolderForAdapterPosition(2).itemView);
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals("detailstv", next.getStringExtra("cat"));
        // A card tap sends cat "detailstv" and a WordCup2022TracTvDetails under the LIST_TV key,
        // while a home row sends "hometv" and a WordCup2022TrackTvHame under "live1".
        assertEquals("England", next.<WordCup2022TracTvDetails>getParcelableExtra(WordCup2022DetailsActivity.LIST_TV).getHome());
    }

    @Test
    public void aDetailsScreenOpenedOverAnotherListsEachLiveMatchOnce() throws Exception {
        WordCup2022MainActivity home = AppTestSupport.launchHome();
        ((RecyclerView) home.findViewById(R.id.recViewTv)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Both screens are set up while the latch is still held and it is only counted down
        // afterwards, so the second screen is created before the first one's held work runs; the
        // count of 5 then shows that the overlapping loads list each live match once.
        CountDownLatch gate = AppTestSupport.holdBackgroundTasks();
        Robolectric.buildActivity(WordCup2022DetailsActivity.class, intent).setup();
        WordCup2022DetailsActivity second = Robolectric.buildActivity(WordCup2022DetailsActivity.class, intent).setup().get();
        gate.countDown();
        AppTestSupport.awaitBackgroundTasks();

        RecyclerView cards = second.findViewById(R.id.recViewTv);
        AppTestSupport.idleUntil(() -> cards.findViewHolderForAdapterPosition(0) != null);
        assertEquals(5, cards.getAdapter().getItemCount());
    }

    @Test
    public void fullScreenButtonHidesTheRestAndBackRestoresIt() throws Exception {
        WordCup2022DetailsActivity details = openFromHome();
        View fullScreen = details.findViewById(com.google.android.exoplayer2.ui.R.id.exo_fullscreen);

        // After the fullscreen click, the scroll content and toolbar are hidden and the screen
        // asks for landscape.
        fullScreen.performClick();
        assertFalse(details.findViewById(R.id.nestedScrollView).isShown());
        assertFalse(details.findViewById(R.id.toolbar_main).isShown());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, details.getRequestedOrientation());

        // This back press leaves fullscreen rather than finishing the activity, which the
        // isFinishing check confirms.
        details.onBackPressed();
        assertTrue(details.findViewById(R.id.nestedScrollView).isShown());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, details.getRequestedOrientation());
        assertFalse(details.isFinishing());

        AppTestSupport.assertSharesStoreLinkAndCloses(details);
    }

    @Test
    public void popupOpensTheStorePageOfItsPackageOrCloses() throws Exception {
        WordCup2022MainActivity home = AppTestSupport.launchHome();
        // Set after launchHome and before the details screen is built, so the details screen reads
        // "y".
        WordCup2022ApiRes.popup_status = "y";
        ((RecyclerView) home.findViewById(R.id.recViewTv)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();

        WordCup2022DetailsActivity details = Robolectric.buildActivity(WordCup2022DetailsActivity.class, intent).setup().get();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertEquals("Try our new app", ((TextView) popup.findViewById(R.id.txttitle)).getText().toString());
        assertEquals("All the scores, live.", ((TextView) popup.findViewById(R.id.textdesc)).getText().toString());
        popup.findViewById(R.id.imageView_next).performClick();
        // The store intent's data carries the package named in the popup's settings.
        assertEquals("market://details?id=com.example.scores", shadowOf(details).getNextStartedActivity().getDataString());
        assertFalse(popup.isShowing());

        // A second screen on the same intent shows the popup again, and this time its close button
        // dismisses it.
        Robolectric.buildActivity(WordCup2022DetailsActivity.class, intent).setup();
        Dialog second = ShadowDialog.getLatestDialog();
        second.findViewById(R.id.imageView_close).performClick();
        assertFalse(second.isShowing());
    }

    @Test
    public void withoutNetworkDetailsShowNotFoundAndSaySo() throws Exception {
        WordCup2022MainActivity home = AppTestSupport.launchHome();
        ((RecyclerView) home.findViewById(R.id.recViewTv)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Cut after home has loaded and before details is built, so only the details screen sees
        // no connection.
        AppTestSupport.cutNetwork();

        WordCup2022DetailsActivity details = Robolectric.buildActivity(WordCup2022DetailsActivity.class, intent).setup().get();
        assertTrue(details.findViewById(R.id.lyt_not_found).isShown());
        // Compared with the string resource, so the check holds whatever that string's text is.
        assertEquals(details.getString(R.string.conne_msg1), ShadowToast.getTextOfLatestToast());
    }
}
