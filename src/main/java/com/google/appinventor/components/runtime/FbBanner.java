/*
 * Shows a Facebook Audience Network banner inside an App Inventor arrangement and turns the SDK's
 * ad callbacks into blocks events. The constructor initializes the SDK and registers for form
 * destruction. The PlacementID property must hold the placement before DisplayAd runs, because
 * DisplayAd reads it when building each AdView. DisplayAd tears down the previous banner, makes
 * the new one the arrangement's only child and starts loading. The ListenToAd inner listener then
 * raises AdLoadError, WhenAdLoaded or WhenAdClicked, and onDestroy releases whatever banner the
 * shared adView field holds.
 */
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.annotations.UsesAssets;
import com.google.appinventor.components.annotations.UsesLibraries;
import com.google.appinventor.components.annotations.UsesPermissions;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.common.PropertyTypeConstants;

@UsesPermissions(permissionNames =
        "android.permission.INTERNET, " +
        "android.permission.ACCESS_NETWORK_STATE")
@UsesLibraries(libraries =
"audience-network-sdk-5.1.0.aar, audience-network-sdk-5.1.0.jar," +
"facebook-5.10.0.0.aar")
@UsesAssets(fileNames="audience_network.dex")
@DesignerComponent(version = 1,
        description = "Facebook Banner Ads ",
        category = ComponentCategory.MONETIZE,
        nonVisible = true,
        iconName = "images/fbfull.png")
@SimpleObject
public final class FbBanner extends AndroidNonvisibleComponent implements OnDestroyListener {

    private String LOG_TAG = "FBBanner";
    private AdView adView;
    private String placementId;
    private ComponentContainer container;
    private Context context;
    private final Activity activity;

    public FbBanner(ComponentContainer container) {
        super(container.$form());
        context = container.$context();
        // The listener is given this activity.
        activity = container.$context();
        // SDK initialization happens once per component, before DisplayAd can create any AdView.
        AudienceNetworkAds.initialize(this.context);
        // Registration makes the form call onDestroy when it is destroyed, so the last banner
        // shown is released too.
        form.registerForOnDestroy(this);
    }
    @SimpleEvent(description = "")
    public void AdLoadError(String error) {

        // Raises the AdLoadError block with the SDK's error message text.
        EventDispatcher.dispatchEvent(this, "AdLoadError", error);

    }
    /**
     * Each call destroys the banner of the call before (through onDestroy), then builds a fresh
     * 50dp-high AdView for the current placementId. The adView field refers to the newest banner.
     */
    @SimpleFunction
    public void DisplayAd(HVArrangement arrang) {
        onDestroy();
        adView = new AdView(arrang.$context(), placementId,
                AdSize.BANNER_HEIGHT_50);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        adView.setLayoutParams(params);
        adView.setAdListener(new ListenToAd(activity));
        // The cast requires the arrangement's view to be a FrameLayout; any other view type throws
        // ClassCastException here.
        FrameLayout fl = (FrameLayout) arrang.getView();
        // Clearing the arrangement first leaves the banner as its only child, replacing anything
        // placed there earlier.
        fl.removeAllViews();
        fl.addView(adView);
        // Loading is asynchronous; its outcome arrives later through the ListenToAd callbacks, not
        // as a return value.
        adView.loadAd();
    }


    /**
     * Bridges AdView callbacks to this component's events: errors go to AdLoadError, loads to
     * WhenAdLoaded and clicks to WhenAdClicked, while impression logging raises nothing.
     */
    public class ListenToAd implements AdListener {

        private Context mContext;

        public ListenToAd(Context context) {
            mContext = context;
        }
        @Override
        public void onError(Ad ad, AdError adError) {
            AdLoadError(adError.getErrorMessage());
        }
        @Override
        public void onAdLoaded(Ad ad) {
            WhenAdLoaded();

        }

        @Override
        public void onAdClicked(Ad ad) {
            WhenAdClicked();

        }

        @Override
        public void onLoggingImpression(Ad ad) {

        }
    }

    @SimpleProperty(description = "Set Placement ID from Facebook")
    public String PlacementID() {
        return placementId;
    }

    @DesignerProperty(defaultValue = "PlacementID", editorType = PropertyTypeConstants.PROPERTY_TYPE_STRING)
    @SimpleProperty
    public void PlacementID(String placementId) {
        this.placementId = placementId;
    }

    @SimpleEvent(description = "When user clicked an ad shown in your app.")
    public void WhenAdClicked() {
        EventDispatcher.dispatchEvent(this, "WhenAdClicked");
    }
    @SimpleEvent(description = "")
    public void WhenAdLoaded() {
        EventDispatcher.dispatchEvent(this, "WhenAdLoaded");
    }
    /**
     * Called both by the form on destruction and at the start of each DisplayAd; before the first
     * DisplayAd, adView is null and nothing happens.
     */
    public void onDestroy(){
        if (adView != null) {
            adView.destroy();
        }
    }

}
