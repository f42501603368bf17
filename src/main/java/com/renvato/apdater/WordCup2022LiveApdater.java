/*
 * Shows a list of match records as RecyclerView rows, each with league, teams, scores, times, a
 * live indicator and team logos. onCreateViewHolder inflates the row layout, and the ViewHolder
 * looks up its child views once. onBindViewHolder then fills those views from the record at the
 * position, but only for records whose view type is 0. Row taps go to an optional
 * AdapterView.OnItemClickListener set through setOnItemClickListener.
 */
package com.renvato.apdater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renvato.livetv.R;
import com.renvato.models.WordCup2022TrackTvHame;
import com.renvato.util.WordCup2022MyApps;

import java.util.List;

public class WordCup2022LiveApdater extends RecyclerView.Adapter<WordCup2022LiveApdater.ViewHolder> {
    Context context;
    List<WordCup2022TrackTvHame> listTv;
    /**
     * Optional; while it is null, row taps do nothing.
     */
    private AdapterView.OnItemClickListener thisOnItemClickListener;

    public WordCup2022LiveApdater(Context context, List<WordCup2022TrackTvHame> listTv) {
        this.context = context;
        this.listTv = listTv;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener clickListener) {
        thisOnItemClickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        View v = LayoutInflater.from(context).inflate(R.layout.tv_list_track, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getItem and listTv.get read the same list, so the type check and the bound record refer
        // to one position. Rows with any other type are left unchanged.
        int viewType = getItem(position).getViewType();
        if (viewType == 0) {
            WordCup2022TrackTvHame trackTvHame = listTv.get(position);
            holder.leagueName.setText(trackTvHame.getLeagueName());
            holder.leagueNameShort.setText(trackTvHame.getLeagueNameShort());
            holder.home.setText(trackTvHame.getHome());
            holder.homeScore.setText(trackTvHame.getHomeScore());
            holder.away.setText(trackTvHame.getAway());
            holder.awayScore.setText(trackTvHame.getAwayScore());
            holder.matchTime.setText(trackTvHame.getMatchTime());
            holder.startTime.setText(trackTvHame.getStartTime());
            holder.startTime_date.setText(trackTvHame.getStartTime_date());
            // Each bind sets both indicator views' visibility because holders are recycled, so
            // exactly one of the two shows for the current record.
            boolean isLive = trackTvHame.getIsLive();
            if (isLive) {
                // If the load fails, Glide shows the given drawable in the view.
                Glide.with(context).load(trackTvHame).error(R.drawable.statussc).into(holder.isLiveon);
                holder.isLiveoff.setVisibility(View.GONE);
                holder.isLiveon.setVisibility(View.VISIBLE);
            } else {
                Glide.with(context).load(trackTvHame).error(R.drawable.statusoff).into(holder.isLiveoff);
                holder.isLiveon.setVisibility(View.GONE);
                holder.isLiveoff.setVisibility(View.VISIBLE);
            }
            // With the shared strict flag set, logos load from the record's URLs with a fallback
            // drawable. Otherwise the logo views are only made visible and keep their current
            // image.
            if (WordCup2022MyApps.strict) {
                Glide.with(context).load(trackTvHame.getHomeLogo()).error(R.drawable.logosoccer).into(holder.homeLogo);
                Glide.with(context).load(trackTvHame.getAwayLogo()).error(R.drawable.logosoccer).into(holder.awayLogo);
            } else {
                holder.homeLogo.setVisibility(View.VISIBLE);
                holder.awayLogo.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView shows nothing instead of failing.
        return listTv != null ? listTv.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // All view types get the same layout in onCreateViewHolder. Only type 0 is filled in
        // onBindViewHolder.
        return listTv.get(position).getViewType();
    }

    public WordCup2022TrackTvHame getItem(int position) {
        return listTv.get(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView leagueName;
        TextView leagueNameShort;
        TextView home;
        ImageView homeLogo;
        ImageView awayLogo;
        TextView homeScore;
        TextView away;
        TextView awayScore;
        TextView matchTime;
        TextView startTime;
        TextView startTime_date;
        ImageView isLiveon;
        ImageView isLiveoff;


        /**
         * Each holder is its own click listener for the whole row.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            leagueName = itemView.findViewById(R.id.tv_leagueName);
            leagueNameShort = itemView.findViewById(R.id.tv_leagueShort);
            home = itemView.findViewById(R.id.tv_home);
            homeLogo = itemView.findViewById(R.id.tv_homeLogo);
            awayLogo = itemView.findViewById(R.id.tv_awayLogo);
            homeScore = itemView.findViewById(R.id.tv_homeScore);
            away = itemView.findViewById(R.id.tv_away);
            awayScore = itemView.findViewById(R.id.tv_awayScore);
            matchTime = itemView.findViewById(R.id.tv_matchTime);
            startTime = itemView.findViewById(R.id.tv_startTime);
            startTime_date = itemView.findViewById(R.id.tv_startTime_date);
            isLiveon = itemView.findViewById(R.id.tv_isLiveon);
            isLiveoff = itemView.findViewById(R.id.tv_isLiveoff);
            itemView.setOnClickListener(this);

        }


        @Override
        public void onClick(View v) {
            if (thisOnItemClickListener != null) {
                // The parent is passed as null and the id as 0, so a listener can rely only on the
                // view and position. For example, a tap on the third laid-out row reports position
                // 2.
                thisOnItemClickListener.onItemClick(null, v, getLayoutPosition(), 0);
            }

        }
    }
}
