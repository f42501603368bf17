/*
 * Fetches the settings feed with one Volley GET on the process-wide queue, copies the response
 * into the static settings, then shows the home fragment. On a failed request the home screen
 * still opens, with whatever settings are already set. applySettings works by reflection, so a new
 * public static String field on WordCup2022ApiRes is filled from the feed key of the same name
 * with no other change.
 */
package com.renvato.livetv;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.renvato.cast.CastyActivity;
import com.renvato.fragment.WordCup2022HomeFragment;
import com.renvato.models.WordCup2022ApiRes;
import com.renvato.util.PopUp.WordCup2022Inters;
import com.renvato.util.WordCup2022MyApps;
import com.renvato.util.WordCup2022VolleySingleton;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The start: loads the settings feed into WordCup2022ApiRes and WordCup2022MyApps, then shows the
 * home screen. A string extra "data_url" on the launch intent replaces BuildConfig.DATA_URL.
 */
public class WordCup2022MainActivity extends CastyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The launch extra wins over the build's URL, which lets a launch point the app at another
        // feed.
        String dataUrl = getIntent().getStringExtra("data_url");
        if (dataUrl == null) {
            dataUrl = BuildConfig.DATA_URL;
        }
        // A null body makes this a plain GET.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, dataUrl, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Settings are applied before openHome so the home fragment reads the new
                        // values.
                        applySettings(response);
                        openHome();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The home screen opens with the default settings.
                        openHome();
                    }
                });
        // Constructing WordCup2022VolleySingleton creates the queue only on first use; later
        // instances reuse it.
        new WordCup2022VolleySingleton(this).getRequestQueue().add(request);
    }

    /**
     * Each feed key named like a static String field of WordCup2022ApiRes sets that field; absent
     * keys keep their values.
     */
    static void applySettings(JSONObject feed) {
        // getFields lists only public fields, inherited ones included.
        for (Field field : WordCup2022ApiRes.class.getFields()) {
            // Only fields whose type is exactly String qualify. For example, a feed holding
            // "ads_home":"ap" sets WordCup2022ApiRes.ads_home to "ap".
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == String.class && feed.has(field.getName())) {
                try {
                    field.set(null, feed.getString(field.getName()));
                } catch (IllegalAccessException | JSONException e) {
                    // A field that cannot be set, such as a final one, fails the load with an
                    // unchecked exception naming the field.
                    throw new IllegalStateException(field.getName(), e);
                }
            }
        }
        // The current value is the fallback, so an absent key or a non-boolean value leaves each
        // switch unchanged.
        WordCup2022MyApps.strict = feed.optBoolean("strict", WordCup2022MyApps.strict);
        WordCup2022MyApps.offlineMode = feed.optBoolean("offlineMode", WordCup2022MyApps.offlineMode);
    }

    private void openHome() {
        // Interstitial loading starts before the home screen is shown.
        WordCup2022Inters.LoadInterMediationAds(this);
        // The response can arrive after the activity has saved its state, when a plain commit
        // would throw.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new WordCup2022HomeFragment())
                .commitAllowingStateLoss();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The superclass fills the menu first; the All Channel entry is added after its items.
        super.onCreateOptionsMenu(menu);
        menu.add(Menu.NONE, R.id.menu_all_channel, Menu.NONE, "All Channel");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_all_channel) {
            startActivity(new Intent(this, WordCup2022AllChannel.class));
            return true;
        }
        // Other ids, including those the superclass added, go to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
