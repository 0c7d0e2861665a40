/*
 * Checks that Appsflyer passes its dev key to the AppsFlyer SDK, keeps tracking on through
 * InitializeSdk and Start, and turns each conversion callback into an event of the same name. No
 * server calls the callbacks in tests, so the second test takes the listener out of the SDK by
 * reflection and calls it directly.
 */
package com.google.appinventor.components.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.AppsFlyerProperties;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppsflyerTest {
  private final TestForm form = Robolectric.buildActivity(TestForm.class).setup().get();
  private final Appsflyer appsflyer = new Appsflyer(form);

  @Test
  public void initializeStartsTrackingWithTheDevKey() {
    appsflyer.InitializeSdk("testDevKey");
    // The key is stored in the SDK's shared properties under AF_KEY.
    assertEquals("testDevKey", AppsFlyerProperties.getInstance().getString(AppsFlyerProperties.AF_KEY));
    assertFalse(AppsFlyerLib.getInstance().isTrackingStopped());

    // Calling Start after InitializeSdk must leave tracking running.
    appsflyer.Start();
    assertFalse(AppsFlyerLib.getInstance().isTrackingStopped());
  }

  @Test
  public void conversionCallbacksRaiseTheirEvents() throws Exception {
    appsflyer.InitializeSdk("testDevKey");
    // The SDK keeps the listener that init was given; its server would call it.
    AppsFlyerConversionListener listener = null;
    // Scans the SDK object's declared fields for a static field of the listener type. If several
    // match, the last one wins; if none matches, listener stays null and the calls below throw
    // NullPointerException.
    for (Field field : AppsFlyerLib.getInstance().getClass().getDeclaredFields()) {
      if (Modifier.isStatic(field.getModifiers()) && field.getType() == AppsFlyerConversionListener.class) {
        field.setAccessible(true);
        // The field is static, so get takes null as its object.
        listener = (AppsFlyerConversionListener) field.get(null);
      }
    }
    // Payloads are not passed on: each callback raises its event with no arguments, so every entry
    // reads Name().
    listener.onConversionDataSuccess(Collections.singletonMap("af_status", "Organic"));
    listener.onConversionDataFail("no data");
    listener.onAppOpenAttribution(Collections.singletonMap("link", "x"));
    listener.onAttributionFailure("no link");
    assertEquals(Arrays.asList("onConversionDataSuccess()", "onConversionDataFail()", "onAppOpenAttribution()",
        "onAttributionFailure()"), form.events);
  }
}
