package com.renvato.cast;

import android.app.Activity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.view.MenuItemCompat;
import androidx.mediarouter.app.MediaRouteActionProvider;

import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastOptions;
import com.renvato.livetv.R;

/**
 * The activity's link to Chromecast: it starts the Cast framework and puts the cast button into
 * the options menu.
 */
public class WordCup2022Casty {
    /**
     * The receiver that WordCup2022CastOptionsProvider's default options target.
     */
    public static String receiverId = CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID;
    /**
     * Options that replace those defaults when set.
     */
    public static CastOptions customCastOptions;

    private final Activity activity;

    private WordCup2022Casty(Activity activity) {
        this.activity = activity;
    }

    /**
     * Without Google Play services the framework cannot start; the app goes on without casting.
     */
    public static WordCup2022Casty create(Activity activity) {
        try {
            CastContext.getSharedInstance(activity);
        } catch (RuntimeException e) {
            Log.w("WordCup2022Casty", "Cast framework unavailable", e);
        }
        return new WordCup2022Casty(activity);
    }

    public void addMediaRouteMenuItem(Menu menu) {
        MenuItem item = menu.add(Menu.NONE, R.id.media_route_menu_item, Menu.NONE, "Cast");
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        MenuItemCompat.setActionProvider(item, new MediaRouteActionProvider(activity));
        try {
            CastButtonFactory.setUpMediaRouteButton(activity, menu, R.id.media_route_menu_item);
        } catch (RuntimeException e) {
            menu.removeItem(R.id.media_route_menu_item);
            Log.w("WordCup2022Casty", "No cast button", e);
        }
    }
}
