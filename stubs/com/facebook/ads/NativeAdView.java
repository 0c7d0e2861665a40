// Stand-in for the Audience Network SDK's native ad template (ad service, not available here).
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import com.example.ads.AdPlaceholder;

public final class NativeAdView {
  private NativeAdView() {
  }

  public static View render(Context context, NativeAd nativeAd) {
    return AdPlaceholder.create(context, -1, -1, view -> {
      if (nativeAd.adListener != null) {
        nativeAd.adListener.onAdClicked(nativeAd);
      }
    });
  }
}
