package com.renvato.util;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the Volley request queue; every instance shares the one queue of the process.
 */
public class WordCup2022VolleySingleton {
    private static RequestQueue requestQueue;

    public WordCup2022VolleySingleton(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }
}
