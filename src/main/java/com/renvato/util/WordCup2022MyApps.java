package com.renvato.util;

/**
 * App-wide switches that the settings feed sets at start and every screen reads.
 */
public class WordCup2022MyApps {
    /**
     * true: taps open the in-app screens; false: they open WordCup2022ApiRes.changeurl.
     */
    public static boolean strict;
    /**
     * true: screens open at once, with no interstitial first.
     */
    public static boolean offlineMode;
}
