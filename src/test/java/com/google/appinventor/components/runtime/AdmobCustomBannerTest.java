/*
 * Checks that AdmobCustomBanner places a banner view first inside a given arrangement, sizes it
 * from the chosen ad size, and raises its load, click and failure events. JUnit makes a new
 * instance for each test method, so each test gets a fresh screen, arrangement and component.
 */
package com.google.appinventor.components.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdmobCustomBannerTest {
  private final TestForm form = Robolectric.buildActivity(TestForm.class).setup().get();
  private final VerticalArrangement arrangement = new VerticalArrangement(form);
  private final AdmobCustomBanner admob = new AdmobCustomBanner(form);

  @Test
  public void loadBannerAdPutsTheBannerFirst() {
    admob.LoadBannerAd("ca-app-pub-test/banner", admob.AdSizeLargeBanner(), arrangement);
    // Loading finishes on the main looper, so the events and the layout exist only after the
    // looper is idled.
    shadowOf(Looper.getMainLooper()).idle();

    ViewGroup frame = (ViewGroup) arrangement.getView();
    // The banner is inserted at index 0, ahead of the frame's other child.
    assertEquals(2, frame.getChildCount());
    AdView banner = (AdView) frame.getChildAt(0);
    // AdSizeLargeBanner lays the banner out 100 pixels high.
    assertEquals(100, banner.getHeight());
    assertEquals(Collections.singletonList("BannerAdLoaded()"), form.events);

    // A click on the banner's first child raises BannerAdClicked after the earlier load event.
    banner.getChildAt(0).performClick();
    assertEquals(Arrays.asList("BannerAdLoaded()", "BannerAdClicked()"), form.events);
  }

  @Test
  public void anEmptyUnitIdFailsToLoad() {
    // An empty unit id with a custom 300×60 size raises the failure event with argument 1, yet the
    // AdView is still placed at index 0.
    admob.LoadBannerAd("", admob.CreateCustomAdSize(300, 60), arrangement);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Collections.singletonList("BannerAdFailedToLoad(1)"), form.events);
    assertTrue(((ViewGroup) arrangement.getView()).getChildAt(0) instanceof AdView);
  }
}
