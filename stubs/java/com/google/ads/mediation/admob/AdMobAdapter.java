/*
 * Stand-in for Google Mobile Ads' own network adapter (not served in a usable form): only the
 * class that names the network a request's extras are meant for.
 */
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
