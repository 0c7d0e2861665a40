// Small replacement for the splash screen library (not served here). show() opens a full-screen
// SplashActivity that runs the task and closes once the task is complete and the minimum time has
// passed, or at the maximum time, with the given transition.
package com.hadadroid.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public final class SplashBuilder {
  public interface OnCompleteListener {
    void onComplete();
  }

  public interface SplashTask {
    void run(OnCompleteListener listener);
  }

  private final Activity activity;
  SplashTask splashTask;
  int minimumTimeout;
  int maximumTimeout;
  int enterAnimation;
  int exitAnimation;

  private SplashBuilder(Activity activity) {
    this.activity = activity;
  }

  public static SplashBuilder with(Activity activity, Bundle savedInstanceState) {
    return new SplashBuilder(activity);
  }

  public SplashBuilder setSplashTask(SplashTask splashTask) {
    this.splashTask = splashTask;
    return this;
  }

  public SplashBuilder setMinimumTimeout(int minimumTimeout) {
    this.minimumTimeout = minimumTimeout;
    return this;
  }

  public SplashBuilder setMaximumTimeout(int maximumTimeout) {
    this.maximumTimeout = maximumTimeout;
    return this;
  }

  public SplashBuilder overridePendingTransition(int enterAnimation, int exitAnimation) {
    this.enterAnimation = enterAnimation;
    this.exitAnimation = exitAnimation;
    return this;
  }

  public void show() {
    SplashActivity.pending = this;
    activity.startActivity(new Intent(activity, SplashActivity.class));
  }
}
