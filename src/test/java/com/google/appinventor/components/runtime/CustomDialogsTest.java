/*
 * Checks that CustomDialogs lifts an arrangement out of the screen into a dialog, and that show,
 * hide and dismiss each change the dialog's state and raise one event, in call order.
 */
package com.google.appinventor.components.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CustomDialogsTest {
  private final TestForm form = Robolectric.buildActivity(TestForm.class).setup().get();

  @Test
  public void theArrangementBecomesADialog() {
    VerticalArrangement arrangement = new VerticalArrangement(form);
    CustomDialogs dialogs = new CustomDialogs(form);
    dialogs.CreateDialog(arrangement);
    View view = arrangement.getView();
    // After CreateDialog the view no longer sits under the screen's window.
    assertFalse(view.getRootView() == form.getWindow().getDecorView());

    // With cancelling turned off, the back press below must leave the dialog open.
    dialogs.IsCancel(false);
    dialogs.ShowDialog();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    // The arrangement's view now sits in the dialog's own window.
    assertSame(dialog.getWindow().getDecorView(), view.getRootView());
    dialog.onBackPressed();
    assertTrue(dialog.isShowing());

    dialogs.HideDialog();
    assertFalse(dialog.isShowing());
    dialogs.ShowDialog();
    dialogs.DismissDialog();
    assertFalse(dialog.isShowing());
    // The event names must match exactly as they are dispatched, including DialogHiden.
    assertEquals(Arrays.asList("DialogShown()", "DialogHiden()", "DialogShown()", "DialogDismissed()"), form.events);
  }
}
