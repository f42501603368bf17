/*
 * Shows a menu of six stream servers whose titles, player kinds and addresses come from static
 * fields of WordCup2022ApiRes, so those fields must be filled before this screen opens. onCreate
 * binds the views and shows a banner when the network is up, or a no-internet panel otherwise. It
 * then attaches one click listener per server row. Each listener reads that row's player string:
 * an m3u8 row opens WordCup2022TVExoPlayer and an embed row opens WordCup2022WebViewMatch, except
 * row one, which hands its address to an external browser. Before an in-app launch the intent is
 * stored in WordCup2022Inters.interIntent, and the ads_home string picks which interstitial helper
 * runs unless offline mode skips ads.
 */
package com.renvato.livetv;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.renvato.models.WordCup2022ApiRes;
import com.renvato.util.PopUp.WordCup2022Inters;
import com.renvato.util.PopUp.WordCup2022Spanduk;
import com.renvato.util.WordCup2022MyApps;
import com.renvato.util.WordCup2022NetworkInst;

public class WordCup2022MenuListAterf extends AppCompatActivity {

    ImageView imgBack, imgShare;
    String url_tv;

    /**
     * The six labels and six rows pair by suffix: row n shows titlen and, when tapped, launches
     * urltvn in the way playern selects.
     */
    TextView titletv1, titletv2, titletv3, titletv4, titletv5, titletv6;
    RelativeLayout server1, server2, server3, server4, server5, server6;
    /**
     * Public, and passed to WordCup2022Spanduk.showMrecPlayer as the container for the banner when
     * the network is available.
     */
    public RelativeLayout adView;

    private ProgressBar progressBar;
    private NestedScrollView scrollView;
    private RelativeLayout relativeHome;
    private TextView tvNoItem;
    private CoordinatorLayout coordinatorLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must contain every id looked up below, because findViewById returns null for
        // a missing id and the following setText or setOnClickListener call would then throw a
        // NullPointerException.
        setContentView(R.layout.select_fobbal);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar becomes the action bar before the title is set, so the title appears on this
        // toolbar.
        setSupportActionBar(toolbar);
        setTitle("Live Football");

        adView = findViewById(R.id.adView);

        titletv1 = findViewById(R.id.title1);
        // Each title is copied into its label once, at creation; later changes to the static
        // fields do not appear until the activity is created again.
        titletv1.setText(WordCup2022ApiRes.title1);

        titletv2 = findViewById(R.id.title2);
        titletv2.setText(WordCup2022ApiRes.title2);

        titletv3 = findViewById(R.id.title3);
        titletv3.setText(WordCup2022ApiRes.title3);

        titletv4 = findViewById(R.id.title4);
        titletv4.setText(WordCup2022ApiRes.title4);

        titletv5 = findViewById(R.id.title5);
        titletv5.setText(WordCup2022ApiRes.title5);

        titletv6 = findViewById(R.id.title6);
        titletv6.setText(WordCup2022ApiRes.title6);

        server1 = findViewById(R.id.server_tv1);
        server2 = findViewById(R.id.server_tv2);
        server3 = findViewById(R.id.server_tv3);
        server4 = findViewById(R.id.server_tv4);
        server5 = findViewById(R.id.server_tv5);
        server6 = findViewById(R.id.server_tv6);

        progressBar = findViewById(R.id.progressBar);
        imgBack = findViewById(R.id.des_back_iv);
        imgShare = findViewById(R.id.share_iv2);

        relativeHome = findViewById(R.id.home_content_layout);
        tvNoItem = findViewById(R.id.tv_noitem);
        coordinatorLayout = findViewById(R.id.coordinator_lyt);

        // The banner is requested only when a network is available. Without one, the no-internet
        // text is shown in the coordinator panel and the home content layout is hidden.
        if (new WordCup2022NetworkInst(getApplication()).isNetworkAvailable()) {
            WordCup2022Spanduk.showMrecPlayer(WordCup2022MenuListAterf.this,adView);
        } else {
            tvNoItem.setText(getString(R.string.no_internet));
            coordinatorLayout.setVisibility(View.VISIBLE);
            relativeHome.setVisibility(View.GONE);
        }

        server1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // player1 must be non-null, or equals throws here. Only "embed" and "m3u8" do
                // anything; any other value makes the tap a no-op. Unlike rows two to six, an
                // embed address on this row leaves the app and never passes through the ad branch.
                if (WordCup2022ApiRes.player1.equals("embed")) {
                    // Open the stream in Chrome, falling back to any app that handles the URL
                    Intent streamIntent1 = new Intent(Intent.ACTION_VIEW,  Uri.parse(WordCup2022ApiRes.urltv1));
                    // NEW_TASK lets the browser open in its own task rather than on top of this
                    // activity's stack.
                    streamIntent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Pinning the package sends the view request to that browser only. If it is
                    // not installed, startActivity throws ActivityNotFoundException, which the
                    // catch handles.
                    streamIntent1.setPackage("com.android.chrome");
                    try {
                        startActivity(streamIntent1);
                    } catch (ActivityNotFoundException exception1) {
                        // Clearing the package turns the intent back into an implicit view request
                        // that any installed handler may take. This second call is not guarded, so
                        // it still throws if nothing on the device can open the address.
                        streamIntent1.setPackage(null);
                        startActivity(streamIntent1);
                    }
                } else if (WordCup2022ApiRes.player1.equals("m3u8")) {
                    // An m3u8 row plays inside the app through WordCup2022TVExoPlayer.
                    Intent i = new Intent(WordCup2022MenuListAterf.this, WordCup2022TVExoPlayer.class);
                    // CLEAR_TOP means that if the player activity is already in the task, the
                    // activities above it are removed instead of a second player being stacked on
                    // top.
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // The address travels under the extra key "urls", the key every in-app branch
                    // in this activity uses.
                    i.putExtra("urls", WordCup2022ApiRes.urltv1);
                    // The ad helpers below receive only the activity, so this shared static field
                    // is the only route shown here by which the pending intent reaches them. It
                    // must be set before any of them is called.
                    WordCup2022Inters.interIntent = i;
                    // In offline mode no ad helper is called and the player starts at once,
                    // whatever ads_home says.
                    if (!WordCup2022MyApps.offlineMode) {
                        // ads_home chooses the helper. For example, with offlineMode false and
                        // ads_home "fb", ShowFanAds runs and this branch starts nothing itself.
                        // With "none", no code matches and the final else starts the player
                        // directly. ads_home must be non-null, or equals throws.
                        if (WordCup2022ApiRes.ads_home.equals("ad")) {
                            WordCup2022Inters.ShowInterMediationAds(WordCup2022MenuListAterf.this);
                        } else if (WordCup2022ApiRes.ads_home.equals("fb")) {
                            WordCup2022Inters.ShowFanAds(WordCup2022MenuListAterf.this);
                        } else if (WordCup2022ApiRes.ads_home.equals("ap")) {
                            WordCup2022Inters.showApplovinInter(WordCup2022MenuListAterf.this);
                        } else {
                            // An unrecognised ad code still launches the stream, so a bad config
                            // value never blocks playback.
                            startActivity(i);
                        }
                    } else {
                        startActivity(i);
                    }
                }

            }
        });

        server2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Rows two to six test m3u8 first and, unlike row one, keep embed addresses inside
                // the app. Neither order changes the result, because the two strings cannot both
                // match.
                if (WordCup2022ApiRes.player2.equals("m3u8")) {
                    Intent i = new Intent(WordCup2022MenuListAterf.this, WordCup2022TVExoPlayer.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("urls", WordCup2022ApiRes.urltv2);
                    WordCup2022Inters.interIntent = i;
                    if (!WordCup2022MyApps.offlineMode) {
                        if (WordCup2022ApiRes.ads_home.equals("ad")) {
                            WordCup2022Inters.ShowInterMediationAds(WordCup2022MenuListAterf.this);
                        } else if (WordCup2022ApiRes.ads_home.equals("fb")) {
                            WordCup2022Inters.ShowFanAds(WordCup2022MenuListAterf.this);
                        } else if (WordCup2022ApiRes.ads_home.equals("ap")) {
                            WordCup2022Inters.showApplovinInter(WordCup2022MenuListAterf.this);
                        } else {
                            startActivity(i);
                        }
                    } else {
                        startActivity(i);
                    }
                } else if (WordCup2022ApiRes.player2.equals("embed")) {
                    // An embed address here loads in WordCup2022WebViewMatch and goes through the
                    // same ad selection as the stream branch, instead of going to an external
                    // browser.
                    Intent i = new Intent(WordCup2022MenuListAterf.this, WordCup2022WebViewMatch.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("urls", WordCup2022ApiRes.urltv2);
                    WordCup2022Inters.interIntent = i;
                    if (!WordCup2022MyApps.offlineMode) {
                        if (WordCup2022ApiRes.ads_home.equals("ad")) {
                            WordCup2022Inters.ShowInterMediationAds(WordCup2022MenuListAterf.this);
                        } else if (WordCup2022ApiRes.ads_home.equals("fb")) {
                            WordCup2022Inters.ShowFanAds(WordCup2022MenuListAterf.this);
                        } else if (WordCup2022ApiRes.ads_home.equals("ap")) {
                            WordCup2022Inters.showApplovinInter(WordCup2022MenuListAterf.this);
                        } else {
                            startActivity(i);
                        }
                    } else {
                        startActivity(i);
                    }
                }

            }
        });

        // Row three: same dispatch as row two, using player3 and urltv3.
        server3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (WordCup2022ApiRes.player3.equals("m3u8")) {
                    Intent i = new Intent(WordCup2022MenuListAterf.this, WordCup2022TVExoPlayer.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("urls", WordCup2022ApiRes.urltv3);
                    WordCup2022Inters.interIntent = i;
                    if (!WordCup2022MyApps.offlineMode) {
                        if (WordCup2022ApiRes.ads_home.equals("ad")) {
                            WordCup2022Inters.ShowInterMediationAds(WordCup2022MenuListAterf.this);
                        } else if (WordCup2022ApiRes.ads_home.equals("fb")) {
                            WordCup2022Inters.ShowFanAds(WordCup2022MenuListAterf.this);
                        } else if (WordCup2022ApiRes.ads_home.equals("ap")) {
                            WordCup2022Inters.showApplovinInter(WordCup2022MenuListAterf.this);
                        } else {
                            startActivity(i);
                        }
                    } else {
                        startActivity(i);
                    }
                } else if (WordCup2022ApiRes.player3.equals("embed")) {
                    // The embed branch for row three hands urltv3 to the in-app web view under the
                    // same "urls" key.
                    Intent i = new Intent(WordCup2022MenuListAterf.this, WordCup2022WebViewMatch.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("urls", WordCup2022ApiRes.urltv3);
                    WordCup2022Inters.interIntent = i;
                    if (!WordCup2022MyApps.offlineMode) {
                        if (WordCup2022ApiRes.ads_home.equals("ad")) {
                            WordCup2022Inters.ShowInterMediationAds(WordCup2022MenuListAterf.this);
                        } else if (WordCup2022ApiRes.ads_home.equals("fb")) {
                            WordCup2022Inters.ShowFanAds(WordCup2022MenuListAterf.this);
                        } else if (WordCup2022ApiRes.ads_home.equals("ap")) {
                            WordCup2022Inters.showApplovinInter(WordCup2022MenuListAterf.this);
                        } else {
                            startActivity(i);
                        }
                    } else {
                        startActivity(i);
                    }
                }

            }
        });

        // Row four: same dispatch as row two, using player4 and urltv4. A null player4 throws on
        // tap.
        server4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (WordCup2022ApiRes.player4.equals("m3u8")) {
                    Intent i = new Intent(WordCup2022MenuListAterf.this, WordCup2022TVExoPlayer.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("urls", WordCup2022ApiRes.urltv4);
                    WordCup2022Inters.interIntent = i;
                    if (!WordCup2022MyApps.offlineMode) {
                        if (WordCup2022ApiRes.ads_home.equals("ad")) {
                            WordCup2022Inters.ShowInterMediationAds(WordCup2022MenuListAterf.this);
                        } else if (WordCup2022ApiRes.ads_home.equals("fb")) {
                            WordCup2022Inters.ShowFanAds(WordCup2022MenuListAterf.this);
                        } else if (WordCup2022ApiRes.ads_home.equals("ap")) {
                            WordCup2022Inters.showApplovinInter(WordCup2022MenuListAterf.this);
                        } else {
                            startActivity(i);
                        }
                    } else {
                        startActivity(i);
                    }
                } else if (WordCup2022ApiRes.player4.equals("embed")) {
                    // The embed branch for row four uses the same ad selection and offline bypass
                    // as its stream branch.
                    Intent i = new Intent(WordCup2022MenuListAterf.this, WordCup2022WebViewMatch.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("urls", WordCup2022ApiRes.urltv4);
                    WordCup2022Inters.interIntent = i;
                    if (!WordCup2022MyApps.offlineMode) {
                        if (WordCup2022ApiRes.ads_home.equals("ad")) {
                            WordCup2022Inters.ShowInterMediationAds(WordCup2022MenuListAterf.this);
                        } else if (WordCup2022ApiRes.ads_home.equals("fb")) {
                            WordCup2022Inters.ShowFanAds(WordCup2022MenuListAterf.this);
                        } else if (WordCup2022ApiRes.ads_home.equals("ap")) {
                            WordCup2022Inters.showApplovinInter(WordCup2022MenuListAterf.this);
                        } else {
                            startActivity(i);
                        }
                    } else {
                        startActivity(i);
                    }
                }

            }
        });


        // Row five: same dispatch as row two, using player5 and urltv5.
        server5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (WordCup2022ApiRes.player5.equals("m3u8")) {
                    Intent i = new Intent(WordCup2022MenuListAterf.this, WordCup2022TVExoPlayer.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("urls", WordCup2022ApiRes.urltv5);
                    WordCup2022Inters.interIntent = i;
                    if (!WordCup2022MyApps.offlineMode) {
                        if (WordCup2022ApiRes.ads_home.equals("ad")) {
                            WordCup2022Inters.ShowInterMediationAds(WordCup2022MenuListAterf.this);
                        } else if (WordCup2022ApiRes.ads_home.equals("fb")) {
                            WordCup2022Inters.ShowFanAds(WordCup2022MenuListAterf.this);
                        } else if (WordCup2022ApiRes.ads_home.equals("ap")) {
                            WordCup2022Inters.showApplovinInter(WordCup2022MenuListAterf.this);
                        } else {
                            startActivity(i);
                        }
                    } else {
                        startActivity(i);
                    }
                } else if (WordCup2022ApiRes.player5.equals("embed")) {
                    // The embed branch for row five overwrites WordCup2022Inters.interIntent just
                    // as the stream branch does, so the most recent tap decides which intent the
                    // helpers see.
                    Intent i = new Intent(WordCup2022MenuListAterf.this, WordCup2022WebViewMatch.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("urls", WordCup2022ApiRes.urltv5);
                    WordCup2022Inters.interIntent = i;
                    if (!WordCup2022MyApps.offlineMode) {
                        if (WordCup2022ApiRes.ads_home.equals("ad")) {
                            WordCup2022Inters.ShowInterMediationAds(WordCup2022MenuListAterf.this);
                        } else if (WordCup2022ApiRes.ads_home.equals("fb")) {
                            WordCup2022Inters.ShowFanAds(WordCup2022MenuListAterf.this);
                        } else if (WordCup2022ApiRes.ads_home.equals("ap")) {
                            WordCup2022Inters.showApplovinInter(WordCup2022MenuListAterf.this);
                        } else {
                            startActivity(i);
                        }
                    } else {
                        startActivity(i);
                    }
                }

            }
        });

        // Row six: same dispatch as row two, using player6 and urltv6.
        server6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (WordCup2022ApiRes.player6.equals("m3u8")) {
                    Intent i = new Intent(WordCup2022MenuListAterf.this, WordCup2022TVExoPlayer.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("urls", WordCup2022ApiRes.urltv6);
                    WordCup2022Inters.interIntent = i;
                    if (!WordCup2022MyApps.offlineMode) {
                        if (WordCup2022ApiRes.ads_home.equals("ad")) {
                            WordCup2022Inters.ShowInterMediationAds(WordCup2022MenuListAterf.this);
                        } else if (WordCup2022ApiRes.ads_home.equals("fb")) {
                            WordCup2022Inters.ShowFanAds(WordCup2022MenuListAterf.this);
                        } else if (WordCup2022ApiRes.ads_home.equals("ap")) {
                            WordCup2022Inters.showApplovinInter(WordCup2022MenuListAterf.this);
                        } else {
                            startActivity(i);
                        }
                    } else {
                        startActivity(i);
                    }
                } else if (WordCup2022ApiRes.player6.equals("embed")) {
                    // The embed branch for row six passes urltv6 to WordCup2022WebViewMatch, after
                    // an interstitial unless offline mode or an unknown ad code skips it.
                    Intent i = new Intent(WordCup2022MenuListAterf.this, WordCup2022WebViewMatch.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("urls", WordCup2022ApiRes.urltv6);
                    WordCup2022Inters.interIntent = i;
                    if (!WordCup2022MyApps.offlineMode) {
                        if (WordCup2022ApiRes.ads_home.equals("ad")) {
                            WordCup2022Inters.ShowInterMediationAds(WordCup2022MenuListAterf.this);
                        } else if (WordCup2022ApiRes.ads_home.equals("fb")) {
                            WordCup2022Inters.ShowFanAds(WordCup2022MenuListAterf.this);
                        } else if (WordCup2022ApiRes.ads_home.equals("ap")) {
                            WordCup2022Inters.showApplovinInter(WordCup2022MenuListAterf.this);
                        } else {
                            startActivity(i);
                        }
                    } else {
                        startActivity(i);
                    }
                }

            }
        });


        // The back icon closes this activity, which returns the user to whatever screen launched
        // it.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });

        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareApp();
            }
        });

    }

    /**
     * Builds a plain-text send request holding a store listing address and lets the user pick the
     * app that shares it.
     */
    private void shareApp() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // The address is built from getPackageName, so it follows whatever application id the
        // build is installed under, with no hard-coded id.
        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
        // createChooser shows the picker with this heading on every share instead of reusing a
        // remembered default.
        startActivity(Intent.createChooser(share, "Share App Via"));
    }
}
