/*
 * Creates one placeholder row per ad network value with a one-item WordCup2022HomeTvApdater and
 * checks which native-ad containers end up shown. The network comes from the static
 * WordCup2022ApiRes.ads_home, so each value is set just before its own row is created. Rows whose
 * ad is requested asynchronously are polled on the main looper until they settle.
 */
package com.renvato.apdater;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import com.renvato.livetv.AppTestSupport;
import com.renvato.livetv.R;
import com.renvato.livetv.WordCup2022MainActivity;
import com.renvato.models.WordCup2022ApiRes;
import com.renvato.models.WordCup2022TrackTvHame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * A placeholder row of the home list shows the native ad of ads_home's network, and hides when
 * that ad fails or for any other value.
 */
@RunWith(RobolectricTestRunner.class)
public class WordCup2022HomeTvApdaterTest {

    private static View placeholderRow(WordCup2022MainActivity activity, String network) {
        WordCup2022ApiRes.ads_home = network;
        WordCup2022TrackTvHame placeholder = new WordCup2022TrackTvHame();
        // View type 1 is what makes this item a placeholder row.
        placeholder.setViewType(1);
        WordCup2022HomeTvApdater adapter = new WordCup2022HomeTvApdater(activity, Collections.singletonList(placeholder));
        // The row view is returned as created, never attached to a RecyclerView.
        return adapter.createViewHolder(new FrameLayout(activity), adapter.getItemViewType(0)).itemView;
    }

    @Test
    public void nativeRowsFollowTheirNetwork() {
        // Clears settings left by earlier tests, so only ads_home as set below decides each row.
        AppTestSupport.resetSettings();
        // Only onCreate runs; the activity serves as the adapter's context.
        WordCup2022MainActivity activity = Robolectric.buildActivity(WordCup2022MainActivity.class).create().get();

        View admob = placeholderRow(activity, "ad");
        View audience = placeholderRow(activity, "fb");
        View appLovin = placeholderRow(activity, "ap");
        View none = placeholderRow(activity, "off");

        // The "ad" and "fb" rows hide only once their ad requests fail, so the test runs the
        // looper until both are gone.
        AppTestSupport.idleUntil(() -> admob.findViewById(R.id.lytNativeList).getVisibility() == View.GONE
                && audience.findViewById(R.id.lytNativeList).getVisibility() == View.GONE);
        // Checked after the wait, so the "ap" row has had the same time to hide and still shows
        // both its containers.
        assertEquals(View.VISIBLE, appLovin.findViewById(R.id.lytNativeList).getVisibility());
        assertEquals(View.VISIBLE, appLovin.findViewById(R.id.parent_view).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.lytNativeList).getVisibility());
    }
}
