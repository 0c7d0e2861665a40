/*
 * Checks that FlurryAnalytics starts a Flurry session with the given key and that logged events
 * reach the report Flurry writes under the app's files directory. Flurry writes the report on its
 * own thread, so the test polls the file instead of idling the looper.
 */
package com.google.appinventor.components.runtime;

import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.flurry.android.FlurryAgent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlurryAnalyticsTest {
  private final TestForm form = Robolectric.buildActivity(TestForm.class).setup().get();

  @Test
  public void startsASessionThatRecordsEvents() throws Exception {
    FlurryAnalytics flurry = new FlurryAnalytics(form);
    flurry.StartAnalytics("TESTAPIKEY0123456789");
    assertTrue(FlurryAgent.isSessionActive());
    // The key is searched for as a JSON pair in the report.
    awaitInReport("\"fl.apikey\":\"TESTAPIKEY0123456789\"");

    flurry.LogEvent("LevelDone");
    // Flurry's report stores event names in Base64.
    String name = Base64.encodeToString("LevelDone".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    awaitInReport("\"fl.event.name\":\"" + name + "\"");
  }

  /** Flurry writes its report on a thread of its own. */
  private void awaitInReport(String text) throws Exception {
    // Location of the report relative to the files directory.
    File report = new File(form.getFilesDir(), ".fstreaming/fInProgress/currentFile");
    // Polls up to 100 times at 100 ms intervals, about ten seconds in all, before failing.
    for (int i = 0; i < 100; i++) {
      // ISO-8859-1 maps each byte to one character, so binary parts of the file decode without
      // error and ASCII text still matches.
      if (report.exists() && new String(Files.readAllBytes(report.toPath()), StandardCharsets.ISO_8859_1).contains(text)) {
        return;
      }
      Thread.sleep(100);
    }
    throw new AssertionError("Not in Flurry's report: " + text);
  }
}
