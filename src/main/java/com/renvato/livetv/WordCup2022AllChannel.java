/*
 * Shows a list of matches loaded from a JSON feed by the inner AsyncTask LoadData, started in
 * onCreate and again on swipe-to-refresh whenever the network check passes. LoadData parses
 * entries into a private list on a worker thread, inserts view-type-1 placeholder rows among them,
 * and on the UI thread copies the result into the static listTv the adapter was built on before
 * notifying it. A tap on a row either builds a details intent and routes it through the
 * interstitial helper picked by WordCup2022ApiRes.ads_home, or opens WordCup2022ApiRes.changeurl
 * in another app, depending on WordCup2022MyApps.strict.
 */
package com.renvato.livetv;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renvato.apdater.WordCup2022LiveApdater;
import com.renvato.models.WordCup2022ApiRes;
import com.renvato.models.WordCup2022TrackTvHame;
import com.renvato.util.PopUp.WordCup2022Inters;
import com.renvato.util.WordCup2022MyApps;
import com.renvato.util.WordCup2022NetworkInst;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WordCup2022AllChannel extends AppCompatActivity {

    /**
     * LoadData is started in onCreate before this is assigned; that works because onPostExecute is
     * posted to the main thread and cannot run until onCreate has returned.
     */
    private WordCup2022LiveApdater mAdapter;
    private ProgressBar progressBar;
    private RecyclerView TvrecView;
    /**
     * Static and shared with LoadData, which replaces its rows on the main thread. The adapter must
     * be built on the same instance.
     */
    public static List<WordCup2022TrackTvHame> listTv;

    ImageView imgBack, imgShare;
    /**
     * Hidden while a load runs and shown again when it finishes.
     */
    private RelativeLayout relativeHome;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Holds tvNoItem, shown when the network check fails.
     */
    private CoordinatorLayout coordinatorLayout;
    private NestedScrollView scrollView;
    private TextView tvNoItem;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allchannel);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("All Channel");

        progressBar = findViewById(R.id.progressBar);
        TvrecView = findViewById(R.id.recViewTv);
        imgBack = findViewById(R.id.des_back_iv);
        imgShare = findViewById(R.id.share_iv2);

        relativeHome = findViewById(R.id.home_content_layout);
        swipeRefreshLayout = findViewById(R.id.swipe_layout);
        tvNoItem = findViewById(R.id.tv_noitem);
        coordinatorLayout = findViewById(R.id.coordinator_lyt);
        scrollView = findViewById(R.id.scrollView);

        // Both branches create a fresh listTv and an adapter on it, so the click handler and
        // setAdapter below always have an adapter.
        if (new WordCup2022NetworkInst(this).isNetworkAvailable()) {
            listTv = new ArrayList<>();
            new LoadData().execute();
            scrollView.setVisibility(View.VISIBLE);
            mAdapter = new WordCup2022LiveApdater(this, listTv);
        } else {
            tvNoItem.setText(getString(R.string.no_internet));
            coordinatorLayout.setVisibility(View.VISIBLE);
            relativeHome.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
            // the adapter is still needed below even without a connection
            listTv = new ArrayList<>();
            mAdapter = new WordCup2022LiveApdater(this, listTv);
        }

        // A refresh only starts a load when online; otherwise it has to clear the refresh spinner
        // itself, because no onPostExecute will do it.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (new WordCup2022NetworkInst(WordCup2022AllChannel.this).isNetworkAvailable()) {
                    // The reload replaces the rows of the list and adapter that the screen shows.
                    new LoadData().execute();
                    scrollView.setVisibility(View.VISIBLE);
                    // execute() runs onPreExecute synchronously, which has just shown progressBar;
                    // hiding it here leaves only the swipe spinner visible during a pulled
                    // refresh.
                    progressBar.setVisibility(View.GONE);
                } else {
                    tvNoItem.setText(getString(R.string.no_internet));
                    swipeRefreshLayout.setRefreshing(false);
                    coordinatorLayout.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.GONE);

                }

            }
        });


        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApp();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(WordCup2022AllChannel.this, LinearLayoutManager.VERTICAL, false);
        TvrecView.setLayoutManager(manager);
        TvrecView.setItemAnimator(new DefaultItemAnimator());
        // Tells RecyclerView that changes to its items do not change its own size, so it can skip
        // re-measuring itself on updates.
        TvrecView.setHasFixedSize(true);



        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (WordCup2022MyApps.strict) {
                        WordCup2022TrackTvHame track = listTv.get(position);
                        Intent intent = new Intent(WordCup2022AllChannel.this, WordCup2022DetailsActivity.class);
                        // putExtra with an object requires WordCup2022TrackTvHame to be
                        // Serializable or Parcelable.
                        intent.putExtra("live1", track);
                        intent.putExtra("cat", "hometv");
                        intent.putExtra("pos", position);
                        intent.putExtra("origin", "live");


                        // Stored before any ad branch runs; the ad helpers are given only the
                        // activity, never the intent.
                        WordCup2022Inters.interIntent = intent;

                        if (!WordCup2022MyApps.offlineMode) {
                            // ads_home must be non-null here since equals is called on it; "ad",
                            // "fb" and "ap" each pick a helper, and any other value starts the
                            // details screen directly.
                            if (WordCup2022ApiRes.ads_home.equals("ad")) {
                                WordCup2022Inters.ShowInterMediationAds(WordCup2022AllChannel.this);
                            }else if (WordCup2022ApiRes.ads_home.equals("fb")) {
                                WordCup2022Inters.ShowFanAds(WordCup2022AllChannel.this);
                            }else if (WordCup2022ApiRes.ads_home.equals("ap")) {
                                WordCup2022Inters.showApplovinInter(WordCup2022AllChannel.this);
                            }else {
                                startActivity(intent);
                            }
                        } else {
                            startActivity(intent);
                        }

                }else{
                    // Outside strict mode the tap ignores the row and opens changeurl; the intent
                    // is first pinned to one package, and if that app is not installed the
                    // ActivityNotFoundException path clears the package and retries so any app
                    // that handles the link can open it.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(WordCup2022ApiRes.changeurl));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setPackage("com.google.android.youtube");
                    try{
                        startActivity(intent);
                    }catch (ActivityNotFoundException ex){
                        intent.setPackage(null);
                        startActivity(intent);
                    }
                }

            }
        });
        TvrecView.setAdapter(mAdapter);
    }

    private void shareApp(){
        // The shared text is a store link built from the runtime package name, and the chooser is
        // shown even if the user has set a default for this action.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id="+this.getPackageName());
        startActivity(Intent.createChooser(share, "Share App Via"));
    }


    /**
     * onPreExecute and onPostExecute run on the UI thread, and doInBackground runs on a worker
     * thread. The rows are read into their own list, and replace those of listTv, the list found
     * when the load starts, on the UI thread.
     */
    public class LoadData extends AsyncTask<Void, Void, Void> {
        /**
         * Filled on the worker thread so the list the adapter reads is not changed while the
         * RecyclerView may be laying it out.
         */
        private final List<WordCup2022TrackTvHame> loaded = new ArrayList<>();
        /**
         * Read when the task is constructed on the main thread, so if a later onCreate assigns a
         * new listTv, this task still fills the list it started with.
         */
        private final List<WordCup2022TrackTvHame> shown = listTv;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
            relativeHome.setVisibility(View.GONE);
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            try {
                URL url = new URL(new WordCup2022ApiRes().getListData());
                HttpURLConnection httpcon = (HttpURLConnection) url.openConnection();
                // Both caches are turned off so a refresh fetches the feed again instead of
                // getting an earlier response.
                httpcon.setUseCaches(false);
                httpcon.setDefaultUseCaches(false);
                httpcon.connect();

                InputStream inputStream = httpcon.getInputStream();

                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                String line = "";
                String res = "";
                // Lines are joined without their line breaks, which the JSON parser does not need.
                while (line != null) {
                    line = reader.readLine();
                    res += line;
                }
                reader.close();
                httpcon.disconnect();
                try {
                    // The body must be an object with a "data" array; if the body itself fails to
                    // parse, loaded stays empty and onPostExecute then empties the shown list.
                    JSONObject jsonObj = new JSONObject(res);
                    JSONArray jsonArray = jsonObj.getJSONArray("data");

                    // A missing key or wrong type in any entry throws and ends the loop. Entries
                    // parsed before it are kept.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        //get the JsonObjects from the JSONArray
                        String id = jsonArray.getJSONObject(i).getString("id");

                        String leagueName = jsonArray.getJSONObject(i).getString("leagueName");
                        String leagueNameShort = jsonArray.getJSONObject(i).getString("leagueNameShort");

                        String home = jsonArray.getJSONObject(i).getString("home");
                        String homeScore = jsonArray.getJSONObject(i).getString("homeScore");
                        String homeLogo = jsonArray.getJSONObject(i).getString("homeLogo");

                        String away = jsonArray.getJSONObject(i).getString("away");
                        String awayScore = jsonArray.getJSONObject(i).getString("awayScore");
                        String awayLogo = jsonArray.getJSONObject(i).getString("awayLogo");

                        String matchTime = jsonArray.getJSONObject(i).getString("matchTime");

                        String startTime_date = jsonArray.getJSONObject(i).getString("startTime_date");
                        String startTime = jsonArray.getJSONObject(i).getString("startTime");
                        boolean isLive = jsonArray.getJSONObject(i).getBoolean("isLive");

                        String animateURLEn = jsonArray.getJSONObject(i).getString("animateURLEn");

                        String homeRank = jsonArray.getJSONObject(i).getString("homeRank");
                        String awayRank = jsonArray.getJSONObject(i).getString("awayRank");

                        String round = jsonArray.getJSONObject(i).getString("round");
                        String location = jsonArray.getJSONObject(i).getString("location");

                        // Links
                        String link = jsonArray.getJSONObject(i).getJSONObject("link").getJSONObject("server1").getString("link");

                        WordCup2022TrackTvHame track = new WordCup2022TrackTvHame(id, leagueName, leagueNameShort, home, homeScore, homeLogo, away, awayScore, awayLogo, matchTime, startTime, startTime_date, isLive, animateURLEn, homeRank, awayRank, round, location, link);
                        loaded.add(track);

                        // Marks real match rows; setting it after the add still applies because
                        // the list holds the same object.
                        track.setViewType(0);

                        Log.d("Video Title", leagueName);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // This also runs when parsing stopped midway, over whatever entries were added.
                // Index 2 needs at least two entries, so a single match gets no placeholder.
                if (loaded.size() >= 2){
                    WordCup2022TrackTvHame placeholder = new WordCup2022TrackTvHame();
                    // Placeholder rows carry only view type 1 and no match data.
                    placeholder.setViewType(1);
                    loaded.add(2, placeholder);
                    // The bound loaded.size() / 7 is re-read each pass as the list grows. With 20
                    // matches the list is 21 after the first insert: i=1 inserts at 10 (size 22),
                    // i=2 at 18 (size 23), i=3 gives 26, not below 23, so it is skipped, and i=4
                    // exceeds 23 / 7 = 3. Placeholders end at 2, 10 and 18, with seven rows
                    // between each.
                    for (int i = 1; i <= loaded.size() / 7; i++) {
                        int NATIVE_AD_INDEX = i * 8 + 2;

                        if (NATIVE_AD_INDEX < loaded.size()) {
                            // Every placeholder slot holds this same instance.
                            loaded.add(NATIVE_AD_INDEX, placeholder);
                        }
                    }
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Changing the shown list here on the UI thread, immediately followed by
            // notifyDataSetChanged, keeps the list contents and the adapter's notification in
            // step.
            shown.clear();
            shown.addAll(loaded);
            mAdapter.notifyDataSetChanged();
            progressBar.setVisibility(View.GONE);
            relativeHome.setVisibility(View.VISIBLE);
            // Ends the spinner of a pulled refresh; after the first load it has no visible effect.
            swipeRefreshLayout.setRefreshing(false);

        }
    }


}
