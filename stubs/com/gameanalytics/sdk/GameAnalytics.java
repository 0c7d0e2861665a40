// Small replacement for the game analytics SDK (not served here). It keeps the game's keys and logs
// each event that it records once initialized; with no server, no remote configs ever arrive.
package com.gameanalytics.sdk;

import android.app.Activity;
import android.util.Log;

public final class GameAnalytics {
  private static final String LOG_TAG = "GameAnalytics";
  private static String gameKey;
  private static String gameSecret;

  private GameAnalytics() {
  }

  public static void configureAutoDetectAppVersion(boolean flag) {
    // Events carry no build here, so there is no version to detect.
  }

  public static void initializeWithGameKey(Activity activity, String key, String secret) {
    gameKey = key;
    gameSecret = secret;
    Log.i(LOG_TAG, "Initialized game " + key);
  }

  public static void addDesignEventWithEventId(String eventId) {
    record("design " + eventId);
  }

  public static void addAdEvent(GAAdAction adAction, GAAdType adType, String adSdkName, String adPlacement) {
    record("ad " + adAction + " " + adType + " " + adSdkName + " " + adPlacement);
  }

  public static void addRemoteConfigsListener(IRemoteConfigsListener listener) {
    // No server sends remote configs here, so the listener is never called.
  }

  public static boolean isRemoteConfigsReady() {
    return false;
  }

  public static String getRemoteConfigsValueAsString(String key) {
    return null;
  }

  private static void record(String event) {
    if (gameKey == null || gameSecret == null) {
      Log.w(LOG_TAG, "Not initialized, dropped event: " + event);
      return;
    }
    Log.i(LOG_TAG, "Event: " + event);
  }
}
