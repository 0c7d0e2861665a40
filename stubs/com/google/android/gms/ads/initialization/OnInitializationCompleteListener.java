// Stand-in for the mobile ads SDK's initialization callback (ad service, not available here).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
  void onInitializationComplete(InitializationStatus initializationStatus);
}
