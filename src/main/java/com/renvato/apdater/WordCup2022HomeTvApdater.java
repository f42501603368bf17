/*
 * Feeds a mixed list of match rows and ad slots into a RecyclerView, where each model's
 * getViewType value picks the row kind through getItemViewType. Match rows are bound in
 * onBindViewHolder with league, teams, scores, times, a live or off indicator and, under the
 * strict flag, Glide-loaded logos. Ad rows are filled once, when their NativeAdsHolder is built,
 * by loadNativeAd, which picks AdMob, Audience Network or AppLovin MAX from
 * WordCup2022ApiRes.ads_home and shows only that network's container. Taps on either row kind go
 * to one shared AdapterView.OnItemClickListener set through setOnItemClickListener.
 */
package com.renvato.apdater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.renvato.livetv.R;
import com.renvato.models.WordCup2022ApiRes;
import com.renvato.models.WordCup2022TrackTvHame;
import com.renvato.util.WordCup2022MyApps;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;

public class WordCup2022HomeTvApdater  extends RecyclerView.Adapter<WordCup2022HomeTvApdater.ViewHolder> {

    Context context;
    List<WordCup2022TrackTvHame> listTv ;
    /**
     * These two values must match what the list models return from getViewType, since
     * onCreateViewHolder and onBindViewHolder compare against them directly.
     */
    private final int VIEW_ITEM = 0;
    private final int VIEW_ADS = 1;
    /**
     * Stays null until setOnItemClickListener is called; clicks before then are ignored by both
     * holder types.
     */
    private AdapterView.OnItemClickListener thisOnItemClickListener;


    public void setOnItemClickListener(AdapterView.OnItemClickListener mItemClickListener) {
        this.thisOnItemClickListener = mItemClickListener;
    }

    public WordCup2022HomeTvApdater(Context context, List<WordCup2022TrackTvHame> listTv) {
        this.context = context;
        this.listTv = listTv;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.tv_list_track, parent,false);
            return new ViewHolder(view);
        } else if (viewType == VIEW_ADS) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_native, parent, false);
            // An ad slot still yields a ViewHolder because NativeAdsHolder extends ViewHolder,
            // which lets the adapter keep ViewHolder as its single declared holder type.
            return new NativeAdsHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {

        // Only match rows are filled here; ad rows get their content once at construction, so a
        // recycled ad holder keeps the ad it already loaded instead of requesting a new one.
        if (getItem(position).getViewType()==VIEW_ITEM) {

            final WordCup2022TrackTvHame item = listTv.get(position);
            viewHolder.leagueName.setText(item.getLeagueName());
            viewHolder.leagueNameShort.setText(item.getLeagueNameShort());
            viewHolder.home.setText(item.getHome());
            viewHolder.homeScore.setText(item.getHomeScore());
            viewHolder.away.setText(item.getAway());
            viewHolder.awayScore.setText(item.getAwayScore());
            viewHolder.matchTime.setText(item.getMatchTime());
            viewHolder.startTime.setText(item.getStartTime());
            viewHolder.startTime_date.setText(item.getStartTime_date());
            // Exactly one of the two status icons is visible per row, and both visibilities are
            // set on each bind so a recycled holder does not keep the previous row's state.
            if (item.getIsLive()){
                Glide.with(context).load(item).error(R.drawable.statussc).into(viewHolder.isLiveon);
                viewHolder.isLiveoff.setVisibility(View.GONE);
                viewHolder.isLiveon.setVisibility(View.VISIBLE);

            }else {
                Glide.with(context).load(item).error(R.drawable.statusoff).into(viewHolder.isLiveoff);
                viewHolder.isLiveoff.setVisibility(View.VISIBLE);
                viewHolder.isLiveon.setVisibility(View.GONE);
            }

            // Same logo rule as the details list: strict loads both logos with a logosoccer
            // fallback, otherwise the views are only shown with whatever image they already hold.
            if (WordCup2022MyApps.strict){
                Glide.with(context).load(item.getHomeLogo()).error(R.drawable.logosoccer).into(viewHolder.homeLogo);
                Glide.with(context).load(item.getAwayLogo()).error(R.drawable.logosoccer).into(viewHolder.awayLogo);
            }else {
                viewHolder.homeLogo.setVisibility(View.VISIBLE);
                viewHolder.awayLogo.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which also keeps getItemViewType and getItem from being
        // called, since RecyclerView only asks for positions below this count.
        return  listTv != null ? listTv.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The row kind is read from the model itself, so ad placeholders must be entries in listTv
        // at the positions where ads should appear.
        return listTv.get(position).getViewType();
    }


    public WordCup2022TrackTvHame getItem(int position) {
        return listTv.get(position);
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        ImageView homeLogo,awayLogo ,isLiveoff,isLiveon;
        TextView leagueName,leagueNameShort,home,homeScore,away,awayScore,matchTime,startTime,startTime_date;
        public ViewHolder(View view) {
            super(view);

            leagueName = view.findViewById(R.id.tv_leagueName);
            leagueNameShort = view.findViewById(R.id.tv_leagueShort);
            home = view.findViewById(R.id.tv_home);
            homeLogo = view.findViewById(R.id.tv_homeLogo);
            awayLogo = view.findViewById(R.id.tv_awayLogo);
            homeScore = view.findViewById(R.id.tv_homeScore);
            away = view.findViewById(R.id.tv_away);
            awayScore = view.findViewById(R.id.tv_awayScore);
            matchTime = view.findViewById(R.id.tv_matchTime);
            startTime = view.findViewById(R.id.tv_startTime);
            startTime_date = view.findViewById(R.id.tv_startTime_date);
            isLiveon = view.findViewById(R.id.tv_isLiveon);
            isLiveoff = view.findViewById(R.id.tv_isLiveoff);



            // The whole row is the click target, reported to thisOnItemClickListener with the
            // holder's layout position.
            view.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {

            if (thisOnItemClickListener != null) {
                // Parameters: the clicked AdapterView, the view within the AdapterView that was clicked, the
                // position of the view in the adapter, and the row id of the item clicked.
                thisOnItemClickListener.onItemClick(null, view, getLayoutPosition() , 0);
            }
        }

    }

    /**
     * Holds one ad slot; its super constructor first runs the match-row view lookups on the
     * item_native layout, then this constructor looks up the ad containers and starts loading at
     * once, so the ad request happens as soon as RecyclerView creates the holder.
     */
    public class NativeAdsHolder extends ViewHolder implements View.OnClickListener {

        private TemplateView adTemplateView;
        private NativeAdLayout fanTemplateView;
        /**
         * Kept as fields so the AppLovin listener can destroy the previously shown ad before
         * storing the next one.
         */
        private MaxNativeAdLoader aplvnNativeAdLoader;
        private MaxAd aplvnNativeAd;
        /**
         * iklannative is the outer ad row, hidden on AdMob or Audience Network errors and for an
         * unknown network value; mAdContainer receives the AppLovin view.
         */
        RelativeLayout iklannative,mAdContainer;

        public NativeAdsHolder(View view) {
            super(view);
            iklannative = view.findViewById(R.id.lytNativeList);
            adTemplateView = view.findViewById(R.id.my_template);
            fanTemplateView = view.findViewById(R.id.native_list_container);
            mAdContainer = view.findViewById(R.id.parent_view);
            // Loading runs asynchronously; the ad containers are populated later from the network
            // callbacks.
            loadNativeAd(view);
            view.setOnClickListener(this);
        }

        /**
         * Load ads Native
         */
        private void loadNativeAd(View view) {
            // ads_home chooses the network: "ad" uses AdMob, "fb" Audience Network, "ap" AppLovin
            // MAX, and any other value hides the row; the same id_native_home value serves as the
            // unit or placement id for all three. ads_home must be non-null here because equals is
            // called on it.
            if (WordCup2022ApiRes.ads_home.equals("ad")){

                // Each branch first makes only its own container visible and hides the other two,
                // so the row shows a single network's layout.
                iklannative.setVisibility(View.VISIBLE);
                fanTemplateView.setVisibility(View.GONE);
                adTemplateView.setVisibility(View.VISIBLE);
                mAdContainer.setVisibility(View.GONE);

                AdLoader adLoader = new AdLoader.Builder(context, WordCup2022ApiRes.id_native_home)
                        .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                            @Override
                            public void onNativeAdLoaded(NativeAd nativeAd) {

                                // The template is styled with default NativeTemplateStyle settings
                                // and then handed the loaded ad to render.
                                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();

                                adTemplateView.setStyles(styles);
                                adTemplateView.setNativeAd(nativeAd);

                            }
                        })
                        .withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError adError) {
                                super.onAdFailedToLoad(adError);
                                // A failed request hides the whole ad row rather than leaving an
                                // empty slot in the list.
                                iklannative.setVisibility(View.GONE);

                            }

                            @Override
                            public void onAdLoaded() {
                                iklannative.setVisibility(View.VISIBLE);

                            }
                        })
                        .withNativeAdOptions(new NativeAdOptions.Builder()
                                .build())
                        .build();

                adLoader.loadAd(new AdRequest.Builder().build());

            }else if (WordCup2022ApiRes.ads_home.equals("fb")){

                iklannative.setVisibility(View.VISIBLE);
                fanTemplateView.setVisibility(View.VISIBLE);
                adTemplateView.setVisibility(View.GONE);
                mAdContainer.setVisibility(View.GONE);

                // The Audience Network SDK is initialized here on every ad holder creation, before
                // the NativeBannerAd is built.
                AudienceNetworkAds.initialize(context);
                final NativeBannerAd fanNativeBanner = new NativeBannerAd(context, WordCup2022ApiRes.id_native_home);

                AdSettings.addTestDevice("");

                NativeAdListener fanAdListener = new NativeAdListener() {

                    @Override
                    public void onMediaDownloaded(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        iklannative.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                        // The rendered banner takes app colors for background, title, description
                        // and button so it matches the list styling.
                        NativeAdViewAttributes attribute =  new NativeAdViewAttributes()
                                .setBackgroundColor(context.getResources().getColor(R.color.gnt_outline))
                                .setTitleTextColor(context.getResources().getColor(R.color.black))
                                .setDescriptionTextColor(context.getResources().getColor(R.color.about_us_Text))
                                .setButtonColor(context.getResources().getColor(R.color.navigation_checked))
                                .setButtonTextColor(context.getResources().getColor(R.color.white));

                        // The banner is rendered with the HEIGHT_120 type and appended to
                        // fanTemplateView with addView, so the container is expected to be empty
                        // when the ad arrives.
                        View mNativeBannerView = NativeBannerAdView.render(context, fanNativeBanner, NativeBannerAdView.Type.HEIGHT_120, attribute);
                        fanTemplateView.addView(mNativeBannerView);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                };

                fanNativeBanner.loadAd(fanNativeBanner.buildLoadAdConfig().withAdListener(fanAdListener).build());

            }else if (WordCup2022ApiRes.ads_home.equals("ap")) {

                iklannative.setVisibility(View.VISIBLE);
                mAdContainer.setVisibility(View.VISIBLE);
                adTemplateView.setVisibility(View.GONE);
                fanTemplateView.setVisibility(View.GONE);

                aplvnNativeAdLoader = new MaxNativeAdLoader(WordCup2022ApiRes.id_native_home, context);
                aplvnNativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                    @Override
                    public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                        // Clean up any pre-existing native ad to prevent memory leaks.
                        if (aplvnNativeAd != null) {
                            aplvnNativeAdLoader.destroy(aplvnNativeAd);
                        }

                        aplvnNativeAd = ad;
                        // Clearing the container first keeps a single ad view in it even if the
                        // loader delivers more than one ad.
                        mAdContainer.removeAllViews();
                        mAdContainer.addView(nativeAdView);
                    }

                    @Override
                    public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {

                    }

                    @Override
                    public void onNativeAdClicked(final MaxAd ad) {
                    }
                });

                // Load the Native Ad
                aplvnNativeAdLoader.loadAd();

            } else{
                // Any other network value produces no ad and collapses the row.
                iklannative.setVisibility(View.GONE);

            }
        }

        @Override
        public void onClick(View v) {

            // Same dispatch as ViewHolder.onClick, overriding it so taps on ad rows are also
            // reported with their layout position.
            if (thisOnItemClickListener != null) {
                // Parameters: the clicked AdapterView, the view within the AdapterView that was clicked, the
                // position of the view in the adapter, and the row id of the item clicked.
                thisOnItemClickListener.onItemClick(null, v, getLayoutPosition(), 0);
            }
        }

    }
}
