// Stand-in for the ads mediation test suite's screen (ad service, not available here): a plain one.
package com.google.android.ads.mediationtestsuite.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class HomeActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TextView title = new TextView(this);
    title.setText("Mediation test suite");
    setContentView(title);
  }
}
