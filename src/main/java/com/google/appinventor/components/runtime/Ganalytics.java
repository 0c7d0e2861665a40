/*
 * Exposes the GameAnalytics SDK to blocks. Start initializes it with a game key and secret, Event
 * and the ad methods record events, and the remote-config methods read server-side values. The
 * constructor registers this component as a remote-config listener before Start is ever called, so
 * onRemoteConfigsUpdated can forward each update to the RemoteConfigsUpdated event. Every call
 * goes to static GameAnalytics methods, and the component keeps no state of its own beyond its
 * context references.
 */
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Context;

import com.gameanalytics.sdk.GAAdAction;
import com.gameanalytics.sdk.GAAdType;
import com.gameanalytics.sdk.GameAnalytics;
import com.gameanalytics.sdk.IRemoteConfigsListener;
import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.UsesLibraries;
import com.google.appinventor.components.annotations.UsesServices;
import com.google.appinventor.components.annotations.androidmanifest.ServiceElement;
import com.google.appinventor.components.common.ComponentCategory;

@DesignerComponent(version = 1,
        description = "GameAnalytics extension created by Sam Placeholder"
        , category = ComponentCategory.ADVANCED
        , nonVisible = true
        , iconName = "images/extension.png")

@UsesLibraries(libraries ="game.jar")
@SimpleObject
@UsesServices(services = {@ServiceElement(name = "com.gameanalytics.sdk.errorreporter.GameAnalyticsExceptionReportService", process = ":gameAnalyticsExceptionReporter")})
public final class Ganalytics extends AndroidNonvisibleComponent implements
        Component, IRemoteConfigsListener {

    private ComponentContainer container;

    private Context context;
    private Activity activity;


    public Ganalytics(ComponentContainer container) {
        super(container.$form());
        this.container = container;
        this.context = container.$context();
        activity = container.$context();
        GameAnalytics.addRemoteConfigsListener(this);
    }
    @SimpleFunction()
    public void Start(String key,String secret){
        GameAnalytics.configureAutoDetectAppVersion(true);
        // Initialization takes the activity rather than a plain context; the version auto-detect
        // flag is set just before it.
        GameAnalytics.initializeWithGameKey(this.activity, key, secret);
    }
    @SimpleFunction()
    public void Event(String event){
        GameAnalytics.addDesignEventWithEventId(event);
    }

    @SimpleFunction()
    public void remoteconfig(String key){
        GameAnalytics.getRemoteConfigsValueAsString(key);
    }

    @SimpleFunction()
    public String remoteconfigString(String key) {
        // Returns the remote-config value for key as a string; isconfigready can be checked first
        // to see whether configs are ready.
        return GameAnalytics.getRemoteConfigsValueAsString(key);
    }


    @Override
    public void onRemoteConfigsUpdated() {
        // SDK callback that reaches this object because the constructor registered it; it
        // re-raises the update as a blocks event.
        RemoteConfigsUpdated();
    }

    @SimpleEvent(description = "onRemoteConfigsUpdated")
    public void RemoteConfigsUpdated() {
        EventDispatcher.dispatchEvent(this, "RemoteConfigsUpdated");
    }
    @SimpleFunction()
    public boolean isconfigready() {
        return GameAnalytics.isRemoteConfigsReady();
    }
    @SimpleFunction()
    public void Rewardfailedtoshow(String error){
        // Each ad method reports to GameAnalytics with the network name fixed to admob and the
        // block's string as the last argument. They differ only in action (FailedShow, Show or
        // Clicked) and ad type, which is RewardedVideo here and Interstitial in the other three.
        GameAnalytics.addAdEvent(GAAdAction.FailedShow, GAAdType.RewardedVideo,"admob",error);
    }
    @SimpleFunction()
    public void Interstitialfailedtoshow(String error){
        GameAnalytics.addAdEvent(GAAdAction.FailedShow, GAAdType.Interstitial,"admob",error);
    }
    @SimpleFunction()
    public void Interstitial_Showed(String type){
        GameAnalytics.addAdEvent(GAAdAction.Show, GAAdType.Interstitial,"admob",type);
    }
    @SimpleFunction()
    public void Interstitial_Clicked(String type){
        GameAnalytics.addAdEvent(GAAdAction.Clicked, GAAdType.Interstitial,"admob",type);
    }



}
