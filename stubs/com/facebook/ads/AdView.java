// Stand-in for the Audience Network SDK's banner view (ad service, not available here): a load with
// a placement id shows a placeholder of the banner's size; one without fails.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.example.ads.AdPlaceholder;

public class AdView extends FrameLayout implements Ad {
  private final String placementId;
  private final AdSize adSize;
  private AdListener adListener;

  public AdView(Context context, String placementId, AdSize adSize) {
    super(context);
    this.placementId = placementId;
    this.adSize = adSize;
  }

  public void setAdListener(AdListener adListener) {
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
      addView(AdPlaceholder.create(getContext(), adSize.width, adSize.height, view -> adListener.onAdClicked(this)));
      adListener.onAdLoaded(this);
    });
  }

  /** Releases the banner: it shows nothing and reports nothing more. */
  public void destroy() {
    adListener = null;
    removeAllViews();
  }
}
