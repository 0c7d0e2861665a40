// Part of the small replacement for the game analytics SDK (not served here).
package com.gameanalytics.sdk;

public enum GAAdType {
  RewardedVideo,
  Interstitial
}
