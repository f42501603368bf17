/*
 * Keeps a context so that callers can ask, through WordCup2022NetworkUtils.isConnected, whether
 * the device is online.
 */
package com.renvato.util;

import android.content.Context;

public class WordCup2022NetworkInst {
    private final Context context;

    public WordCup2022NetworkInst(Context context) {
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        return WordCup2022NetworkUtils.isConnected(context);
    }
}
