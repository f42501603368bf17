/*
 * Carries one match's display data, an isLive flag and a viewType number, and lets Android pass it
 * between components through a Parcel. An object is built by the 19-argument constructor, by the
 * empty constructor plus setters, or by CREATOR from a parcel. writeToParcel and the Parcel
 * constructor must keep the same field order because parcel values come back by position. viewType
 * is set only through setViewType and is not written to the parcel, so its value stays with the
 * same object only.
 */
package com.renvato.models;

import android.os.Parcel;
import android.os.Parcelable;

public class WordCup2022TrackTvHame implements Parcelable{
    private String id;
    /**
     * Starts at 0, since neither constructor assigns it; only setViewType changes it, and a copy
     * rebuilt from a parcel has 0 again.
     */
    private int viewType;
    private String leagueName;
    private String leagueNameShort;
    private String home;
    /**
     * Scores and ranks are text, so ordering or arithmetic on them needs parsing first.
     */
    private String homeScore;
    private String homeLogo;
    private String away;
    private String awayScore;
    private String awayLogo;
    private String matchTime;
    private String startTime;
    private String startTime_date;
    private boolean isLive;
    private String animateURLEn;
    private String homeRank;
    private String awayRank;
    private String round;
    private String location;
    private String channelUrl;


    /**
     * Takes every field except viewType, by position: 18 strings and one boolean. Neighbouring
     * strings can be swapped without a compile error.
     */
    public WordCup2022TrackTvHame(String id, String leagueName, String leagueNameShort, String home, String homeScore, String homeLogo,
                                  String away, String awayScore, String awayLogo, String matchTime, String startTime,
                                  String startTime_date, boolean isLive, String animateURLEn, String homeRank, String awayRank,
                                  String round, String location, String channelUrl) {
        this.id = id;
        this.leagueName = leagueName;
        this.leagueNameShort = leagueNameShort;
        this.home = home;
        this.homeScore = homeScore;
        this.homeLogo = homeLogo;
        this.away = away;
        this.awayScore = awayScore;
        this.awayLogo = awayLogo;
        this.matchTime = matchTime;
        this.startTime = startTime;
        this.startTime_date = startTime_date;
        this.isLive = isLive;
        this.animateURLEn = animateURLEn;
        this.homeRank = homeRank;
        this.awayRank = awayRank;
        this.round = round;
        this.location = location;
        this.channelUrl = channelUrl;
    }

    /**
     * Leaves every field at its Java default (null strings, isLive false, viewType 0) for callers
     * that fill the object through setters.
     */
    public WordCup2022TrackTvHame() {}

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns whatever number was last stored by setViewType, or 0 if it was never called; no
     * range is enforced here.
     */
    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getLeagueNameShort() {
        return leagueNameShort;
    }

    public void setLeagueNameShort(String leagueNameShort) {
        this.leagueNameShort = leagueNameShort;
    }

    public String getHome() {
        return home;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public String getHomeScore() {
        return homeScore;
    }

    public void setHomeScore(String homeScore) {
        this.homeScore = homeScore;
    }

    public String getHomeLogo() {
        return homeLogo;
    }

    public void setHomeLogo(String homeLogo) {
        this.homeLogo = homeLogo;
    }

    public String getAway() {
        return away;
    }

    public void setAway(String away) {
        this.away = away;
    }

    public String getAwayScore() {
        return awayScore;
    }

    public void setAwayScore(String awayScore) {
        this.awayScore = awayScore;
    }

    public String getAwayLogo() {
        return awayLogo;
    }

    public void setAwayLogo(String awayLogo) {
        this.awayLogo = awayLogo;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTime_date() {
        return startTime_date;
    }

    public void setStartTime_date(String startTime_date) {
        this.startTime_date = startTime_date;
    }

    public boolean getIsLive() {
        return isLive;
    }

    public void setIsLive(boolean live) {
        isLive = live;
    }

    public String getAnimateURLEn() {
        return animateURLEn;
    }

    public void setAnimateURLEn(String animateURLEn) {
        this.animateURLEn = animateURLEn;
    }

    public String getHomeRank() {
        return homeRank;
    }

    public void setHomeRank(String homeRank) {
        this.homeRank = homeRank;
    }

    public String getAwayRank() {
        return awayRank;
    }

    public void setAwayRank(String awayRank) {
        this.awayRank = awayRank;
    }

    public String getRound() {
        return round;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public void setChannelUrl(String channelUrl) {
        this.channelUrl = channelUrl;
    }

    @Override
    public int describeContents() {
        // 0 means the flattened data holds no file descriptors, which fits since only strings and
        // a boolean are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 19 values in declaration order, with viewType left out. Any change here must be
        // mirrored in the Parcel constructor, or later values land in the wrong fields; for
        // example, writing viewType here without reading it there would shift every value after
        // it.
        dest.writeString(this.id);
        dest.writeString(this.leagueName);
        dest.writeString(this.leagueNameShort);
        dest.writeString(this.home);
        dest.writeString(this.homeScore);
        dest.writeString(this.homeLogo);
        dest.writeString(this.away);
        dest.writeString(this.awayScore);
        dest.writeString(this.awayLogo);
        dest.writeString(this.matchTime);
        dest.writeString(this.startTime);
        dest.writeString(this.startTime_date);
        // Parcel.writeBoolean and readBoolean exist only from Android API level 29, so parcelling
        // this class needs that level or higher.
        dest.writeBoolean(this.isLive);
        dest.writeString(this.animateURLEn);
        dest.writeString(this.homeRank);
        dest.writeString(this.awayRank);
        dest.writeString(this.round);
        dest.writeString(this.location);
        dest.writeString(this.channelUrl);
    }

    /**
     * Reads twelve strings, the boolean, then six strings in the writer's order; viewType is not
     * read, so it stays 0 on the rebuilt object.
     */
    protected WordCup2022TrackTvHame(Parcel in) {
        this.id = in.readString();
        this.leagueName = in.readString();
        this.leagueNameShort = in.readString();
        this.home = in.readString();
        this.homeScore = in.readString();
        this.homeLogo = in.readString();
        this.away = in.readString();
        this.awayScore = in.readString();
        this.awayLogo = in.readString();
        this.matchTime = in.readString();
        this.startTime = in.readString();
        this.startTime_date = in.readString();
        this.isLive = in.readBoolean();
        this.animateURLEn = in.readString();
        this.homeRank = in.readString();
        this.awayRank = in.readString();
        this.round = in.readString();
        this.location = in.readString();
        this.channelUrl = in.readString();
    }

    /**
     * Android finds this field by the exact name CREATOR when unparcelling, so it must stay
     * public, static and named this way.
     */
    public static final Parcelable.Creator<WordCup2022TrackTvHame> CREATOR = new Parcelable.Creator<WordCup2022TrackTvHame>() {
        @Override
        public WordCup2022TrackTvHame createFromParcel(Parcel source) {
            return new WordCup2022TrackTvHame(source);
        }

        @Override
        public WordCup2022TrackTvHame[] newArray(int size) {
            // Returns a null-filled array of the requested size that the Parcel fills when reading
            // arrays of these objects.
            return new WordCup2022TrackTvHame[size];
        }
    };
}
