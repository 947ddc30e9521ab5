package com.brarivo.gobackdoor;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.brarivo.gobackdoor";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "GoBackDoor";
  public static final int VERSION_CODE = 26;
  public static final String VERSION_NAME = "2.5.0";
}
