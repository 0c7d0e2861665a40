/*
 * Checks SlideShow on a 300-pixel-wide horizontal scroll arrangement holding three photos. It
 * covers moves with wrap-around, the auto-scroll timer, taps, drags against the threshold, and how
 * the slide number follows the scroll position. Each test starts from the Before set-up with
 * auto-scroll off, and settle lets smooth scrolls and the events after a swipe finish before
 * anything is asserted. Touches go straight to the scroll view as MotionEvents.
 */
package com.google.appinventor.components.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Drawn for real, so that smooth scrolls move as they do on a device. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class SlideShowTest {
  /**
   * Each test gets a new screen, arrangement and slide show; the set-up fills in scrollView.
   */
  private final TestForm form = Robolectric.buildActivity(TestForm.class).setup().get();
  private final HorizontalScrollArrangement arrangement = new HorizontalScrollArrangement(form);
  private final SlideShow show = new SlideShow(form);
  private HorizontalScrollView scrollView;

  @Before
  public void threeSlidesOf300() {
    // Auto-scroll is off, so no timer moves slides during the tests that do not turn it on.
    show.AutoScrollEnabled(false);
    arrangement.Width(300);
    arrangement.Height(200);
    // The 300×200 layout is settled before the scroll view is registered and the photos are added.
    settle();
    show.RegisterScrollView(arrangement);
    for (int i = 1; i <= 3; i++) {
      show.AddPhoto("slide" + i + ".png");
    }
    settle();
    // The arrangement's view is the scroll view itself, and touches and scrolls target it.
    scrollView = (HorizontalScrollView) arrangement.getView();
  }

  @Test
  public void movesBetweenSlidesAndWraps() {
    // Each move raises Swipe, then Swiped.
    show.GoNextSlide();
    settle();
    assertEquals(2, show.CurrentSlide());
    assertEquals(Arrays.asList("Swipe()", "Swiped()"), form.events);
    show.GoLastSlide();
    settle();
    assertEquals(3, show.CurrentSlide());
    // Next from the last slide wraps to 1, and previous from the first slide wraps to 3.
    show.GoNextSlide();
    settle();
    assertEquals(1, show.CurrentSlide());
    show.GoPrevSlide();
    settle();
    assertEquals(3, show.CurrentSlide());
    show.GoPrevSlide();
    settle();
    assertEquals(2, show.CurrentSlide());
    show.GoFirstSlide();
    settle();
    assertEquals(1, show.CurrentSlide());
    show.CurrentSlide(3);
    settle();
    assertEquals(3, show.CurrentSlide());
    // Seven moves at two events each make 14.
    assertEquals(14, form.events.size());
  }

  @Test
  public void theTimerMovesOneSlideEachInterval() {
    show.TimerInterval(1000);
    show.AutoScrollEnabled(true);
    // At 900 ms the 1000 ms interval has not passed, so nothing has moved.
    idle(900);
    assertTrue(form.events.isEmpty());
    // By 1500 ms one tick has moved the show to slide 2, and the events interleave as Swipe,
    // AutoSwipe, Swiped, AutoSwiped.
    idle(600);
    assertEquals(2, show.CurrentSlide());
    assertEquals(Arrays.asList("Swipe()", "AutoSwipe()", "Swiped()", "AutoSwiped()"), form.events);

    // Scrolling leftward, the next tick goes from slide 2 back to 1.
    show.ScrollRightward(false);
    idle(1000);
    assertEquals(1, show.CurrentSlide());
  }

  @Test
  public void aTapClicksTheSlideShown() {
    show.GoNextSlide();
    settle();
    form.events.clear();
    // A tap at x=150 with no movement clicks the slide being shown, numbered from 1.
    touch(MotionEvent.ACTION_DOWN, 150);
    touch(MotionEvent.ACTION_UP, 150);
    assertEquals(Collections.singletonList("SlideClick(2)"), form.events);
  }

  @Test
  public void slideNumbersFollowTheScroll() {
    assertTrue(show.AtFirstSlide());
    // Any scroll off 0 leaves AtFirstSlide false, although the number stays 1.
    scrollView.scrollTo(1, 0);
    assertFalse(show.AtFirstSlide());
    assertEquals(1, show.CurrentSlide());
    // With 300-pixel slides, the number turns to 2 at 299, not at 298.
    scrollView.scrollTo(298, 0);
    assertEquals(1, show.CurrentSlide());
    scrollView.scrollTo(299, 0);
    assertEquals(2, show.CurrentSlide());
    scrollView.scrollTo(599, 0);
    assertFalse(show.AtLastSlide());
    // 600, two slides over, is the end of the scroll and counts as the last slide.
    scrollView.scrollTo(600, 0);
    assertTrue(show.AtLastSlide());
    assertEquals(3, show.CurrentSlide());
  }

  @Test
  public void photosNeedARegisteredScrollView() throws Exception {
    HorizontalScrollArrangement other = new HorizontalScrollArrangement(form);
    SlideShow unregistered = new SlideShow(form);
    // Without RegisterScrollView, adding or changing a photo puts nothing anywhere, and
    // CurrentSlide gives 0.
    unregistered.AddPhoto("slide.png");
    unregistered.ChangePhoto(1, "slide.png");
    assertEquals(0, ((ViewGroup) ((ViewGroup) other.getView()).getChildAt(0)).getChildCount());
    assertEquals(0, unregistered.CurrentSlide());

    File picture = new File(form.getFilesDir(), "wide.png");
    try (FileOutputStream out = new FileOutputStream(picture)) {
      // A real 40×10 PNG is written, so the changed slide's drawable width can be checked.
      Bitmap.createBitmap(40, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    show.ChangePhoto(2, picture.getPath());
    ViewGroup slides = (ViewGroup) scrollView.getChildAt(0);
    // Each slide is a group under the scroll view's container, and the image sits inside that
    // slide's first child.
    ViewGroup second = (ViewGroup) ((ViewGroup) slides.getChildAt(1)).getChildAt(0);
    // A width of 40 shows that slide 2 now holds the file's picture.
    assertEquals(40, ((ImageView) second.getChildAt(0)).getDrawable().getIntrinsicWidth());
  }

  @Test
  public void dragsPastTheThresholdMoveAndShorterOnesSnapBack() {
    // Moving out and back to 150 covers no net distance, so the slide stays.
    touch(MotionEvent.ACTION_DOWN, 150);
    touch(MotionEvent.ACTION_MOVE, 100);
    touch(MotionEvent.ACTION_UP, 150);
    settle();
    assertEquals(1, show.CurrentSlide());
    // A 60-pixel drag snaps back and a 70-pixel drag moves one slide; a leftward drag goes forward
    // and a rightward drag goes back.
    drag(200, 140);
    assertEquals(1, show.CurrentSlide());
    drag(200, 130);
    assertEquals(2, show.CurrentSlide());
    drag(100, 200);
    assertEquals(1, show.CurrentSlide());

    // The threshold is clamped: -1 reads back as 0 and 5 reads back as 1.
    show.DragThreshold(-1);
    assertEquals(0f, show.DragThreshold(), 0f);
    show.DragThreshold(5);
    assertEquals(1f, show.DragThreshold(), 0f);
    // At a threshold of 1, even a 280-pixel drag, short of the full 300-pixel slide, snaps back.
    drag(290, 10);
    assertEquals(1, show.CurrentSlide());
  }

  /**
   * A single MOVE halfway lets the scroll view see a drag rather than a tap.
   */
  private void drag(float fromX, float toX) {
    touch(MotionEvent.ACTION_DOWN, fromX);
    touch(MotionEvent.ACTION_MOVE, (fromX + toX) / 2);
    touch(MotionEvent.ACTION_UP, toX);
    settle();
  }

  private void touch(int action, float x) {
    long now = SystemClock.uptimeMillis();
    // y=100 is mid-height in the 200-pixel arrangement, and the down time and event time are the
    // same instant.
    MotionEvent event = MotionEvent.obtain(now, now, action, x, 100, 0);
    scrollView.dispatchTouchEvent(event);
    // Returns the event to the system pool once it has been dispatched.
    event.recycle();
  }

  private static void idle(long millis) {
    // Advances the main looper's clock and runs whatever falls due within that time.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  /** Lets scrolls, layouts and the events that follow a swipe finish. */
  private static void settle() {
    idle(1000);
  }
}
