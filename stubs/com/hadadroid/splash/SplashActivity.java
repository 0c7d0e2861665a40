// Part of the small replacement for the splash screen library (not served here): the full-screen
// splash that SplashBuilder.show() opens.
package com.hadadroid.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class SplashActivity extends Activity {
  static SplashBuilder pending;

  private SplashBuilder splash;
  private boolean taskComplete;
  private boolean minimumPassed;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View screen = new View(this);
    screen.setBackgroundColor(Color.rgb(0x30, 0x3F, 0x9F));
    setContentView(screen);
    splash = pending;
    pending = null;
    Handler handler = new Handler(Looper.getMainLooper());
    handler.postDelayed(() -> {
      minimumPassed = true;
      if (taskComplete) {
        close();
      }
    }, splash.minimumTimeout);
    handler.postDelayed(this::close, splash.maximumTimeout);
    splash.splashTask.run(() -> {
      taskComplete = true;
      if (minimumPassed) {
        close();
      }
    });
  }

  private void close() {
    if (!isFinishing()) {
      finish();
      overridePendingTransition(splash.enterAnimation, splash.exitAnimation);
    }
  }
}
