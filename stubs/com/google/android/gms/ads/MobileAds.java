// Stand-in for the mobile ads SDK's entry point (ad service, not available here).
package com.google.android.gms.ads;

import android.content.Context;

import com.example.ads.AdPlaceholder;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
  private MobileAds() {
  }

  public static void initialize(Context context, OnInitializationCompleteListener listener) {
    AdPlaceholder.later(() -> listener.onInitializationComplete(new InitializationStatus() {
    }));
  }
}
