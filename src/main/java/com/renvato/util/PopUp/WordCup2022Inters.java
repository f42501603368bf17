/*
 * Shows a full-screen interstitial ad from one of three ad networks and then starts the activity
 * held in interIntent, so callers must set interIntent before any show call. For the Google path,
 * LoadInterMediationAds preloads an ad into mInterstitialAd, and ShowInterMediationAds either
 * shows it or goes straight to the next screen, loading a fresh ad after the ad closes or fails to
 * show. The Facebook and AppLovin paths instead load on demand behind a loading dialog the user
 * cannot cancel, show the ad as soon as it loads, and move on when it is closed or fails. All
 * state is static and shared, so each new call replaces the previous call's ad object and
 * listener.
 */
package com.renvato.util.PopUp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAdExtendedListener;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.renvato.livetv.R;
import com.renvato.models.WordCup2022ApiRes;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.concurrent.TimeUnit;

public class WordCup2022Inters {

    public  static  MaxAdListener aplvnInterListener;
    private static  com.facebook.ads.InterstitialAd interfb;
    /**
     * Destination for every ad outcome. Each path passes it to startActivity, so it must be set
     * before any show method runs.
     */
    public static Intent interIntent;
    /**
     * Counts AppLovin load failures in a row. It is reset to 0 on a successful load and sets the
     * retry delay. It is shared across calls, so the backoff carries over between screens.
     */
    public static int retryAttempt;
    //Appp-Lovin
    public static MaxInterstitialAd appLvnInter;
    //Google Admob
    public static com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;

    /**
     * Does nothing unless ads_home equals "ad". Loading is asynchronous: mInterstitialAd stays at
     * its old value until a callback fires, so a show call made before then finds no ad and just
     * navigates.
     */
    public static void LoadInterMediationAds( Activity act){
        if (WordCup2022ApiRes.ads_home.equals("ad")){
            MobileAds.initialize(act, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) { }
            });
            // This configuration is global to MobileAds and is set before the second initialize
            // and the load, so it covers this request.
            RequestConfiguration requestConfiguration
                    = MobileAds.getRequestConfiguration().toBuilder()
                    .setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_FALSE)
                    .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                    .build();
            MobileAds.setRequestConfiguration(requestConfiguration);
            MobileAds.initialize(act);

            // These extras are attached through AdMobAdapter to this one request only.
            Bundle extras = new Bundle();
            extras.putInt("rdp", 1);
            extras.putString("IABUSPrivacy_String", "1---");
            AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            com.google.android.gms.ads.interstitial.InterstitialAd.load(act, WordCup2022ApiRes.id_inter_home, adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                            super.onAdLoaded(interstitialAd);
                            // Kept for ShowInterMediationAds, which clears it once the ad has been
                            // shown.
                            mInterstitialAd=interstitialAd;
                            Log.e("InterstitialAd loadded", String.valueOf(interstitialAd));
                        }
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            // A null value makes ShowInterMediationAds skip the ad and navigate at
                            // once.
                            mInterstitialAd= null;
                            Log.e("InterstitialAd error", String.valueOf(loadAdError));
                        }
                    });
        }
    }

    /**
     * The dialog cannot be cancelled, so only onAdLoaded or onError closes it. The ad is shown as
     * soon as it loads and is never kept for later.
     */
    public static void ShowFanAds(final Context ctx){
        final Dialog mDialog = new Dialog(ctx,R.style.Theme_AppCompat_Translucent);
        View view = LayoutInflater.from(ctx).inflate(R.layout.ads_load, null);
        mDialog.setCancelable(false);
        mDialog.setContentView(view);
        mDialog.show();
        AudienceNetworkAds.initialize(ctx);

        interfb = new com.facebook.ads.InterstitialAd(ctx, WordCup2022ApiRes.id_inter_home);
        AdSettings.addTestDevice("");

        InterstitialAdExtendedListener listener = new InterstitialAdExtendedListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) { }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // The dialog was already dismissed in onAdLoaded, so closing the ad only needs to
                // navigate.
                ctx.startActivity(interIntent);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // If loading fails, the app moves on at once with no retry.
                mDialog.dismiss();
                ctx.startActivity(interIntent);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The listener reads the static field rather than a local variable, so it shows
                // whichever ad the latest call created.
                interfb.show();
                mDialog.dismiss();
            }

            @Override
            public void onAdClicked(Ad ad) { }

            @Override
            public void onLoggingImpression(Ad ad) { }

            @Override
            public void onInterstitialActivityDestroyed() { }

            @Override
            public void onRewardedAdServerSucceeded() { }

            @Override
            public void onRewardedAdServerFailed() { }

            @Override
            public void onRewardedAdCompleted() { }
        };

        interfb.loadAd(interfb.buildLoadAdConfig()
                .withAdListener(listener)
                .build());
    }

    /**
     * Follows the same dialog pattern as ShowFanAds but retries failed loads. ctx is cast to
     * Activity, so passing any other Context throws ClassCastException.
     */
    public static void showApplovinInter(final Context ctx){
        final Dialog mDialog = new Dialog(ctx, R.style.Theme_AppCompat_Translucent);
        View view = LayoutInflater.from(ctx).inflate(R.layout.ads_load, null);
        mDialog.setCancelable(false);
        mDialog.setContentView(view);
        mDialog.show();
        appLvnInter = new MaxInterstitialAd(WordCup2022ApiRes.id_inter_home, (Activity) ctx);

        aplvnInterListener = new MaxAdListener() {
            @Override
            public void onAdLoaded(final MaxAd ad) {
                retryAttempt = 0;
                // Shown only while this call's dialog waits for it: a delayed reload that loads
                // after the app has moved on shows nothing.
                if (mDialog.isShowing()) {
                    appLvnInter.showAd();
                    mDialog.dismiss();
                }
            }
            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                retryAttempt++;
                // Exponential backoff capped at 64 seconds. After the 1st failure the delay is 2^1
                // = 2 s, after the 3rd it is 8 s, and from the 6th on it is 2^6 = 64 s.
                long delayMillis = TimeUnit.SECONDS.toMillis((long)Math.pow(2, Math.min(6, retryAttempt)));

                // The reload is scheduled whether or not the dialog is still showing. Each later
                // failure schedules another one, so retries go on until a load succeeds.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        appLvnInter.loadAd();
                    }
                }, delayMillis);
                // The app moves on right away, once: the dialog shows only until this call's first
                // outcome, so a delayed reload that fails again opens nothing.
                if (mDialog.isShowing()) {
                    ctx.startActivity(interIntent);
                    mDialog.dismiss();
                }
            }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
                // Reloads so that the listener gets a fresh ad, then moves on without showing
                // anything.
                appLvnInter.loadAd();
                ctx.startActivity(interIntent);
                mDialog.dismiss();
            }

            @Override
            public void onAdDisplayed(final MaxAd ad) { }
            @Override
            public void onAdClicked(final MaxAd ad) { }
            @Override
            public void onAdHidden(final MaxAd ad) {
                // Runs after the user closes the ad. The dialog was already dismissed when the ad
                // was shown.
                ctx.startActivity(interIntent);
            }
        };

        appLvnInter.setListener(aplvnInterListener);
        appLvnInter.loadAd();
    }

    /**
     * When an ad is held, ctx must be an Activity because of the casts below. With no preloaded
     * ad, the method just starts interIntent.
     */
    public static void ShowInterMediationAds(final Context ctx) {
        if (mInterstitialAd != null) {
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    // Loads the next ad before navigating so that a later call may find one ready.
                    LoadInterMediationAds((Activity) ctx);
                    ctx.startActivity(interIntent);
                    Log.e("Inter failed to load",  String.valueOf(adError));
                }
                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
            /*Make sure to set your reference to null so you don't
             show it a second time.*/
                    mInterstitialAd = null;
                    Log.e("Inter was shown", "OK");
                }
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    // Navigates first, then preloads the next ad. mInterstitialAd was already
                    // cleared when the ad was shown.
                    ctx.startActivity(interIntent);
                    LoadInterMediationAds((Activity) ctx);
                }
            });
            mInterstitialAd.show((Activity) ctx);
        } else {
            ctx.startActivity(interIntent);
        }
    }
}
