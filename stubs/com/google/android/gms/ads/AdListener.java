// Stand-in for the mobile ads SDK's listener (ad service, not available here).
package com.google.android.gms.ads;

public abstract class AdListener {
  public void onAdLoaded() {
  }

  public void onAdFailedToLoad(int errorCode) {
  }

  public void onAdOpened() {
  }

  public void onAdClicked() {
  }

  public void onAdLeftApplication() {
  }

  public void onAdClosed() {
  }
}
