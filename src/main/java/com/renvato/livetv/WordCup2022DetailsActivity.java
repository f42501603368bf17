/*
 * Shows one match's score details with a live video player above and a horizontal list of other
 * live matches below. onCreate reads the match from a parcelable extra whose type depends on the
 * "cat" extra, fills the text views, sizes the player to half the screen width and puts a player
 * fragment in it, while LoadData fetches the live list in the background into the static
 * listDetails that the adapter also holds. Tapping a list entry reopens this activity for that
 * match, either directly or through an interstitial helper. Full-screen switches travel as
 * FullScreen events on the global bus, so the activity registers in onCreate and unregisters in
 * onDestroy.
 */
package com.renvato.livetv;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renvato.apdater.WordCup2022DetailsTvApdater;
import com.renvato.cast.WordCup2022MediaData;
import com.renvato.fragment.WordCup2022ChromecastScreenFragment;
import com.renvato.fragment.WordCup2022TVExoPlayerFragment;
import com.renvato.models.WordCup2022ApiRes;
import com.renvato.models.WordCup2022TracTvDetails;
import com.renvato.models.WordCup2022TrackSlider;
import com.renvato.models.WordCup2022TrackTvHame;
import com.renvato.util.PopUp.WordCup2022Inters;
import com.renvato.util.PopUp.WordCup2022Spanduk;
import com.renvato.util.WordCup2022Events;
import com.renvato.util.WordCup2022GlobalBus;
import com.renvato.util.WordCup2022IsRTL;
import com.renvato.util.WordCup2022MyApps;
import com.renvato.util.WordCup2022NetworkUtils;
import com.renvato.util.WordCup2022RecyclerTouchListener;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.squareup.picasso.Picasso;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WordCup2022DetailsActivity extends AppCompatActivity {

    /**
     * Intent extra keys for the parcelable match. LIST_TV carries two different model types, a
     * WordCup2022TrackTvHame when "cat" is "hometv" and a WordCup2022TracTvDetails when it is
     * "detailstv", so key and category must agree.
     */
    public static final String LIVE_TV = "live2";
    public static final String LIST_TV = "live1";
    public static final String SLIDER_TV = "live0";
    /**
     * Static, so it holds the "pos" extra of the most recently created instance rather than a
     * per-screen value.
     */
    public static int pos;
    ImageView imgShare, imgBack;
    ImageView ihomeLogo, iawayLogo;
    ProgressDialog pDialog;
    String cat, origin, channelUrl;
    public RelativeLayout adView;
    boolean isLive;
    Toolbar toolbar;
    NestedScrollView nestedScrollView;
    RelativeLayout lytParent, lytmenuclub;
    /**
     * Static list shared by LoadData, the adapter and the click listener. Each connected onCreate
     * replaces it with a new list, and an earlier instance's LoadData keeps filling the list it
     * captured.
     */
    public static List<Object> listDetails;
    String Id, leagueName, leagueNameShort, home, homeScore, homeLogo, away, awayScore, awayLogo, animateURLEn;
    String homeRank, awayRank, round, location;
    private RecyclerView TvrecView;
    WordCup2022DetailsTvApdater mAdapter;
    TextView tleagueName, tleagueNameShort, thome, thomeScore, taway, tawayScore, thomeRank, tawayRank, tround, tlocation;
    ProgressBar mProgressBar;
    LinearLayout lyt_not_found;
    RelativeLayout lytRelative;
    /**
     * Set from FullScreen events and read by onBackPressed, so that back first leaves full screen.
     */
    boolean isFullScreen = false;
    boolean isFromNotification = false;
    private ProgressBar progressBar;
    private String type = "";
    private FragmentManager fragmentManager;
    FrameLayout frameLayout;
    private String id = "";
    /**
     * Portrait player height saved in onCreate so gotoPortraitScreen can restore it after full
     * screen.
     */
    private int playerHeight;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so views this activity inflates pass through ViewPump's inflation
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        WordCup2022IsRTL.ifSupported(this);

        // Registered before any player fragment is added, so FullScreen events posted by anything
        // on the bus reach getFullScreen; onDestroy undoes this.
        WordCup2022GlobalBus.getBus().register(this);
        toolbar = findViewById(R.id.toolbar_main);

        // The "cat" extra is required: it is dereferenced right below with no null check, so every
        // caller must pass it.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            cat = b.getString("cat");
            pos = b.getInt("pos");
            origin = b.getString("origin");
        }
        Intent intent = getIntent();

        // Picks the model class by category. Only the "hometv" branch reads isLive; for the other
        // two it stays false. If "cat" matches none of the three, every match field stays null and
        // the text views show nothing.
        if (cat.equals("hometv")) {
            WordCup2022TrackTvHame items = intent.getParcelableExtra(LIST_TV);
            Id = items.getId();
            leagueName = items.getLeagueName();
            home = items.getHome();
            homeScore = items.getHomeScore();
            homeLogo = items.getHomeLogo();
            away = items.getAway();
            awayScore = items.getAwayScore();
            awayLogo = items.getAwayLogo();
            leagueNameShort = items.getLeagueNameShort();
            isLive = items.getIsLive();
            animateURLEn = items.getAnimateURLEn();
            homeRank = items.getHomeRank();
            awayRank = items.getAwayRank();
            round = items.getRound();
            location = items.getLocation();
            channelUrl = items.getChannelUrl();
        } else if (cat.equals("slidertv")) {
            WordCup2022TrackSlider items = intent.getParcelableExtra(SLIDER_TV);
            Id = items.getId();
            leagueName = items.getLeagueName();
            home = items.getHome();
            homeScore = items.getHomeScore();
            homeLogo = items.getHomeLogo();
            away = items.getAway();
            awayScore = items.getAwayScore();
            awayLogo = items.getAwayLogo();
            leagueNameShort = items.getLeagueNameShort();
            animateURLEn = items.getAnimateURLEn();
            homeRank = items.getHomeRank();
            awayRank = items.getAwayRank();
            round = items.getRound();
            location = items.getLocation();
            channelUrl = items.getChannelUrl();
        } else if (cat.equals("detailstv")) {
            WordCup2022TracTvDetails items = intent.getParcelableExtra(LIST_TV);
            Id = items.getId();
            leagueName = items.getLeagueName();
            home = items.getHome();
            homeScore = items.getHomeScore();
            homeLogo = items.getHomeLogo();
            away = items.getAway();
            awayScore = items.getAwayScore();
            awayLogo = items.getAwayLogo();
            leagueNameShort = items.getLeagueNameShort();
            animateURLEn = items.getAnimateURLEn();
            homeRank = items.getHomeRank();
            awayRank = items.getAwayRank();
            round = items.getRound();
            location = items.getLocation();
            channelUrl = items.getChannelUrl();

        }

        type = getIntent().getStringExtra("vType");
        id = getIntent().getStringExtra("id");

        adView = findViewById(R.id.adView);
        progressBar = findViewById(R.id.progressBar);
        pDialog = new ProgressDialog(this);
        fragmentManager = getSupportFragmentManager();

        imgShare = findViewById(R.id.share_iv2);
        imgBack = findViewById(R.id.des_back_iv);
        lytRelative = findViewById(R.id.menudetails);
        lytParent = findViewById(R.id.lytParent);
        lytmenuclub = findViewById(R.id.menuclub);
        mProgressBar = findViewById(R.id.progressBar1);
        lyt_not_found = findViewById(R.id.lyt_not_found);
        nestedScrollView = findViewById(R.id.nestedScrollView);
        TvrecView = findViewById(R.id.recViewTv);


        tleagueNameShort = findViewById(R.id.tv_leagueShort);
        tleagueName = findViewById(R.id.tv_leagueName);
        thome = findViewById(R.id.tv_home);
        ihomeLogo = findViewById(R.id.tv_homeLogo);
        iawayLogo = findViewById(R.id.tv_awayLogo);
        thomeScore = findViewById(R.id.tv_homeScore);
        taway = findViewById(R.id.tv_away);
        tawayScore = findViewById(R.id.tv_awayScore);
        thomeRank = findViewById(R.id.tv_homeRank);
        tawayRank = findViewById(R.id.tv_awayRank);
        tround = findViewById(R.id.tv_tround);
        tlocation = findViewById(R.id.tv_location);


        tleagueName.setText(leagueName);
        thome.setText(home);
        thomeScore.setText(homeScore);
        taway.setText(away);
        tawayScore.setText(awayScore);
        tleagueNameShort.setText(leagueNameShort);
        thomeRank.setText(homeRank);
        tawayRank.setText(awayRank);
        tround.setText(round);
        tlocation.setText(location);

        WordCup2022Spanduk.showMrecPlayer(this, adView);

        frameLayout = findViewById(R.id.playerSection);
        // The player keeps a 2:1 shape. For a 1080 px wide screen the frame is 1080 by 540, and
        // 540 becomes playerHeight.
        int w = WordCup2022NetworkUtils.getScreenWidth(this);
        frameLayout.setLayoutParams(new RelativeLayout.LayoutParams(w, w / 2));
        playerHeight = frameLayout.getLayoutParams().height;


        // Team logos are loaded only when strict is set, with the soccer drawable shown if a load
        // fails. Otherwise both logo views are removed from the layout.
        if (WordCup2022MyApps.strict) {
            Glide.with(getApplicationContext()).load(homeLogo).error(R.drawable.logosoccer).into(ihomeLogo);
            Glide.with(getApplicationContext()).load(awayLogo).error(R.drawable.logosoccer).into(iawayLogo);
        } else {
            ihomeLogo.setVisibility(View.GONE);
            iawayLogo.setVisibility(View.GONE);
        }

        // listDetails is replaced before execute so the task captures this new list. The adapter
        // can be built after execute because onPostExecute is posted to the main thread and cannot
        // run until onCreate returns. When offline, mAdapter stays null and listDetails keeps its
        // previous contents.
        if (WordCup2022NetworkUtils.isConnected(this)) {
            listDetails = new ArrayList<>();
            new LoadData().execute();
            mAdapter = new WordCup2022DetailsTvApdater(this, listDetails);
        }

        // Both strict branches call displayData, so the player is set up whenever the device is
        // connected, whatever strict is.
        if (WordCup2022NetworkUtils.isConnected(this)) {
            if (WordCup2022MyApps.strict) {
                displayData();
            } else {
                displayData();
            }
        } else {
            lyt_not_found.setVisibility(View.VISIBLE);
            showToast(getString(R.string.conne_msg1));
        }

        // The store popup shows only when strict is set and the server config value popup_status
        // is exactly "y".
        if (WordCup2022MyApps.strict) {
            if (WordCup2022ApiRes.popup_status.equals("y")) {
                PopUser();
            }
        }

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


        LinearLayoutManager layoutManager
                = new LinearLayoutManager(WordCup2022DetailsActivity.this,
                RecyclerView.HORIZONTAL, false);
        TvrecView.setLayoutManager(layoutManager);
        TvrecView.setItemAnimator(new DefaultItemAnimator());
        // Fixed size is allowed because entries change only through the full refresh in
        // onPostExecute, not through item-size changes.
        TvrecView.setHasFixedSize(true);
        TvrecView.addOnItemTouchListener(new WordCup2022RecyclerTouchListener(WordCup2022DetailsActivity.this,
                TvrecView, new WordCup2022RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // The cast holds because LoadData adds only WordCup2022TracTvDetails entries to
                // the list.
                WordCup2022TracTvDetails items = (WordCup2022TracTvDetails) listDetails.get(position);

                Intent intent = new Intent(WordCup2022DetailsActivity.this, WordCup2022DetailsActivity.class);
                intent.putExtra(LIST_TV, items);
                // Reopens this same class for the tapped match. With CLEAR_TOP the existing
                // instance in the task and anything above it are cleared, so the new match
                // replaces the screen instead of stacking.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("cat", "detailstv");
                intent.putExtra("pos", position);
                intent.putExtra("origin", "live");
                // Stored in the shared static field before any branch runs, so the ad helpers,
                // which get only the activity, can reach the pending intent.
                WordCup2022Inters.interIntent = intent;

                // In offline mode, or when ads_home is none of "ad", "fb" or "ap", the match opens
                // directly. Otherwise only the matching ad helper is called and this method does
                // not start the intent itself.
                if (!WordCup2022MyApps.offlineMode) {
                    if (WordCup2022ApiRes.ads_home.equals("ad")) {
                        WordCup2022Inters.ShowInterMediationAds(WordCup2022DetailsActivity.this);
                    } else if (WordCup2022ApiRes.ads_home.equals("fb")) {
                        WordCup2022Inters.ShowFanAds(WordCup2022DetailsActivity.this);
                    } else if (WordCup2022ApiRes.ads_home.equals("ap")) {
                        WordCup2022Inters.showApplovinInter(WordCup2022DetailsActivity.this);
                    } else {
                        startActivity(intent);
                    }
                } else {
                    startActivity(intent);
                }

            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));

        TvrecView.setAdapter(mAdapter);

    }


    /**
     * Fetches the live list off the main thread, one entry per match, and appends the entries on
     * the main thread to listDetails, the list found when the load starts. The progress bar shows
     * and the menu hides while it runs.
     */
    public class LoadData extends AsyncTask<Void, Void, Void> {
        /**
         * Filled only on the background thread and handed over in onPostExecute, so the list the
         * adapter reads is never changed off the main thread.
         */
        private final List<Object> loaded = new ArrayList<>();
        /**
         * Captured when the task is constructed, which is right after onCreate assigns a new list,
         * so this is the same list the adapter was given even if another instance later reassigns
         * the static field.
         */
        private final List<Object> shown = listDetails;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
            lytRelative.setVisibility(View.GONE);
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            try {
                URL url = new URL(new WordCup2022ApiRes().getListLive());
                HttpURLConnection c = (HttpURLConnection) url.openConnection();
                // Turns off HTTP caching for this request so every load fetches current scores
                // instead of a cached response.
                c.setUseCaches(false);
                c.setDefaultUseCaches(false);
                c.connect();
                InputStream in = c.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in));

                String line = "";
                String res = "";
                // Reads the body until readLine returns null, joining the lines without separators
                // before parsing.
                while (line != null) {
                    line = bufferedReader.readLine();
                    res = res + line;
                }
                bufferedReader.close();
                c.disconnect();
                try {
                    // Expects {"data":[...]}, where each entry has flat string fields plus
                    // link.server1.link for the stream. A missing key throws JSONException and
                    // stops the loop: if entry 3 of 5 lacks "round", entries 0 to 2 are kept and
                    // the rest are dropped.
                    JSONObject mainObject = new JSONObject(res);
                    JSONArray jsonArray = mainObject.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String Id = jsonArray.getJSONObject(i).getString("id");
                        String leagueName = jsonArray.getJSONObject(i).getString("leagueName");
                        String leagueNameShort = jsonArray.getJSONObject(i).getString("leagueNameShort");
                        String home = jsonArray.getJSONObject(i).getString("home");
                        String homeScore = jsonArray.getJSONObject(i).getString("homeScore");
                        String homeLogo = jsonArray.getJSONObject(i).getString("homeLogo");
                        String away = jsonArray.getJSONObject(i).getString("away");
                        String awayScore = jsonArray.getJSONObject(i).getString("awayScore");
                        String awayLogo = jsonArray.getJSONObject(i).getString("awayLogo");
                        String matchTime = jsonArray.getJSONObject(i).getString("matchTime");
                        String startTimedate = jsonArray.getJSONObject(i).getString("startTime_date");
                        String startTime = jsonArray.getJSONObject(i).getString("startTime");
                        String animateURLEn = jsonArray.getJSONObject(i).getString("animateURLEn");
                        String homeRank = jsonArray.getJSONObject(i).getString("homeRank");
                        String awayRank = jsonArray.getJSONObject(i).getString("awayRank");
                        String round = jsonArray.getJSONObject(i).getString("round");
                        String location = jsonArray.getJSONObject(i).getString("location");
                        String channelUrl = jsonArray.getJSONObject(i).getJSONObject("link").getJSONObject("server1").getString("link");
                        // matchTime, startTime and startTimedate are read only to build the model;
                        // the details screen itself does not display them.
                        WordCup2022TracTvDetails items = new WordCup2022TracTvDetails(Id, leagueName, leagueNameShort,
                                home, homeScore, homeLogo, away, awayScore, awayLogo, matchTime,
                                startTime, startTimedate, animateURLEn, homeRank, awayRank, round, location, channelUrl);
                        loaded.add(items);
                        Log.d("Video Title", leagueName);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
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
            // Runs on the main thread, so the list and its adapter can be refreshed here.
            shown.addAll(loaded);
            // mAdapter is set here because the task is started only in the connected branch that
            // also builds the adapter.
            mAdapter.notifyDataSetChanged();
            progressBar.setVisibility(View.GONE);
            lytRelative.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Both transactions replace the fragment in playerSection, so the later one leaves the
     * ExoPlayer fragment as the one in the container. commitAllowingStateLoss lets the commits go
     * through even if the activity state has already been saved.
     */
    private void displayData() {

        WordCup2022ChromecastScreenFragment chromecastScreenFragment = new WordCup2022ChromecastScreenFragment();
        fragmentManager.beginTransaction().replace(R.id.playerSection, chromecastScreenFragment).commitAllowingStateLoss();


        // channelUrl comes from whichever extra branch matched in onCreate; the unmatched case
        // passes null.
        WordCup2022TVExoPlayerFragment playerFragment = WordCup2022TVExoPlayerFragment.newInstance(channelUrl);
        fragmentManager.beginTransaction().replace(R.id.playerSection, playerFragment).commitAllowingStateLoss();


    }

    /**
     * Builds Cast media data for a buffered stream marked as a movie, with the app name as
     * subtitle and imgUrl as its only photo; the content type comes from getType, so a ".mp4" URL
     * becomes "video/mp4" and anything else HLS.
     */
    private WordCup2022MediaData createSampleMediaData(String url, String title, String imgUrl) {

        return new WordCup2022MediaData.Builder(url)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(getType(url))
                .setMediaType(MediaMetadata.MEDIA_TYPE_MOVIE)
                .setTitle(title)
                .setSubtitle(getString(R.string.app_name))
                .addPhotoUrl(imgUrl)
                .build();
    }

    /**
     * Only a URL ending in ".mp4" gets "video/mp4". Anything else, including ".m3u8" or ".ts", is
     * treated as HLS. The match is case sensitive, so ".MP4" also counts as HLS.
     */
    private String getType(String url) {

        if (url.endsWith(".mp4")) {
            return "video/mp4";
        } else if (url.endsWith(".m3u8")) {
            return "application/x-mpegurl";
        }
        return "application/x-mpegurl";
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Undoes the register from onCreate so the bus stops delivering events to a destroyed
     * activity.
     */
    protected void onDestroy() {
        super.onDestroy();
        WordCup2022GlobalBus.getBus().unregister(this);

    }


    /**
     * Receives FullScreen events from the bus, including the one onBackPressed posts, and records
     * the state before switching layouts.
     */
    @Subscribe
    public void getFullScreen(WordCup2022Events.FullScreen event) {
        isFullScreen = event.isFullScreen();
        if (event.isFullScreen()) {
            gotoFullScreen();
        } else {
            gotoPortraitScreen();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Restores everything gotoFullScreen hid and puts back the saved height, for example 540 px.
     * The width becomes MATCH_PARENT instead of the measured screen width, which gives the same
     * size in portrait.
     */
    private void gotoPortraitScreen() {
        nestedScrollView.setVisibility(View.VISIBLE);
        lytmenuclub.setVisibility(View.VISIBLE);

        toolbar.setVisibility(View.VISIBLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        frameLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, playerHeight));
    }

    /**
     * Hides the scroll content, the club menu and the toolbar first so the player frame can fill
     * the whole window, then hides the status bar and forces landscape.
     */
    private void gotoFullScreen() {
        nestedScrollView.setVisibility(View.GONE);
        lytmenuclub.setVisibility(View.GONE);
        toolbar.setVisibility(View.GONE);
        frameLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

    }

    /**
     * In full screen, back posts a FullScreen(false) event instead of leaving, so every bus
     * subscriber sees the switch and getFullScreen returns to portrait. Only a second back press
     * leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (isFullScreen) {
            WordCup2022Events.FullScreen event = new WordCup2022Events.FullScreen();
            event.setFullScreen(false);
            WordCup2022GlobalBus.getBus().post(event);
        } else {
            // When isFromNotification is set, back opens the main activity with CLEAR_TOP and
            // finishes this one instead of popping normally.
            if (isFromNotification) {
                Intent a = new Intent(WordCup2022DetailsActivity.this, WordCup2022MainActivity.class);
                a.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(a);
                finish();
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Shows a promotion dialog built from server config values. It cannot be cancelled by back or
     * an outside tap, so only the next or close button closes it, and next opens the store page
     * for popup_package. The launcher icon is shown if the popup icon fails to load.
     */
    public void PopUser() {
        final Dialog mDialog = new Dialog(this, R.style.Theme_AppCompat_Translucent);
        View view = getLayoutInflater().inflate(R.layout.dialog_popup, null);
        mDialog.setContentView(view);
        mDialog.setCancelable(false);

        ImageView image = view.findViewById(R.id.ic_icon);
        Picasso.get()
                .load(WordCup2022ApiRes.popup_icon)
                .error(R.mipmap.ic_launcher)
                .into(image);

        final TextView pTitle = view.findViewById(R.id.txttitle);
        pTitle.setText(WordCup2022ApiRes.popup_title);
        final TextView desc = view.findViewById(R.id.textdesc);
        desc.setText(WordCup2022ApiRes.popup_desc);
        final ImageView pNext = view.findViewById(R.id.imageView_next);
        final ImageView pCancel = view.findViewById(R.id.imageView_close);

        pNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                // The market scheme needs an app on the device that handles store links for the
                // intent to resolve.
                i.setData(Uri.parse("market://details?id=" + WordCup2022ApiRes.popup_package));
                startActivity(i);
                mDialog.dismiss();
            }
        });
        pCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    /**
     * Shares a plain-text store link built from this app's own package name, so it follows
     * whatever package the build uses.
     */
    private void shareApp() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(shareIntent, "Share App Via"));
    }


}
