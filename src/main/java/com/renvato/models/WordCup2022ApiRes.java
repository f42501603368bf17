/*
 * Holds app-wide settings as public static mutable fields, so every part of the app reads and
 * writes one shared copy without needing an instance. Each string starts as the literal text
 * "null" (ads_home starts as "off") and both flags start false, so an unset value is still a
 * non-null string. The four getters are instance methods that return these shared static values,
 * so every instance sees the same data.
 */
package com.renvato.models;

public class WordCup2022ApiRes {

    /**
     * Several fields share one declaration, and each gets its own "null" text default; a
     * null-reference check never detects these defaults.
     */
    public static String changeurl = "null",
            link_move = "null",
            id_banner_home = "null",
            id_inter_home = "null",
            id_native_home = "null",
            popup_title = "null",
            popup_desc = "null",
            popup_status = "null",
            popup_package = "null",
            popup_icon = "null",
            app_status = "null";

    public static String g_state="null";
    public static boolean cekApi= false;
    public static boolean pChecker= false;

    // ads
    public static String ads_home = "off";
    //Thong tin ben lc
    public static String lc_key = "null";

    //feeds
    public static String listslider ="null",
            listdata ="null";

    //Search
    public static String listsearch ="null";

    //Livescore
    public static String listlive = "null";
    public static String scoreurl = "null";

    //channels
    public static String title1 = "null";
    public static String urltv1 = "null";

    public static String title2 = "null";
    public static String urltv2 = "null";

    public static String title3 = "null";
    public static String urltv3 = "null";

    public static String title4 = "null";
    public static String urltv4 = "null";

    public static String title5 = "null";
    public static String urltv5 = "null";

    public static String title6 = "null";
    public static String urltv6 = "null";


    //player
    public static String player1 = "null";
    public static String player2 = "null";
    public static String player3 = "null";
    public static String player4 = "null";
    public static String player5 = "null";
    public static String player6 = "null";


    /**
     * Returns the static listslider, so the result reflects the last write by any code, not
     * anything stored on this instance.
     */
    public String getListSlider()
    {
        return listslider;
    }

    public String getListData()
    {
        return listdata;
    }

    public String getListLive()
    {
        return listlive;
    }

    public String getListsearch()
    {
        return listsearch;
    }
}
