/*
 * Stand-in for Google Mobile Ads (not served in a usable form): only the members this app calls.
 * No ad is ever served: every load ends in the caller's failure callback on the main looper.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdLoaded() {
    }
}
