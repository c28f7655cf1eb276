package com.obvenia.uchida001tmhr.dietrec;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.obvenia.sampledev.dietrec";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 336;
  public static final String VERSION_NAME = "31.13.0";
  public static final boolean DEBUG = false;
}
