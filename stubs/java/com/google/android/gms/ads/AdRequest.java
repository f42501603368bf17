/*
 * Stand-in for Google Mobile Ads (not served in a usable form): only the members this app calls.
 * No ad is ever served: every load ends in the caller's failure callback on the main looper.
 */
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
