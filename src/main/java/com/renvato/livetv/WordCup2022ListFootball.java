/*
 * Shows a vertical list of football matches read as JSON from the address
 * WordCup2022ApiRes().getListLive() returns, with pull-to-refresh, back and share buttons, and tap
 * handling. onCreate checks the network, creates the static listTv and the adapter over it, and
 * starts a LoadData task. The task parses rows on a background thread and swaps them into that
 * same list on the main thread before notifying the adapter. A tap either opens the details
 * screen, possibly behind an interstitial picked by ads_home, or opens the fixed changeurl link,
 * depending on the strict flag.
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

public class WordCup2022ListFootball extends AppCompatActivity {
    private RecyclerView TvrecView;
    /**
     * Static, so it outlives this activity; each onCreate swaps in a new empty list, and the item
     * click reads rows from it by adapter position.
     */
    public static List<WordCup2022TrackTvHame> listTv;
    private WordCup2022LiveApdater mAdapter;
    ImageView imgBack, imgShare;
    private ProgressBar progressBar;
    private SwipeRefreshLayout swipeRefreshLayout;
    public RelativeLayout adView;
    private RelativeLayout relativeHome;
    private TextView tvNoItem;
    private CoordinatorLayout coordinatorLayout;
    private NestedScrollView scrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_football);
         Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("Live Football");
        progressBar = findViewById(R.id.progressBar);
        TvrecView = findViewById(R.id.recViewTv);
        imgBack = findViewById(R.id.des_back_iv);
        imgShare = findViewById(R.id.share_iv2);
        relativeHome = findViewById(R.id.home_content_layout);
        swipeRefreshLayout = findViewById(R.id.swipe_layout);
        tvNoItem = findViewById(R.id.tv_noitem);
        coordinatorLayout = findViewById(R.id.coordinator_lyt);
        scrollView = findViewById(R.id.scrollView);
        if (new WordCup2022NetworkInst(this).isNetworkAvailable()) {
            listTv = new ArrayList<>();
            // execute runs onPreExecute at once on this thread, but onPostExecute, which calls
            // notifyDataSetChanged on mAdapter, cannot run until onCreate returns, so the adapter
            // assigned two lines below always exists by then.
            new LoadData().execute();
            scrollView.setVisibility(View.VISIBLE);
            mAdapter = new WordCup2022LiveApdater(this, listTv);
        } else {
            // Offline at start means no load, and an empty list. Only the message layout is shown
            // until a refresh succeeds.
            tvNoItem.setText(getString(R.string.no_internet));
            listTv = new ArrayList<>();
            mAdapter = new WordCup2022LiveApdater(this, listTv);

            coordinatorLayout.setVisibility(View.VISIBLE);
            relativeHome.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
        }
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (new WordCup2022NetworkInst(WordCup2022ListFootball.this).isNetworkAvailable()) {
                    // The reload replaces the rows of the list and adapter that the screen shows.
                    new LoadData().execute();
                    scrollView.setVisibility(View.VISIBLE);
                    // LoadData.onPreExecute has already run inside execute() and shown the
                    // progress bar; hiding it here leaves only the swipe spinner during a refresh,
                    // which onPostExecute stops.
                    progressBar.setVisibility(View.GONE);
                } else {
                    tvNoItem.setText(getString(R.string.no_internet));

                    // No load is started on this branch, so nothing else would stop the spinner.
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

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(WordCup2022ListFootball.this, LinearLayoutManager.VERTICAL, false);
        TvrecView.setLayoutManager(mLayoutManager);
        TvrecView.setItemAnimator(new DefaultItemAnimator());
        TvrecView.setHasFixedSize(true);
        // Both onCreate branches build mAdapter.
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // With strict set, the tapped row goes to the details screen; otherwise every
                    // row opens the same changeurl link whatever its position.
                    if (WordCup2022MyApps.strict) {
                        WordCup2022TrackTvHame track = listTv.get(position);
                        Intent intent = new Intent(WordCup2022ListFootball.this, WordCup2022DetailsActivity.class);
                        intent.putExtra("live1", track);
                        intent.putExtra("cat", "hometv");
                        intent.putExtra("pos", position);
                        intent.putExtra("origin", "live");
                        // Stored in a static field so the interstitial calls below can reach it;
                        // this code starts the intent itself only on the branches that show no ad.
                        WordCup2022Inters.interIntent = intent;
                        if (!WordCup2022MyApps.offlineMode) {
                            // ads_home picks the interstitial: "ad", "fb" and "ap" each have their
                            // own call, and any other value opens the details screen with no ad.
                            // equals is called on ads_home, so it must not be null here.
                            if (WordCup2022ApiRes.ads_home.equals("ad")) {
                                WordCup2022Inters.ShowInterMediationAds(WordCup2022ListFootball.this);
                            } else if (WordCup2022ApiRes.ads_home.equals("fb")) {
                                WordCup2022Inters.ShowFanAds(WordCup2022ListFootball.this);
                            } else if (WordCup2022ApiRes.ads_home.equals("ap")) {
                                WordCup2022Inters.showApplovinInter(WordCup2022ListFootball.this);
                            } else {
                                startActivity(intent);
                            }
                        } else {
                            startActivity(intent);
                        }
                    } else {

                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(WordCup2022ApiRes.changeurl));
                        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The YouTube app is tried first; the catch below clears the package and
                        // retries with any handler.
                        browserIntent.setPackage("com.google.android.youtube");
                        try {
                            startActivity(browserIntent);
                        } catch (ActivityNotFoundException ex) {
                            // Fall back to any app that can open the link
                            browserIntent.setPackage(null);
                            startActivity(browserIntent);
                        }
                    }

                }
            });
        }
        TvrecView.setAdapter(mAdapter);


    }

    private void shareApp() {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");

        // The shared text is the store listing link built from this app's package name, so it
        // follows that name without edits.
        i.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + this.getPackageName());
        startActivity(Intent.createChooser(i, "Share App Via"));
    }


    /**
     * Loads the match list into its own list, whose rows replace those of the static listTv, the
     * list found when the load starts, on the main thread. Progress and content visibility are
     * switched around the fetch.
     */
    public class LoadData extends AsyncTask<Void, Void, Void> {
        /**
         * Filled only on the background thread and read only in onPostExecute, so the list the
         * adapter shows is never changed off the main thread.
         */
        private final List<WordCup2022TrackTvHame> loaded = new ArrayList<>();
        /**
         * Captured when the task is constructed, so a later onCreate that assigns a new listTv
         * does not redirect this task's result.
         */
        private final List<WordCup2022TrackTvHame> shown = listTv;


        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            // Runs on the thread that calls execute, before doInBackground starts.
            progressBar.setVisibility(View.VISIBLE);
            relativeHome.setVisibility(View.GONE);
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            try {

                URL obj = new URL(new WordCup2022ApiRes().getListLive());

                HttpURLConnection con = (HttpURLConnection) obj.openConnection();
                // Caching is turned off so each load and each refresh asks the server again.
                con.setUseCaches(false);
                con.setDefaultUseCaches(false);
                con.connect();

                InputStream is = con.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                String line = "";
                String res = "";

                // Lines are joined with no separator, which is harmless for JSON because a newline
                // between tokens is only whitespace.
                while (line != null) {
                    line = reader.readLine();
                    res = res + line;
                }
                reader.close();
                con.disconnect();

                try {
                    JSONObject object = new JSONObject(res);

                    JSONArray array = object.getJSONArray("data");

                    // A missing key or wrong type throws JSONException and ends the loop, keeping
                    // rows already added; for example, if the third entry lacks "round", loaded
                    // holds the first two and those two are shown.
                    for(int i = 0; i < array.length(); ++i) {

                        String id = array.getJSONObject(i).getString("id");
                        String leagueName = array.getJSONObject(i).getString("leagueName");
                        String leagueNameShort = array.getJSONObject(i).getString("leagueNameShort");
                        String home = array.getJSONObject(i).getString("home");
                        String homeScore = array.getJSONObject(i).getString("homeScore");
                        String homeLogo = array.getJSONObject(i).getString("homeLogo");
                        String away = array.getJSONObject(i).getString("away");
                        String awayScore = array.getJSONObject(i).getString("awayScore");
                        String awayLogo = array.getJSONObject(i).getString("awayLogo");
                        String matchTime = array.getJSONObject(i).getString("matchTime");
                        String startTime_date = array.getJSONObject(i).getString("startTime_date");
                        String startTime = array.getJSONObject(i).getString("startTime");
                        boolean isLive = array.getJSONObject(i).getBoolean("isLive");
                        String animateURLEn = array.getJSONObject(i).getString("animateURLEn");
                        String homeRank = array.getJSONObject(i).getString("homeRank");
                        String awayRank = array.getJSONObject(i).getString("awayRank");
                        String round = array.getJSONObject(i).getString("round");
                        String location = array.getJSONObject(i).getString("location");
                        // The stream address comes from data[i].link.server1.link; an entry
                        // without that nesting throws like any other missing key.
                        String link = array.getJSONObject(i).getJSONObject("link").getJSONObject("server1").getString("link");

                        WordCup2022TrackTvHame track = new WordCup2022TrackTvHame(id, leagueName, leagueNameShort, home, homeScore,
                                homeLogo, away, awayScore, awayLogo, matchTime, startTime, startTime_date, isLive, animateURLEn, homeRank, awayRank,
                                round, location, link);
                        loaded.add(track);

                        Log.d("Video Title", leagueName);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } catch (MalformedURLException e) {
                // A bad address or a network failure leaves loaded empty, so onPostExecute clears
                // the shown list and the screen goes blank instead of keeping old rows.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Refilled in place rather than replaced, so listTv, the list given to the adapter and
            // the list the item click indexes stay one object.
            shown.clear();
            shown.addAll(loaded);
            mAdapter.notifyDataSetChanged();
            progressBar.setVisibility(View.GONE);
            relativeHome.setVisibility(View.VISIBLE);
            // Stops the swipe spinner after both a first load and a refresh; when no refresh was
            // running this call changes nothing.
            swipeRefreshLayout.setRefreshing(false);

        }
    }


}
