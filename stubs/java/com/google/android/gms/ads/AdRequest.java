/*
 * Stand-in for Google Mobile Ads (not served in a usable form): only the members this app calls.
 * No ad is ever served: every load ends in the caller's failure callback on the main looper.
 */
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
