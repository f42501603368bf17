/*
 * Lazily hands out EventBus's default instance, so posters and subscribers share one bus.
 */
package com.renvato.util;

import org.greenrobot.eventbus.EventBus;

public class WordCup2022GlobalBus {
    private static EventBus sBus;

    public static EventBus getBus() {
        if (sBus == null) {
            sBus = EventBus.getDefault();
        }
        return sBus;
    }
}
