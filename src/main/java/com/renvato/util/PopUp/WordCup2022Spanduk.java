/*
 * Adds one 300x250 ad view to the given layout and starts loading it, using the network chosen by
 * ads_home: "ap" uses AppLovin, "fb" uses Facebook Audience Network and "ad" uses Google Mobile
 * Ads. Any other value adds nothing. Each call adds a new view, so calling it more than once for
 * the same layout stacks several ad views.
 */
package com.renvato.util.PopUp;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.renvato.models.WordCup2022ApiRes;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class WordCup2022Spanduk {
    public static void showMrecPlayer(Context ctx, RelativeLayout mAdViewLayout) {
        if (WordCup2022ApiRes.ads_home.equals("ap")) {
            MaxAdView mrec = new MaxAdView( WordCup2022ApiRes.id_banner_home, MaxAdFormat.MREC, ctx );

            // The size is given in dp and converted to pixels, so the MREC keeps its 300x250 shape
            // on every screen density.
            int widthPx = AppLovinSdkUtils.dpToPx( ctx, 300 );
            int heightPx = AppLovinSdkUtils.dpToPx( ctx, 250 );
            mrec.setLayoutParams( new FrameLayout.LayoutParams( widthPx, heightPx ) );

            mrec.setExtraParameter( "allow_pause_auto_refresh_immediately", "true" );
            mAdViewLayout.addView(mrec);
            // Auto-refresh is stopped before the first load, so this view keeps its first ad until
            // loadAd is called again.
            mrec.stopAutoRefresh();
            mrec.loadAd();

        } else if (WordCup2022ApiRes.ads_home.equals("fb")) {

            AudienceNetworkAds.initialize(ctx);
            // RECTANGLE_HEIGHT_250 gives the same medium-rectangle slot as the other two branches.
            com.facebook.ads.AdView adViewfb = new com.facebook.ads.AdView(ctx, WordCup2022ApiRes.id_banner_home, com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250);
            AdSettings.addTestDevice("");
            mAdViewLayout.addView(adViewfb);
            adViewfb.loadAd();
        } else if (WordCup2022ApiRes.ads_home.equals("ad")){
            MobileAds.initialize(ctx, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) { }});

            // This is the same global configuration the interstitial path sets. It is applied
            // after the initialize call has started, not awaited in its callback.
            RequestConfiguration requestConfiguration
                    = MobileAds.getRequestConfiguration().toBuilder()
                    .setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_FALSE)
                    .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                    .build();
            MobileAds.setRequestConfiguration(requestConfiguration);

            com.google.android.gms.ads.AdView googAdView = new com.google.android.gms.ads.AdView(ctx);
            googAdView.setAdSize(com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE);
            googAdView.setAdUnitId( WordCup2022ApiRes.id_banner_home);
            mAdViewLayout.addView(googAdView);
            // A plain request with no network extras, unlike the interstitial request.
            AdRequest adRequest = new AdRequest.Builder().build();
            googAdView.loadAd(adRequest);
        }
    }
}
