// Stand-in for the Audience Network SDK's entry point (ad service, not available here): there is
// nothing to set up without the SDK's server.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
  private AudienceNetworkAds() {
  }

  public static void initialize(Context context) {
  }
}
