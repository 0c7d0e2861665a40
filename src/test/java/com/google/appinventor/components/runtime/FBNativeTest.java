/*
 * Checks that FBNative, given a placement id, loads a native ad into an arrangement and raises
 * media, load and click events, and that an empty id raises an error event instead.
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

@RunWith(RobolectricTestRunner.class)
public class FBNativeTest {
  private final TestForm form = Robolectric.buildActivity(TestForm.class).setup().get();
  private final VerticalArrangement arrangement = new VerticalArrangement(form);
  private final FBNative nativeAds = new FBNative(form);

  @Test
  public void displayNativeAdReplacesTheArrangementsContent() {
    // The id has to be set before DisplayNativeAd reads it.
    nativeAds.NativePlacementID("123_456");
    nativeAds.DisplayNativeAd(arrangement);
    shadowOf(Looper.getMainLooper()).idle();

    ViewGroup frame = (ViewGroup) arrangement.getView();
    // A single child means the ad replaced whatever the arrangement held.
    assertEquals(1, frame.getChildCount());
    // The media download is reported before the load itself.
    assertEquals(Arrays.asList("AdMediaDownloaded()", "AdLoaded()"), form.events);
    frame.getChildAt(0).performClick();
    // Index 2, because the click follows the two load events.
    assertEquals("AdClicked()", form.events.get(2));
  }

  @Test
  public void anEmptyPlacementIdIsAnError() {
    nativeAds.NativePlacementID("");
    nativeAds.DisplayNativeAd(arrangement);
    shadowOf(Looper.getMainLooper()).idle();
    // An empty id raises AdError with the message No placement id, and no load events follow.
    assertEquals(Collections.singletonList("AdError(No placement id)"), form.events);
  }
}
