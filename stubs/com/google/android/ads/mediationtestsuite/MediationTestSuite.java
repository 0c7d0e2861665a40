// Stand-in for the ads mediation test suite (ad service, not available here): opens its screen.
package com.google.android.ads.mediationtestsuite;

import android.app.Activity;
import android.content.Intent;

import com.google.android.ads.mediationtestsuite.activities.HomeActivity;

public final class MediationTestSuite {
  private MediationTestSuite() {
  }

  public static void launch(Activity activity) {
    activity.startActivity(new Intent(activity, HomeActivity.class));
  }
}
