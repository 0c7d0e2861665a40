/*
 * Checks that beautiful_Notification.show lays a card with a title and message over the screen's
 * content view, styles the title from its arguments, places the card at the top, and removes it
 * once its 3000 ms duration has passed.
 */
package com.google.appinventor.components.runtime.comp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.appinventor.components.runtime.TestForm;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class beautiful_NotificationTest {
  @Test
  public void showPutsACardOverTheScreenForItsDuration() {
    TestForm form = Robolectric.buildActivity(TestForm.class).setup().get();
    beautiful_Notification notification = new beautiful_Notification(form);
    // The arguments are the title and message, white for the title colour, two more colours, the
    // top position, a 3000 ms duration and an 18 title size; the remaining numbers and flags are
    // not checked.
    notification.show("Saved", "Your score is kept", notification.white(), notification.LTGRAY(),
        notification.blue(), notification.TOPPosition(), 3000, 14, 18, 8, true, true);

    FrameLayout content = form.findViewById(android.R.id.content);
    // The card is added next to the one child the content view already held.
    assertEquals(2, content.getChildCount());
    View title = find(content, "Saved");
    assertNotNull(find(content, "Your score is kept"));
    // The title's colour is the white passed in, and its size is the 18 passed in.
    assertEquals(Color.WHITE, ((TextView) title).getCurrentTextColor());
    assertEquals(18f, ((TextView) title).getTextSize(), 0f);
    // The card is the title's grandparent, and its gravity comes from TOPPosition.
    FrameLayout.LayoutParams card = (FrameLayout.LayoutParams) ((View) title.getParent().getParent()).getLayoutParams();
    assertEquals(Gravity.TOP, card.gravity);

    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
    // After the duration the card is removed, leaving one child.
    assertEquals(1, content.getChildCount());
    assertNull(find(content, "Saved"));
  }

  private static View find(View root, String text) {
    // findViewsWithText collects the views whose text contains the given text, ignoring case; the
    // helper returns the first match, or null if there is none.
    ArrayList<View> found = new ArrayList<>();
    root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
    return found.isEmpty() ? null : found.get(0);
  }
}
