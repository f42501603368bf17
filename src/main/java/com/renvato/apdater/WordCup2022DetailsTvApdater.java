/*
 * Binds a list of match-detail records into card rows of the tv_list_details layout, showing
 * league, teams, scores and times for each position. Each bind also gives the card a background
 * drawable taken from a five-entry rotation kept in the adapter. The WordCup2022MyApps.strict flag
 * decides whether team logos are fetched with Glide or only made visible.
 */
package com.renvato.apdater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renvato.livetv.R;
import com.renvato.models.WordCup2022TracTvDetails;
import com.renvato.util.WordCup2022MyApps;

import java.util.List;

public class WordCup2022DetailsTvApdater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * Holds plain Objects, so every element must be a WordCup2022TracTvDetails; onBindViewHolder
     * casts each one, and any other type throws ClassCastException.
     */
    List<Object> listDetails;

    public WordCup2022DetailsTvApdater(Context context, List<Object> details) {
        this.context = context;
        this.listDetails = details;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.tv_list_details, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;

        final WordCup2022TracTvDetails itemlist = (WordCup2022TracTvDetails) listDetails.get(position);
        // The background comes from getColor, which advances on every bind rather than per
        // position, so a row rebound after scrolling may get a different color than it had before.
        viewHolder.mCardView.setBackground(context.getResources().getDrawable(getColor()));
        viewHolder.leagueName.setText(itemlist.getLeagueName());
        viewHolder.leagueNameShort.setText(itemlist.getLeagueNameShort());
        viewHolder.home.setText(itemlist.getHome());
        viewHolder.homeScore.setText(itemlist.getHomeScore());
        viewHolder.away.setText(itemlist.getAway());
        viewHolder.awayScore.setText(itemlist.getAwayScore());
        viewHolder.matchTime.setText(itemlist.getMatchTime());
        viewHolder.startTime.setText(itemlist.getStartTime());
        viewHolder.startTime_date.setText(itemlist.getStartTime_date());

        // With strict off, the logo views are only made visible, so they show whatever image the
        // layout or the recycled holder already had; with strict on, a failed or missing logo
        // falls back to logosoccer.
        if (WordCup2022MyApps.strict){
            Glide.with(context).load(itemlist.getHomeLogo()).error(R.drawable.logosoccer).into(viewHolder.homeLogo);
            Glide.with(context).load(itemlist.getAwayLogo()).error(R.drawable.logosoccer).into(viewHolder.awayLogo);
        }else {
            viewHolder.homeLogo.setVisibility(View.VISIBLE);
            viewHolder.awayLogo.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return listDetails.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder{

        public CardView mCardView;
        ImageView homeLogo,awayLogo ;
        TextView leagueName,leagueNameShort,home,homeScore,away,awayScore,matchTime,startTime,startTime_date;
        public ViewHolder(View view) {
            super(view);

            mCardView = view.findViewById(R.id.tv_cardView);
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

        }

    }
    /**
     * Rotation cursor for getColor, kept across binds for the adapter's lifetime.
     */
    private int colorIndex = 0;
    private int getColor(){
        int color[] = {R.drawable.red , R.drawable.blue, R.drawable.indigo, R.drawable.orange,R.drawable.light_green};
        // Wraps the cursor back to the first entry once it passes the end; for example, the sixth
        // bind finds colorIndex 5, resets it to 0, returns red and leaves the cursor at 1.
        if (colorIndex >= color.length){
            colorIndex = 0;
        }
        return color[colorIndex++];

    }

}
