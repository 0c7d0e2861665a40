// Stand-in for the mobile ads SDK's banner view (ad service, not available here): a load with an ad
// unit id shows a placeholder of the banner's size; one without fails.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.example.ads.AdPlaceholder;

public class AdView extends FrameLayout {
  private AdSize adSize;
  private String adUnitId;
  private AdListener adListener = new AdListener() {
  };

  public AdView(Context context) {
    super(context);
  }

  public void setAdSize(AdSize adSize) {
    this.adSize = adSize;
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void setAdListener(AdListener adListener) {
    this.adListener = adListener;
  }

  public void loadAd(AdRequest request) {
    AdPlaceholder.later(() -> {
      if (adListener == null) {
        return;
      }
      // A missing id fails the load here; the SDK throws IllegalStateException at loadAd instead.
      if (adUnitId == null || adUnitId.isEmpty()) {
        adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
        return;
      }
      removeAllViews();
      addView(AdPlaceholder.create(getContext(), adSize.getWidth(), adSize.getHeight(), view -> adListener.onAdClicked()));
      adListener.onAdLoaded();
    });
  }

  /** Releases the banner: it shows nothing and reports nothing more. */
  public void destroy() {
    adListener = null;
    removeAllViews();
  }
}
