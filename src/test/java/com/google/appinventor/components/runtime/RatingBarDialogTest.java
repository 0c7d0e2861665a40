/*
 * Checks that RatingBarDialog builds an alert dialog with the given title, button texts and star
 * count. It raises AfterRating with the chosen rating on accept and AfterCancel on cancel.
 */
package com.google.appinventor.components.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RatingBarDialogTest {
  private final TestForm form = Robolectric.buildActivity(TestForm.class).setup().get();
  private final RatingBarDialog rating = new RatingBarDialog(form);

  @Test
  public void acceptAndCancelRaiseTheirEvents() {
    // The arguments are the title, the number of stars, the accept text, the cancel text and a
    // colour.
    rating.Show("Rate us", 5, "Send", "Later", 0xFFFFC107);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Rate us", shadowOf(dialog).getTitle().toString());
    Button accept = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
    assertEquals("Send", accept.getText().toString());
    assertEquals("Later", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    // The rating bar is the first child of the dialog's custom view.
    RatingBar stars = (RatingBar) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0);
    assertEquals(5, stars.getNumStars());
    stars.setRating(3);
    // Accepting with 3 stars gives AfterRating(3.0), because the rating is passed as a float.
    accept.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // Idling the looper lets the dialog close after accept.
    assertFalse(dialog.isShowing());

    // Each Show builds a new dialog, so cancel is pressed on the latest one.
    rating.Show("Rate us", 5, "Send", "Later", 0xFFFFC107);
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Arrays.asList("AfterRating(3.0)", "AfterCancel()"), form.events);
  }
}
