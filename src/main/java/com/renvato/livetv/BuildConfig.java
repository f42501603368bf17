package com.renvato.livetv;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.footballstream.tv.hd.ryt";
  public static final String BUILD_TYPE = "release";
  public static final String DATA_URL = "https://feed.example/data.php";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.1";
}
