/*
 * Checks that FbBanner swaps an arrangement's content for a 50-pixel banner, raises load and click
 * events, and empties the banner when the screen is destroyed; an empty placement id raises
 * AdLoadError. The activity controller is kept as a field so that a test can drive the screen's
 * lifecycle.
 */
package com.google.appinventor.components.runtime;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FbBannerTest {
  private final ActivityController<TestForm> screen = Robolectric.buildActivity(TestForm.class).setup();
  private final TestForm form = screen.get();
  private final VerticalArrangement arrangement = new VerticalArrangement(form);
  private final FbBanner banner = new FbBanner(form);

  @Test
  public void displayAdShowsTheBannerUntilTheScreenIsDestroyed() {
    // An Image is added first, so that a single child afterwards shows that DisplayAd removed the
    // old content.
    new Image(arrangement);
    banner.PlacementID("123_789");
    banner.DisplayAd(arrangement);
    shadowOf(Looper.getMainLooper()).idle();

    ViewGroup frame = (ViewGroup) arrangement.getView();
    assertEquals(1, frame.getChildCount());
    ViewGroup adView = (ViewGroup) frame.getChildAt(0);
    // The banner is laid out 50 pixels high.
    assertEquals(50, adView.getHeight());
    adView.getChildAt(0).performClick();
    assertEquals(Arrays.asList("WhenAdLoaded()", "WhenAdClicked()"), form.events);

    // Destroying the screen must clear the banner's views.
    screen.destroy();
    assertEquals(0, adView.getChildCount());
  }

  @Test
  public void anEmptyPlacementIdFailsToLoad() {
    banner.PlacementID("");
    banner.DisplayAd(arrangement);
    shadowOf(Looper.getMainLooper()).idle();
    // Only the error event is raised, with the message No placement id.
    assertEquals(Collections.singletonList("AdLoadError(No placement id)"), form.events);
  }
}
