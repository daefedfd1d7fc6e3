package com.teldelor.demo;

/**
 * The build constants the code reads (what an Android build generates).
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.teldelor.demo";
  public static final String VERSION_NAME = "1.18.0.0";
  // The splash shows the image with a countdown; the video splash needs a real video resource.
  public static final boolean SHOW_VIDEO_SPLASH = false;
}
