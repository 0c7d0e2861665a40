// Stand-in for the Audience Network SDK's native ad (ad service, not available here): a load with a
// placement id reports its media downloaded, then loaded; one without fails.
package com.facebook.ads;

import android.content.Context;

import com.example.ads.AdPlaceholder;

public class NativeAd implements Ad {
  private final String placementId;
  NativeAdListener adListener;

  public NativeAd(Context context, String placementId) {
    this.placementId = placementId;
  }

  public void setAdListener(NativeAdListener adListener) {
    this.adListener = adListener;
  }

  public void loadAd() {
    AdPlaceholder.later(() -> {
      if (adListener == null) {
        return;
      }
      if (placementId == null || placementId.isEmpty()) {
        adListener.onError(this, new AdError("No placement id"));
        return;
      }
      adListener.onMediaDownloaded(this);
      adListener.onAdLoaded(this);
    });
  }

  /** Releases the ad: it reports nothing more. */
  public void destroy() {
    adListener = null;
  }
}
