/*
 * Requests Facebook Audience Network native ads for an App Inventor app and shows each loaded ad
 * inside a caller-supplied arrangement. The constructor initializes the ad SDK and registers for
 * form teardown. NativePlacementID stores the ID that later DisplayNativeAd calls read.
 * DisplayNativeAd replaces the held NativeAd, attaches a listener that turns each SDK callback
 * into a block event, and starts the load. The nativeAd field is shared by DisplayNativeAd and
 * onDestroy, which releases it.
 */
package com.google.appinventor.components.runtime;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.annotations.UsesActivities;
import com.google.appinventor.components.annotations.UsesAssets;
import com.google.appinventor.components.annotations.UsesLibraries;
import com.google.appinventor.components.annotations.UsesPermissions;
import com.google.appinventor.components.annotations.androidmanifest.ActivityElement;
import com.google.appinventor.components.common.ComponentCategory;

@DesignerComponent(version = 1,
        description = "Facebook Native Ads",
        category = ComponentCategory.MONETIZE,
        nonVisible = true,
        iconName = "images/fbfull.png")
@SimpleObject
@UsesActivities(activities = {
        @ActivityElement(name = "com.facebook.ads.AudienceNetworkActivity", configChanges = "keyboardHidden|orientation|screenSize", hardwareAccelerated = "true")})
@UsesAssets(fileNames = "audience_network.dex")
@UsesPermissions(permissionNames = "android.permission.INTERNET, android.permission.ACCESS_NETWORK_STATE")
@UsesLibraries(libraries = "audience-network-sdk-5.1.0.jar")

public class FBNative extends AndroidNonvisibleComponent implements Component, OnDestroyListener {
    private static final String LOG_TAG = "FBNativeAds";
    // Read only when DisplayNativeAd builds a NativeAd, so changing it affects the next request,
    // not one already loading.
    private String nplacementId;
    private final Context context;
    private final ComponentContainer container;
    // Holds the ad from the most recent DisplayNativeAd call and stays null until that first call.
    private NativeAd nativeAd;

    /*
         * FBNative Constructor.
         */
    public FBNative(ComponentContainer container) {
        // The form passed up is the one used below to register for destruction.
        super(container.$form());
        this.container = container;
        context = container.$context();
        // Runs once per component instance, before any NativeAd can be built from this context.
        AudienceNetworkAds.initialize(context);
        // With this registration, form teardown calls onDestroy, which releases the current ad.
        form.registerForOnDestroy(this);
    }

    @DesignerProperty(defaultValue = "Placement-ID")
    @SimpleProperty(userVisible = true, description = "Used to set Facebook Placement ID")
    public void NativePlacementID(String nplacementId) {
        this.nplacementId = nplacementId;
    }

    @SimpleFunction
    public void DisplayNativeAd(final HVArrangement arrangement) {
        // Each call destroys the NativeAd of the call before (as onDestroy does), so its
        // callbacks no longer fire, then builds a new one in the field.
        onDestroy();
        // The placement ID is captured now; later changes to it do not reach this ad.
        nativeAd = new NativeAd(context, nplacementId);

        // The listener is attached before loadAd so that no callback from this load is missed.
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                AdMediaDownloaded();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Only the message text reaches the block event.
                AdError(adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The ad that loaded is rendered, not whatever the field holds by now.
                View adView = NativeAdView.render(context, (NativeAd) ad);

                // Add the Ad view into the ad container.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                adView.setLayoutParams(lp);

                // The arrangement's view must be a FrameLayout, or this cast throws inside the
                // callback.
                FrameLayout nativeAdContainer = (FrameLayout) arrangement.getView();
                // Clearing first keeps at most one ad view in the container, so repeated loads
                // replace rather than stack.
                nativeAdContainer.removeAllViews();
                nativeAdContainer.addView(adView);
                // The event fires only after the rendered view is attached.
                AdLoaded();
            }

            @Override
            public void onAdClicked(Ad ad) {
                AdClicked();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                AdLoggingImpression();
            }

        });

        // Results arrive later through the listener callbacks above.
        nativeAd.loadAd();
    }

    /**
     * Ad loaded callback.
     */
    @SimpleEvent
    public void AdLoaded() {
        // The event name must match the block event method name for the handler to run.
        EventDispatcher.dispatchEvent(this, "AdLoaded");
    }

    /**
     * Returns a message when ad fails to load.
     */
    @SimpleEvent
    public void AdError(String error) {
        EventDispatcher.dispatchEvent(this, "AdError", error);
    }

    /**
     * Ad clicked callback.
     */
    @SimpleEvent
    public void AdClicked() {
        EventDispatcher.dispatchEvent(this, "AdClicked");
    }

    /**
     * Ad impression callback. Called when an impression is reported for an ad.
     */
    @SimpleEvent
    public void AdLoggingImpression() {
        EventDispatcher.dispatchEvent(this, "AdLoggingImpression");
    }

    /**
     * Native ad finished downloading all assets callback.
     */
    @SimpleEvent
    public void AdMediaDownloaded() {
        EventDispatcher.dispatchEvent(this, "AdMediaDownloaded");
    }

    /**
     * Releases the last native ad requested, if DisplayNativeAd was ever called.
     */
    public void onDestroy() {
        // This check covers calls made before any ad exists, including the first call from
        // DisplayNativeAd itself.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }
}
