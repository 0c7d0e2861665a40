/*
 * Connects the app to the AppsFlyer SDK and turns its conversion and attribution callbacks into
 * block events. InitializeSdk builds a listener, hands it to the SDK with the developer key and
 * the screen's activity, starts tracking and turns on debug logging; Start repeats only the start
 * call. The listener writes each piece of callback data to the log and then raises an event that
 * carries no values, so blocks learn that a callback happened but not its data. The activity
 * captured in the constructor is passed to every SDK call.
 */
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.UsesLibraries;
import com.google.appinventor.components.common.ComponentCategory;

import java.util.Map;

@DesignerComponent(category = ComponentCategory.ADVANCED,
                   description = "Analytics extension created by Sample Author",
                   iconName = "images/extension.png",
                   nonVisible = true,
                   version = 2)

@SimpleObject
@UsesLibraries(libraries =
 "Appsflyer.jar,"
 + "Appsflyer.aar,"
 + "oaid-5.4.0.aar"

)
public final class Appsflyer extends AndroidNonvisibleComponent implements Component {
  private Context context;
  private Activity activity;
  private ComponentContainer container;

 public Appsflyer(ComponentContainer container) {
    super(container.$form());
    this.container = container;
    // The screen's activity, handed to every SDK call in this class.
    this.activity = container.$context();


  }


      /**
       * Logs conversion and attribution data under the literal tag "LOG_TAG", and raises the
       * matching block event from each callback.
       */
      @SimpleFunction
    public void InitializeSdk(String devKey) {
        AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {

            public void onConversionDataSuccess(Map<String, Object> data){
                // Each key is logged with its value joined in by string concatenation, so a null
                // value shows as null.
                for (String attrName : data.keySet()) {
                    Log.d("LOG_TAG", "attribute: " + attrName + " = " + data.get(attrName));

                }
                // Qualified with Appsflyer.this because the listener has a method of the same
                // name; an unqualified call would run the listener's own method again.
                Appsflyer.this.onConversionDataSuccess();
             }
             public void onConversionDataFail(String errorMessage) {
                Log.d("LOG_TAG", "error getting conversion data: " + errorMessage);
                Appsflyer.this.onConversionDataFail();

            }
            public void onAppOpenAttribution(Map<String, String> attributionData) {
                for (String attrName : attributionData.keySet()) {
                    Log.d("LOG_TAG", "attribute: " + attrName + " = " + attributionData.get(attrName));
                }
                Appsflyer.this.onAppOpenAttribution();
            }
            public void onAttributionFailure(String errorMessage) {

                Log.d("LOG_TAG", "error onAttributionFailure : " + errorMessage);
                Appsflyer.this.onAttributionFailure();

    
            }
        };
        // init registers the key and listener before startTracking, which is called right after
        // it.
        AppsFlyerLib.getInstance().init(devKey, conversionListener, activity);
        AppsFlyerLib.getInstance().startTracking(activity);
        // Debug logging is switched on only after init and the start call have been made.
        AppsFlyerLib.getInstance().setDebugLog(true);

    }



    @SimpleFunction
    public void Start() {
        // Calls startTracking again with the same activity, without a new key or listener.
        AppsFlyerLib.getInstance().startTracking(this.activity);
    }


    /**
     * These four events are dispatched with no arguments; the callback data stays in the log.
     */
    @SimpleEvent(
    description = "onConversionDataSuccess")

    public void onConversionDataSuccess() {
    EventDispatcher.dispatchEvent(this, "onConversionDataSuccess");
  }
    @SimpleEvent(
    description = "onConversionDataFail")

    public void onConversionDataFail() {
    EventDispatcher.dispatchEvent(this, "onConversionDataFail");
  }
    @SimpleEvent(
    description = "Some Error Occurred")

    public void onAppOpenAttribution() {
    EventDispatcher.dispatchEvent(this, "onAppOpenAttribution");
  }

      @SimpleEvent(
    description = "Some Error Occurred")

    public void onAttributionFailure() {
    EventDispatcher.dispatchEvent(this, "onAttributionFailure");
  }

      
}
