/*
 * Checks that MediationTest.start launches the mediation test suite's HomeActivity from the
 * screen.
 */
package com.google.appinventor.components.runtime;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.ads.mediationtestsuite.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediationTestTest {
  @Test
  public void startOpensTheSuite() {
    TestForm form = Robolectric.buildActivity(TestForm.class).setup().get();
    new MediationTest(form).start();
    // Robolectric records the started intent instead of opening it, so the target class is read
    // from the intent.
    assertEquals(HomeActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
  }
}
