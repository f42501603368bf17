/*
 * Carries one match's display data, all as strings, and lets Android pass it between components
 * through a Parcel. An object is built either by the 18-argument constructor or by CREATOR from a
 * parcel. writeToParcel and the Parcel constructor must walk the fields in the same order, because
 * a parcel records values by position, not by name. The getters and setters read and replace
 * single fields with no checks, so any field may hold null.
 */
package com.renvato.models;

import android.os.Parcel;
import android.os.Parcelable;

public class WordCup2022TracTvDetails implements Parcelable {

    private String id;
    private String leagueName;
    private String leagueNameShort;
    private String home;
    /**
     * Scores and ranks are kept as text, so ordering or arithmetic on them needs parsing first; as
     * strings, "10" sorts before "9".
     */
    private String homeScore;
    private String homeLogo;
    private String away;
    private String awayScore;
    private String awayLogo;
    private String matchTime;
    private String startTime;
    private String startTime_date;
    private String animateURLEn;
    private String homeRank;
    private String awayRank;
    private String round;
    private String location;
    private String channelUrl;

    /**
     * All 18 parameters are strings passed by position, so swapping two neighbours, such as
     * homeScore and awayScore, still compiles and silently stores them in the wrong fields; this
     * order also mirrors the parcel order.
     */
    public WordCup2022TracTvDetails(String id, String leagueName, String leagueNameShort, String home, String homeScore, String homeLogo, String away, String awayScore, String awayLogo, String matchTime, String startTime, String startTime_date, String animateURLEn, String homeRank, String awayRank, String round, String location, String channelUrl) {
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
        this.animateURLEn = animateURLEn;
        this.homeRank = homeRank;
        this.awayRank = awayRank;
        this.round = round;
        this.location = location;
        this.channelUrl = channelUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    /**
     * Returns the channel link stored for this match; nothing here checks that it is a valid URL.
     */
    public String getChannelUrl() {
        return channelUrl;
    }

    public void setChannelUrl(String channelUrl) {
        this.channelUrl = channelUrl;
    }

    @Override
    public int describeContents() {
        // 0 means the flattened contents carry no file descriptors, which holds because every
        // field is a plain string.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 18 strings in declaration order, and the Parcel constructor reads them back one
        // to one. Adding, removing or reordering a field here without the same change there shifts
        // every later value into the wrong field; for example, dropping homeLogo would make the
        // reader put away's value into homeLogo.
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
        dest.writeString(this.animateURLEn);
        dest.writeString(this.homeRank);
        dest.writeString(this.awayRank);
        dest.writeString(this.round);
        dest.writeString(this.location);
        dest.writeString(this.channelUrl);
    }

    /**
     * Rebuilds an object by reading the 18 strings in exactly the sequence writeToParcel wrote
     * them; a null written for a field comes back as null.
     */
    protected WordCup2022TracTvDetails(Parcel in) {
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
        this.animateURLEn = in.readString();
        this.homeRank = in.readString();
        this.awayRank = in.readString();
        this.round = in.readString();
        this.location = in.readString();
        this.channelUrl = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR to unparcel the class, so it must
     * stay public, static and named this way.
     */
    public static final Parcelable.Creator<WordCup2022TracTvDetails> CREATOR = new Parcelable.Creator<WordCup2022TracTvDetails>() {
        @Override
        public WordCup2022TracTvDetails createFromParcel(Parcel source) {
            return new WordCup2022TracTvDetails(source);
        }

        @Override
        public WordCup2022TracTvDetails[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null; the Parcel fills it
            // when reading an array of these objects.
            return new WordCup2022TracTvDetails[size];
        }
    };
}
