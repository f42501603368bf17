/*
 * Builds a home screen that shows the time and date, a paging slider of matches and a vertical
 * list of matches, both downloaded as JSON on background threads. onViewCreated binds the views
 * and, when the network check passes, starts getDatatv, which fills the static listTv shown by
 * mAdapter, and getSlider, which fills listSlider shown by SliderAdapter. The Timer scheduled in
 * onResume advances the slider every five seconds until onPause cancels it. The three buttons,
 * list rows and slider pages share one branch. When WordCup2022MyApps.strict is set, each builds
 * an Intent, stores it in WordCup2022Inters.interIntent, and either hands control to a
 * WordCup2022Inters call chosen by ads_home or starts the Intent itself. Otherwise it opens
 * changeurl, trying the YouTube app first.
 */
package com.renvato.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.renvato.apdater.WordCup2022HomeTvApdater;
import com.renvato.livetv.R;
import com.renvato.livetv.WordCup2022DetailsActivity;
import com.renvato.livetv.WordCup2022ListFootball;
import com.renvato.livetv.WordCup2022MainActivity;
import com.renvato.livetv.WordCup2022MenuListAterf;
import com.renvato.livetv.WordCup2022WebFootbool;
import com.renvato.models.WordCup2022ApiRes;
import com.renvato.models.WordCup2022TrackSlider;
import com.renvato.models.WordCup2022TrackTvHame;
import com.renvato.util.PopUp.WordCup2022Inters;
import com.renvato.util.WordCup2022MyApps;
import com.renvato.util.WordCup2022NetworkInst;
import com.renvato.util.WordCup2022VolleySingleton;
import com.viewpagerindicator.CirclePageIndicator;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WordCup2022HomeFragment extends Fragment {

    private WordCup2022VolleySingleton singleton;
    private ProgressBar progressBar;
    private LinearLayout Navigasi;
    private RelativeLayout LayoutHome;
    //Button
    private Button btnLive, btnAterf,btnScore;
    private NestedScrollView scrollView;
    private CoordinatorLayout coordinatorLayout;
    private TextView tvNoItem;
    private RecyclerView TvrecView;
    /**
     * Rows of the match list. A new empty list is assigned each time onViewCreated finds a
     * network. The row click handler indexes it by adapter position, so positions count the
     * placeholder rows as well.
     */
    public static List<WordCup2022TrackTvHame> listTv;
    private WordCup2022HomeTvApdater mAdapter;
    private View sliderLayout;
    private WordCup2022MainActivity activity;
    private TextView textDate,textClock;


    /**
     * Created once per fragment instance and passed by reference to SliderAdapter. Pages that
     * getSlider appends therefore reach the pager without a new list being handed over.
     */
    private List<WordCup2022TrackSlider> listSlider;
    private ViewPager viewPager;
    private SliderAdapter sliderAdapter;
    /**
     * onPause cancels this Timer, and a cancelled Timer accepts no new tasks. For that reason
     * onResume replaces it with a new one each time.
     */
    private Timer timer;
    private CirclePageIndicator indicator;



    /**
     * A fragment needs a public no-argument constructor so the system can recreate it. The slider
     * list is made here so it exists before onViewCreated hands it to SliderAdapter.
     */
    public WordCup2022HomeFragment() {
        // Required empty public constructor
        listSlider = new ArrayList<>();
    }

    /**
     * Casts the host to WordCup2022MainActivity, so attaching this fragment to another activity
     * type throws ClassCastException here. The layout is inflated with a null root, so no parent
     * layout params are applied during inflation.
     */
    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        activity = (WordCup2022MainActivity) getActivity();
        return inflater.inflate(R.layout.fragment_home, null);
    }

    @Override
    public void onViewCreated( View view,  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle(getResources().getString(R.string.app_name));
        singleton = new WordCup2022VolleySingleton(getActivity());
        textClock = view.findViewById(R.id.tv_Clock);
        textDate = view.findViewById(R.id.tv_Datee);
        btnLive = view.findViewById(R.id.tv_live);
        btnAterf  = view.findViewById(R.id.tv_aterf);
        btnScore = view.findViewById(R.id.tv_score);
        progressBar = view.findViewById(R.id.home_progress);
        LayoutHome = view.findViewById(R.id.home_content_layout);
        tvNoItem = view.findViewById(R.id.tv_noitem);
        coordinatorLayout = view.findViewById(R.id.coordinator_lyt);
        scrollView = view.findViewById(R.id.scrollView);
        TvrecView = view.findViewById(R.id.recViewTv);


        Navigasi   = view.findViewById(R.id.menunav);

        viewPager = view.findViewById(R.id.viewPager);
        indicator = view.findViewById(R.id.indicator);
        sliderLayout = view.findViewById(R.id.slider_layout);
        // The adapter keeps the same listSlider object, so pages added later appear after
        // notifyDataSetChanged.
        sliderAdapter = new SliderAdapter(getActivity(), listSlider);
        viewPager.setAdapter(sliderAdapter);
        // CirclePageIndicator throws IllegalStateException when the pager has no adapter, which is
        // why setAdapter comes first.
        indicator.setViewPager(viewPager);

        // onResume runs after onViewCreated and replaces this Timer with one that is scheduled.
        timer = new Timer();

        final Handler handler = new Handler();
        // Posted only once, so both fields show the moment the view was built and are not
        // refreshed afterwards. Five past two in the afternoon reads 14:05. The date is the day,
        // month and two-digit year joined by colons.
        handler.post(new Runnable() {
            @Override
            public void run() {
                final DateFormat timeFormat = new SimpleDateFormat("HH:mm");
                final DateFormat dateFormat = new SimpleDateFormat("dd:MM:yy");
                final String time = timeFormat.format(new Date());
                final String date = dateFormat.format(new Date());

                textClock.setText(time);
                textDate.setText(date);
            }
        });






        // When offline, this shows the no-internet text inside coordinatorLayout, hides the
        // content and creates no list adapter. mAdapter then stays null.
        if (new WordCup2022NetworkInst(getActivity()).isNetworkAvailable()) {

            // getDatatv hands its rows to listTv, the list it finds when it starts, on the main
            // thread; mAdapter, which it then notifies, is assigned just below.
            listTv = new ArrayList<>();
            // By default AsyncTask.execute runs tasks one after another on a single background
            // thread. getSlider, started below, therefore downloads only after this task's
            // doInBackground returns.
            new getDatatv().execute();

            scrollView.setVisibility(View.VISIBLE);
            mAdapter = new WordCup2022HomeTvApdater(getActivity(), listTv);

        } else {
            tvNoItem.setText(getString(R.string.no_internet));
            coordinatorLayout.setVisibility(View.VISIBLE);
            LayoutHome.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
            Navigasi.setVisibility(View.GONE);

        }

        // The network is checked a second time for the slider. If connectivity changes between the
        // two checks, one branch can download while the other shows the offline panel.
        if (new WordCup2022NetworkInst(getActivity()).isNetworkAvailable()) {


            // getSlider's onPreExecute runs inside this execute call on the main thread. The
            // progress bar is already visible and the home content hidden when the next line runs.
            new getSlider().execute();




            scrollView.setVisibility(View.VISIBLE);

        } else {
            tvNoItem.setText(getString(R.string.no_internet));
            coordinatorLayout.setVisibility(View.VISIBLE);
            LayoutHome.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
            Navigasi.setVisibility(View.GONE);
        }

        // In strict mode the Intent is stored in WordCup2022Inters.interIntent before any branch
        // runs. When offlineMode is off and ads_home is ad, fb or ap, control passes to the
        // matching WordCup2022Inters call and this handler starts nothing itself. Any other value,
        // or offlineMode, starts the Intent directly.
        btnLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (WordCup2022MyApps.strict){

                    Intent i1 = new Intent(getActivity(), WordCup2022ListFootball.class);
                    // FLAG_ACTIVITY_CLEAR_TOP: if the list activity is already in the task, the
                    // activities above it are closed instead of another copy being stacked on top.
                    i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    WordCup2022Inters.interIntent = i1;
                    if (!WordCup2022MyApps.offlineMode) {
                        // equals is called on ads_home, so ads_home must be non-null by the time a
                        // button is tapped, or this throws NullPointerException.
                        if (WordCup2022ApiRes.ads_home.equals("ad")) {
                            WordCup2022Inters.ShowInterMediationAds(getActivity());
                        } else if (WordCup2022ApiRes.ads_home.equals("fb")) {
                            WordCup2022Inters.ShowFanAds(getActivity());
                        }
                        else if (WordCup2022ApiRes.ads_home.equals("ap")) {
                            WordCup2022Inters.showApplovinInter(getActivity());
                        }
                        else {
                            startActivity(i1);
                        }
                    }
                    else {
                        startActivity(i1);
                    }
                }   else {


                    // Outside strict mode changeurl is opened as a VIEW Intent, first restricted
                    // to the YouTube package.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(WordCup2022ApiRes.changeurl));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setPackage("com.google.android.youtube");

                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // YouTube app missing: let any app handle the link
                        intent.setPackage(null);
                        startActivity(intent);


                    }}




            }
        });




        // Same flow as the live button, with WordCup2022MenuListAterf as the target.
        btnAterf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (WordCup2022MyApps.strict){

                    Intent i = new Intent(getActivity(), WordCup2022MenuListAterf.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    WordCup2022Inters.interIntent = i;
                    if (!WordCup2022MyApps.offlineMode) {
                        if (WordCup2022ApiRes.ads_home.equals("ad")) {
                            WordCup2022Inters.ShowInterMediationAds(getActivity());
                        } else if (WordCup2022ApiRes.ads_home.equals("fb")) {
                            WordCup2022Inters.ShowFanAds(getActivity());
                        } else if (WordCup2022ApiRes.ads_home.equals("ap")) {
                            WordCup2022Inters.showApplovinInter(getActivity());
                        }   else {
                            startActivity(i);
                        }
                    }
                    else {
                        startActivity(i);
                    }



                }
                else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(WordCup2022ApiRes.changeurl));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setPackage("com.google.android.youtube");

                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // YouTube app missing: let any app handle the link
                        intent.setPackage(null);
                        startActivity(intent);


                    }

                }


            }
        });


        // Same flow again, but without FLAG_ACTIVITY_CLEAR_TOP. scoreurl is passed to
        // WordCup2022WebFootbool under the "urls" extra.
        btnScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (WordCup2022MyApps.strict) {

                    Intent i = new Intent(getActivity(), WordCup2022WebFootbool.class);
                    i.putExtra("urls", WordCup2022ApiRes.scoreurl);
                    WordCup2022Inters.interIntent = i;
                    if (!WordCup2022MyApps.offlineMode) {
                        if (WordCup2022ApiRes.ads_home.equals("ad")) {
                            WordCup2022Inters.ShowInterMediationAds(getActivity());
                        } else if (WordCup2022ApiRes.ads_home.equals("fb")) {
                            WordCup2022Inters.ShowFanAds(getActivity());
                        } else if (WordCup2022ApiRes.ads_home.equals("ap")) {
                            WordCup2022Inters.showApplovinInter(getActivity());
                        }   else {
                            startActivity(i);
                        }
                    }
                    else {
                        startActivity(i);
                    }


                }
                else {

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(WordCup2022ApiRes.changeurl));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setPackage("com.google.android.youtube");

                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // YouTube app missing: let any app handle the link
                        intent.setPackage(null);
                        startActivity(intent);


                    }
                }
            }
        });

        // A vertical list in normal order, not reversed.
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        TvrecView.setLayoutManager(manager);
        TvrecView.setItemAnimator(new DefaultItemAnimator());


        // Tells RecyclerView that changes to the adapter's items do not change the view's own
        // size, so it can skip requesting a new layout from its parent.
        TvrecView.setHasFixedSize(true);

        // no adapter exists when the network was unavailable
        if (mAdapter != null) {
        // position is the adapter position, and the placeholder rows are counted in listTv. A
        // position holding a placeholder would therefore send the placeholder object as "live1".
        // "cat" and "origin" mark the row as coming from the home list.
        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (WordCup2022MyApps.strict) {

                    WordCup2022TrackTvHame track = listTv.get(position);
                    Intent ii = new Intent(getActivity(), WordCup2022DetailsActivity.class);
                    ii.putExtra("live1", track);
                    ii.putExtra("cat", "hometv");
                    ii.putExtra("pos", position);
                    ii.putExtra("origin", "live");

                    WordCup2022Inters.interIntent = ii;
                    if (!WordCup2022MyApps.offlineMode) {
                        if (WordCup2022ApiRes.ads_home.equals("ad")) {
                            WordCup2022Inters.ShowInterMediationAds(getActivity());
                        } else if (WordCup2022ApiRes.ads_home.equals("fb")) {
                            WordCup2022Inters.ShowFanAds(getActivity());
                        } else if (WordCup2022ApiRes.ads_home.equals("ap")) {
                            WordCup2022Inters.showApplovinInter(getActivity());

                        }   else {
                            startActivity(ii);
                        }
                    }
                    else {
                        startActivity(ii);
                    }

                }
                else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(WordCup2022ApiRes.changeurl));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setPackage("com.google.android.youtube");

                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // YouTube app missing: let any app handle the link
                        intent.setPackage(null);
                        startActivity(intent);


                    }
                }


            }
        });
        }

        // The click listener is attached before the adapter is set. With no network mAdapter is
        // null and the list has no adapter.
        TvrecView.setAdapter(mAdapter);

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the slider from advancing while the fragment is not resumed. Cancelling also ends
        // the Timer's thread.
        timer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        timer = new Timer();
        // The first advance comes 5000 ms after resuming and then one every 5000 ms. Fixed-rate
        // scheduling catches up on ticks delayed by a busy thread.
        timer.scheduleAtFixedRate(new SliderTimer(), 5000,  5000);
    }



    /**
     * Downloads the match list on a background thread and inserts placeholder rows with view type
     * 1 among the matches, then hands the rows to listTv on the main thread.
     */
    public class getDatatv extends AsyncTask<Void,Void,Void> {
        /**
         * Written only on the background thread. The main thread reads it only in onPostExecute,
         * after doInBackground has returned.
         */
        private final List<WordCup2022TrackTvHame> loaded = new ArrayList<>();
        /**
         * Captured when the task object is constructed, which is right after onViewCreated assigns
         * the new listTv. Reassigning listTv later does not change where this task's rows go.
         */
        private final List<WordCup2022TrackTvHame> shown = listTv;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected Void doInBackground(Void... params) {
            HttpURLConnection urlConnection=null;
            try {
                // The URL comes from WordCup2022ApiRes.getListData. Caching is turned off so each
                // run asks the server again.
                URL url      = new URL(new WordCup2022ApiRes().getListData());
                urlConnection      = (HttpURLConnection)url.openConnection();
                urlConnection.setUseCaches(false);
                urlConnection.setDefaultUseCaches(false);
                urlConnection.connect();
                InputStream stream           = urlConnection.getInputStream();
                BufferedReader bufferedReader= new BufferedReader(new InputStreamReader(stream));
                String line                  = "";
                String finalJson             = "";
                while(line!=null) {
                    line = bufferedReader.readLine();
                    finalJson += line;
                }
                try {
                    // Expects a top-level object holding a "data" array. A missing key or a wrong
                    // type in any element throws JSONException, which ends the loop and keeps the
                    // matches parsed before that element.
                    JSONObject mainObject = new JSONObject(finalJson);
                    JSONArray jsonArray= mainObject.getJSONArray("data");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        final String id =jsonArray.getJSONObject(i).getString("id");
                        final String leagueName =jsonArray.getJSONObject(i).getString("leagueName");

                        final String leagueNameShort =jsonArray.getJSONObject(i).getString("leagueNameShort");
                        final String home =jsonArray.getJSONObject(i).getString("home");
                        final String homeScore =jsonArray.getJSONObject(i).getString("homeScore");
                        final String homeLogo =jsonArray.getJSONObject(i).getString("homeLogo");
                        final String away =jsonArray.getJSONObject(i).getString("away");
                        final String awayScore =jsonArray.getJSONObject(i).getString("awayScore");
                        final String awayLogo =jsonArray.getJSONObject(i).getString("awayLogo");
                        final String matchTime =jsonArray.getJSONObject(i).getString("matchTime");
                        final String startTime_date =jsonArray.getJSONObject(i).getString("startTime_date");
                        final String startTime =jsonArray.getJSONObject(i).getString("startTime");
                        final boolean isLive =jsonArray.getJSONObject(i).getBoolean("isLive");
                        final String animateURLEn =jsonArray.getJSONObject(i).getString("animateURLEn");
                        final String  homeRank =jsonArray.getJSONObject(i).getString("homeRank");
                        final String  awayRank =jsonArray.getJSONObject(i).getString("awayRank");
                        final String  round =jsonArray.getJSONObject(i).getString("round");
                        final String location =jsonArray.getJSONObject(i).getString("location");
                        // The stream link is read from the nested path link → server1 → link.
                        final String  server1  =jsonArray.getJSONObject(i).getJSONObject("link").getJSONObject("server1").getString("link");

                        WordCup2022TrackTvHame track = new WordCup2022TrackTvHame(id,leagueName, leagueNameShort, home, homeScore, homeLogo, away, awayScore, awayLogo, matchTime,startTime,
                                startTime_date,isLive ,animateURLEn,homeRank,awayRank,round,location,server1);
                        loaded.add(track);
                        // View type 0 marks a real match, as opposed to the type 1 placeholder
                        // rows added below.
                        track.setViewType(0);



                        Log.d("Video Title", leagueName);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Placeholders are inserted only when at least two matches were parsed, since the
                // first goes at index 2. This also runs after a JSONException, but not after an
                // IOException.
                if (loaded.size()>=2){

                    // A single placeholder instance is inserted at every slot, so all placeholder
                    // rows refer to the same object.
                    WordCup2022TrackTvHame placeholder = new WordCup2022TrackTvHame();

                    placeholder.setViewType(1);
                    loaded.add(2, placeholder);

                    // The bound uses loaded.size(), which grows with each insert. With 20 matches
                    // the list is 21 long after the first insert: i=0 puts one at index 10, i=1 at
                    // 18, and at i=2 index 26 is past the end. The placeholders end up at 2, 10
                    // and 18, with seven matches between each.
                    for (int i = 0; i < loaded.size() / 7; i++) {
                        int pos = ((i + 1) * 8) + 2;
                        // List.add accepts any index up to size. The strict check also skips pos
                        // equal to size, so a placeholder is never appended after the last match.
                        if (pos < loaded.size()) {
                            loaded.add(pos, placeholder);
                        }
                    }


                }


            }
            catch (MalformedURLException e) {
                e.printStackTrace();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
            finally {
                // Runs after success and failure alike. urlConnection is null only when the URL
                // could not be built or the connection could not be opened.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the main thread after doInBackground, so the shown list changes, and the
            // adapter learns of the new rows, only here.
            shown.addAll(loaded);
            // mAdapter is non-null here because this task is started only on the branch that
            // assigns it, on the main thread, before this callback can run.
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Uses the same request and the same per-element fields as getDatatv, but reads from
     * getListSlider. Each match is added straight to listSlider, with no placeholders.
     */
    public class getSlider extends AsyncTask<Void,Void,Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the calling main thread. It shows the progress bar and hides the offline
            // panel, home content, menu and slider until onPostExecute reverses this.
            progressBar.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.VISIBLE);
            coordinatorLayout.setVisibility(View.GONE);
            LayoutHome.setVisibility(View.GONE);
            Navigasi.setVisibility(View.GONE);
            sliderLayout.setVisibility(View.GONE);
        }
        @Override
        protected Void doInBackground(Void... params) {
            HttpURLConnection urlConnection=null;
            try {
                URL url      = new URL(new WordCup2022ApiRes().getListSlider());
                urlConnection      = (HttpURLConnection)url.openConnection();
                urlConnection.setUseCaches(false);
                urlConnection.setDefaultUseCaches(false);
                urlConnection.connect();
                InputStream stream           = urlConnection.getInputStream();
                BufferedReader bufferedReader= new BufferedReader(new InputStreamReader(stream));
                String line                  = "";
                String finalJson             = "";
                while(line!=null) {
                    line = bufferedReader.readLine();
                    finalJson += line;
                }
                try {
                    JSONObject mainObject = new JSONObject(finalJson);
                    JSONArray jsonArray= mainObject.getJSONArray("data");

                    for (int i = 0; i < jsonArray.length(); i++) {


                        final String id =jsonArray.getJSONObject(i).getString("id");
                        final String leagueName =jsonArray.getJSONObject(i).getString("leagueName");

                        final String leagueNameShort =jsonArray.getJSONObject(i).getString("leagueNameShort");
                        final String home =jsonArray.getJSONObject(i).getString("home");
                        final String homeScore =jsonArray.getJSONObject(i).getString("homeScore");
                        final String homeLogo =jsonArray.getJSONObject(i).getString("homeLogo");
                        final String away =jsonArray.getJSONObject(i).getString("away");
                        final String awayScore =jsonArray.getJSONObject(i).getString("awayScore");
                        final String awayLogo =jsonArray.getJSONObject(i).getString("awayLogo");
                        final String matchTime =jsonArray.getJSONObject(i).getString("matchTime");
                        final String startTime_date =jsonArray.getJSONObject(i).getString("startTime_date");
                        final String startTime =jsonArray.getJSONObject(i).getString("startTime");
                        final boolean isLive =jsonArray.getJSONObject(i).getBoolean("isLive");
                        final String animateURLEn =jsonArray.getJSONObject(i).getString("animateURLEn");
                        final String  homeRank =jsonArray.getJSONObject(i).getString("homeRank");
                        final String  awayRank =jsonArray.getJSONObject(i).getString("awayRank");
                        final String  round =jsonArray.getJSONObject(i).getString("round");
                        final String location =jsonArray.getJSONObject(i).getString("location");
                        final String  server1  =jsonArray.getJSONObject(i).getJSONObject("link").getJSONObject("server1").getString("link");





                        WordCup2022TrackSlider track = new WordCup2022TrackSlider(id,leagueName, leagueNameShort, home, homeScore, homeLogo, away, awayScore, awayLogo, matchTime,startTime,
                                startTime_date,isLive ,animateURLEn,homeRank,awayRank,round,location,server1);


                        // Appends to the list SliderAdapter holds. The pager learns of the new
                        // pages only in onPostExecute.
                        listSlider.add(track);

                        Log.d("Video Title", leagueName);
                    }
                } catch (JSONException e) {
                    // A parse failure keeps the pages added before the failing element.
                    e.printStackTrace();
                }

            }
            catch (MalformedURLException e) {
                e.printStackTrace();
            }
            catch (IOException e) {

                e.printStackTrace();
            }
            finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }

            return null;
        }
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Makes the pager read getCount again from the filled list. The home content is shown
            // even after a failed download; the slider then has zero pages.
            sliderAdapter.notifyDataSetChanged();
            sliderLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            LayoutHome.setVisibility(View.VISIBLE);
            Navigasi.setVisibility(View.VISIBLE);

        }
    }


    /**
     * Builds one page per position from the fragment's listSlider. The page view itself is the key
     * object returned to ViewPager, and isViewFromObject and destroyItem rely on that.
     */
    public class SliderAdapter extends PagerAdapter {
        private Context context;
        private List<WordCup2022TrackSlider> listSlider;

        public SliderAdapter(Context context, List<WordCup2022TrackSlider> listSlider) {
            this.context = context;
            this.listSlider = listSlider;
        }

        @Override
        public int getCount() {
            // Zero when the slider download failed or has not finished yet.
            return listSlider.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.item_slider, null);

            View parent_view    = view.findViewById(R.id.lyt_parent);

            final WordCup2022TrackSlider track = listSlider.get(position);


            ((TextView) view.findViewById(R.id.tv_leagueName)).setText(track.getLeagueName());
            ((TextView) view.findViewById(R.id.tv_leagueShort)).setText(track.getLeagueNameShort());
            ((TextView) view.findViewById(R.id.tv_home)).setText(track.getHome());
            // In offline mode no logos are requested, and the two ImageViews keep what the layout
            // gives them.
            if (!WordCup2022MyApps.offlineMode) {
                ImageView img1 = view.findViewById(R.id.tv_homeLogo);
                // Glide shows logosoccer when a logo URL fails to load.
                RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                        .load(track.getHomeLogo())
                        .error(R.drawable.logosoccer);
                requestBuilder.into(img1);
                ImageView img2 = view.findViewById(R.id.tv_awayLogo);
                RequestBuilder<Drawable> requestBuilder2 = Glide.with(context)
                        .load(track.getAwayLogo())
                        .error(R.drawable.logosoccer);
                requestBuilder2.into(img2);
            }
            ((TextView) view.findViewById(R.id.tv_homeScore)).setText(track.getHomeScore());
            ((TextView) view.findViewById(R.id.tv_away)).setText(track.getAway());
            ((TextView) view.findViewById(R.id.tv_awayScore)).setText(track.getAwayScore());
            ((TextView) view.findViewById(R.id.tv_matchTime)).setText(track.getMatchTime());
            ((TextView) view.findViewById(R.id.tv_startTime)).setText(track.getStartTime());
            ((TextView) view.findViewById(R.id.tv_startTime_date)).setText(track.getStartTime_date());


            // ViewPager positions pages by their adapter position, not by child order, so
            // inserting at child index 0 does not change which page is shown.
            container.addView(view, 0);

            // Tapping a page follows the same strict and non-strict branches as the home buttons.
            // The slider match is sent as "live0" with cat "slidertv" and the page position.
            parent_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (WordCup2022MyApps.strict) {
                        // getContext, getActivity and startActivity here are the enclosing
                        // fragment's methods. They are reachable because SliderAdapter is a
                        // non-static inner class.
                        Intent i = new Intent(getContext(), WordCup2022DetailsActivity.class);
                        i.putExtra("live0", track);
                        i.putExtra("cat", "slidertv");
                        i.putExtra("pos", position);
                        i.putExtra("origin", "live0");

                        WordCup2022Inters.interIntent = i;
                        if (!WordCup2022MyApps.offlineMode) {
                            if (WordCup2022ApiRes.ads_home.equals("ad")) {
                                WordCup2022Inters.ShowInterMediationAds(getActivity());
                            } else if (WordCup2022ApiRes.ads_home.equals("fb")) {
                                WordCup2022Inters.ShowFanAds(getActivity());
                            } else if (WordCup2022ApiRes.ads_home.equals("ap")) {
                                WordCup2022Inters.showApplovinInter(getActivity());
                            }   else {
                                startActivity(i);
                            }
                        } else {
                            startActivity(i);
                        }
                   }
                    else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(WordCup2022ApiRes.changeurl));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setPackage("com.google.android.youtube");

                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // YouTube app missing: let any app handle the link
                            intent.setPackage(null);
                            startActivity(intent);


                        }
                    }


                }
            });

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // object is the page view returned by instantiateItem for this position.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // A reference comparison is enough because instantiateItem returns the view itself as
            // the key.
            return (view== object);
        }
    }

    /**
     * Executes on the Timer's own thread, so the page change is posted to the UI thread.
     */
    private class SliderTimer extends TimerTask {

        @Override
        public void run() {
            // getActivity returns null once the fragment is detached, and that tick is then
            // skipped.
            if (getActivity()!=null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Wraps around. With three pages the current item goes 0, 1, 2 and then
                        // back to 0. With no pages size − 1 is −1, so the else branch requests
                        // item 0.
                        if (viewPager.getCurrentItem() < listSlider.size() - 1) {
                            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                        } else {
                            viewPager.setCurrentItem(0);
                        }
                    }
                });
            }
        }

    }
}
