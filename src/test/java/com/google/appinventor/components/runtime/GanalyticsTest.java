/*
 * Checks that Ganalytics initializes with the key and secret, logs design and ad events in a fixed
 * message format, and keeps remote configs empty until the update callback runs, which raises
 * RemoteConfigsUpdated.
 */
package com.google.appinventor.components.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GanalyticsTest {
  private final TestForm form = Robolectric.buildActivity(TestForm.class).setup().get();
  private final Ganalytics analytics = new Ganalytics(form);

  @Test
  public void startedAnalyticsRecordsEvents() {
    analytics.Start("gameKey", "gameSecret");
    analytics.Event("level:1:done");
    analytics.Interstitial_Showed("home");
    analytics.Rewardfailedtoshow("no fill");
    List<String> recorded = new ArrayList<>();
    // The messages are read back, in order, from Robolectric's captured log under the tag
    // GameAnalytics.
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GameAnalytics")) {
      recorded.add(item.msg);
    }
    // Event gives a design event. Interstitial_Showed and Rewardfailedtoshow give ad events
    // carrying the action, the ad type, the network admob, and the given placement or reason.
    assertEquals(Arrays.asList("Initialized game gameKey", "Event: design level:1:done",
        "Event: ad Show Interstitial admob home", "Event: ad FailedShow RewardedVideo admob no fill"), recorded);
  }

  @Test
  public void remoteConfigsComeOnlyFromAServer() {
    // There is no server in tests, so a config lookup gives null and the configs are not ready.
    assertNull(analytics.remoteconfigString("difficulty"));
    assertFalse(analytics.isconfigready());
    // Calling the callback directly raises the event with no arguments.
    analytics.onRemoteConfigsUpdated();
    assertEquals(Collections.singletonList("RemoteConfigsUpdated()"), form.events);
  }
}
