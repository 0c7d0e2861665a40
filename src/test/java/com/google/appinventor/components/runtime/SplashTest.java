/*
 * Checks that Splash.Start opens SplashActivity, that the screen gets onComplete once that
 * activity is set up, and that the splash stays for its minimum time, the first argument, and then
 * finishes.
 */
package com.google.appinventor.components.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.hadadroid.splash.SplashActivity;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
  @Test
  public void startShowsTheSplashForTheMinimumTime() {
    TestForm form = Robolectric.buildActivity(TestForm.class).setup().get();
    new Splash(form).Start(1000, 5000);
    // The launch is only recorded, so the test builds the activity from the intent itself.
    Intent opened = shadowOf(form).getNextStartedActivity();
    assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());

    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, opened).setup().get();
    // onComplete reaches the screen as soon as the splash is set up, before any time passes.
    assertEquals(Collections.singletonList("onComplete()"), form.events);
    // At 900 ms the 1000 ms minimum has not passed; at 1000 ms the splash finishes.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
    assertFalse(splash.isFinishing());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    assertTrue(splash.isFinishing());
  }
}
