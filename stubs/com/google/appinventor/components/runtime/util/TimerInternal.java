// Stand-in for the host's timer (the host, App Inventor, is not available here): calls alarm() every
// interval ms on the main thread while enabled.
package com.google.appinventor.components.runtime.util;

import android.os.Handler;
import android.os.Looper;

import com.google.appinventor.components.runtime.AlarmHandler;

public final class TimerInternal implements Runnable {
  private final AlarmHandler component;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private boolean enabled;
  private int interval;

  public TimerInternal(AlarmHandler component, boolean enabled, int interval) {
    this.component = component;
    this.interval = interval;
    Enabled(enabled);
  }

  @Override
  public void run() {
    handler.postDelayed(this, interval);
    component.alarm();
  }

  public boolean Enabled() {
    return enabled;
  }

  public void Enabled(boolean enabled) {
    this.enabled = enabled;
    handler.removeCallbacks(this);
    if (enabled) {
      handler.postDelayed(this, interval);
    }
  }

  public int Interval() {
    return interval;
  }

  public void Interval(int interval) {
    this.interval = interval;
    Enabled(enabled);
  }
}
