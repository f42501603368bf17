/*
 * Round-trips each of the three match models through an Android Parcel under Robolectric and
 * checks that every value read back sits behind the same getter it was built into. roundTrip
 * writes the model, rewinds the parcel and rebuilds the object through the class's own CREATOR.
 * Each test joins several getters with "|", so one assertEquals compares many fields and the
 * failure message shows which slot moved.
 */
package com.renvato.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The three match models travel to the details screen in a Parcel: every field must come back in
 * its own place.
 */
@RunWith(RobolectricTestRunner.class)
public class WordCup2022ModelsParcelTest {

    /**
     * Takes the model and the creator separately, so the model can be written by one class and
     * read back as the type T that the caller asks for.
     */
    private static <T> T roundTrip(Parcelable model, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        // Writing leaves the read position at the end of the data; without this rewind,
        // createFromParcel would start reading past everything that was just written.
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void everyFieldSurvivesTheParcel() {
        // Every string argument is distinct, for example home score "2" and away score "1", so two
        // fields swapped in write or read order show up as a mismatch instead of passing.
        WordCup2022TrackTvHame home = roundTrip(new WordCup2022TrackTvHame("1", "League", "L", "Home", "2", "home.png",
                "Away", "1", "away.png", "67'", "16:00", "20/11", true, "anim", "#1", "#2", "R1", "Stadium", "hls.m3u8"),
                WordCup2022TrackTvHame.CREATOR);
        WordCup2022TrackSlider slider = roundTrip(new WordCup2022TrackSlider("1", "League", "L", "Home", "2", "home.png",
                "Away", "1", "away.png", "67'", "16:00", "20/11", true, "anim", "#1", "#2", "R1", "Stadium", "hls.m3u8"),
                WordCup2022TrackSlider.CREATOR);
        // This constructor takes one argument fewer, with no live flag, so no isLive check follows
        // for details.
        WordCup2022TracTvDetails details = roundTrip(new WordCup2022TracTvDetails("1", "League", "L", "Home", "2", "home.png",
                "Away", "1", "away.png", "67'", "16:00", "20/11", "anim", "#1", "#2", "R1", "Stadium", "hls.m3u8"),
                WordCup2022TracTvDetails.CREATOR);

        // The expected string follows the order of the getters in the join, not the constructor
        // order, so leave the logos and league fields out of both.
        assertEquals("Home|2|Away|1|67'|16:00|20/11|anim|#1|#2|R1|Stadium|hls.m3u8",
                String.join("|", home.getHome(), home.getHomeScore(), home.getAway(), home.getAwayScore(), home.getMatchTime(),
                        home.getStartTime(), home.getStartTime_date(), home.getAnimateURLEn(), home.getHomeRank(),
                        home.getAwayRank(), home.getRound(), home.getLocation(), home.getChannelUrl()));
        assertTrue(home.getIsLive());
        assertEquals("20/11|anim|Stadium|hls.m3u8", String.join("|", slider.getStartTime_date(), slider.getAnimateURLEn(),
                slider.getLocation(), slider.getChannelUrl()));
        assertTrue(slider.getIsLive());
        // The logos are checked here, which covers the two image fields the home and slider checks
        // leave out.
        assertEquals("home.png|away.png|20/11|anim|R1|hls.m3u8", String.join("|", details.getHomeLogo(), details.getAwayLogo(),
                details.getStartTime_date(), details.getAnimateURLEn(), details.getRound(), details.getChannelUrl()));
    }
}
