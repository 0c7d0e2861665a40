/*
 * Puts an AdMob banner inside an arrangement of the app and turns the ad SDK's callbacks into
 * block events. The constructor starts the Mobile Ads SDK. The size getters and CreateCustomAdSize
 * hand out AdSize objects as plain Object values, which LoadBannerAd casts back. LoadBannerAd
 * replaces any earlier banner, inserts a new AdView as the first child of the arrangement's layout
 * and requests an ad, whose outcome comes back through the listener as BannerAd events. The adView
 * field is the state carried from one LoadBannerAd call to the next.
 */
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.annotations.UsesLibraries;
import com.google.appinventor.components.annotations.UsesPermissions;
import com.google.appinventor.components.common.ComponentCategory;

/**
 * Marked non-visible for the designer, so the banner shows only inside the arrangement passed to
 * LoadBannerAd; the two permissions give the ad SDK network access.
 */
@DesignerComponent(
        category = ComponentCategory.MONETIZE,
        description = "AdMob Extension By Sample Developer <br> Min API : 14 <br> More Extensions At : https://extensions.example/appinv/store/",
        iconName = "icon/admob.png",
        nonVisible = true,
        version = 6)
@SimpleObject
@UsesLibraries(libraries ="browser-1.0.0.jar,play-services-ads-base-19.1.0.aar,"
        + "play-services-ads-lite-19.1.0.aar,play-services-measurement-sdk-api-17.1.0.aar,"
        + "play-services-measurement-base-17.1.0.aar,play-services-measurement-base-17.1.0.jar,"
        + "play-services-ads-19.1.0.jar,play-services-measurement-sdk-api-17.1.0.jar,"
        + "play-services-ads-identifier-17.0.0.jar,gson-2.1.jar,play-services-ads-19.1.0.aar,"
        + "play-services-gass-19.1.0.aar,play-services-basement-17.0.0.aar,play-services-tasks-17.0.0.aar,"
        + "play-services-gass-19.1.0.jar,play-services-basement-17.0.0.jar,"
        + "play-services-ads-base-19.1.0.jar,play-services-ads-lite-19.1.0.jar,"
         + "play-services-tasks-17.0.0.jar" )
@UsesPermissions(permissionNames = "android.permission.INTERNET,android.permission.ACCESS_NETWORK_STATE")
public class AdmobCustomBanner extends AndroidViewComponent {

    private static final String LOG_TAG = "Admob";

    private Activity activity;
    private Context context;
    private View view;
    private AdRequest adRequest;
    /**
     * The banner built by the latest LoadBannerAd call, or null before the first one; kept so the
     * next call can detach and destroy it.
     */
    private AdView adView;
    public Context onAdLoadedMsg;
    public String adFailedToLoadMessage;

    private boolean initialized;
    private String isPersonalized;
    private boolean enableTesting = false;
    private boolean visible;
    public int targetAge = 0;
    private String targetGender = "ALL";
    private boolean adEnabled = true;
    private boolean targetForChildren = false;
    public String adUnitId;


    public AdmobCustomBanner(ComponentContainer container) {
        super(container);

        activity = container.$context();
        context = container.$context();

        // The completion callback is empty, so LoadBannerAd does not wait for initialization to
        // finish.
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

    }

    @Override
    public View getView() {
        return view;
    }


    @SimpleFunction
    public void LoadBannerAd(String adUnitId, Object ads, AndroidViewComponent arrangement ) {


        // A new AdView is built on each call; the banner of an earlier call is first taken out of
        // its arrangement and destroyed.
        if (adView != null) {
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            adView.destroy();
        }
        adView = new AdView(activity);
        // Throws ClassCastException unless ads is an AdSize, such as a value from AdSizeBanner or
        // CreateCustomAdSize.
        adView.setAdSize((AdSize)ads);
        adView.setAdUnitId(adUnitId);


        // Each SDK callback is forwarded one to one to an event method below: load or failure,
        // then open, click, leaving the app and close.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                BannerAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorcode) {
                // The SDK's integer error code is passed to the event unchanged.
                BannerAdFailedToLoad(errorcode);
            }

            @Override
            public void onAdOpened() {
                BannerAdOpened();

            }

            @Override public void onAdClicked() {

                BannerAdClicked();

            }

            @Override public void onAdLeftApplication() {

                BannerAdLeftApplication();

            }

            @Override public void onAdClosed() {

                BannerAdClosed();
            }

        });

        // A default request built with no extra settings.
        adRequest = new AdRequest.Builder().build();

        // Throws ClassCastException if the arrangement's view is not a ViewGroup.
        ViewGroup arrangementLayout = (ViewGroup)arrangement.getView();

        if (adView.getParent() != null) {
        	arrangementLayout.removeView(adView);
	    }

	    // Index 0 makes the banner the first child, so it sits above the arrangement's other
	    // contents; FILL_PARENT stretches it across the layout's width and WRAP_CONTENT lets the
	    // ad size set its height.
	    arrangementLayout.addView(adView,0,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));

        // Loading starts only after the view is attached; the result arrives later through the
        // listener, not as a return value.
        adView.loadAd(adRequest);

    }


    /**
     * The six event methods below are called from the AdListener set in LoadBannerAd; only
     * BannerAdFailedToLoad carries a value, the SDK error code.
     */
    @SimpleEvent
    public void BannerAdLoaded() {
        EventDispatcher.dispatchEvent(this, "BannerAdLoaded");
    }

    @SimpleEvent
    public void BannerAdFailedToLoad(int errorcode) {
        EventDispatcher.dispatchEvent(this, "BannerAdFailedToLoad", errorcode);
    }

    @SimpleEvent
    public void BannerAdOpened() {
        EventDispatcher.dispatchEvent(this, "BannerAdOpened");
    }

    @SimpleEvent
    public void BannerAdClicked() {
        EventDispatcher.dispatchEvent(this, "BannerAdClicked");
    }

    @SimpleEvent
    public void BannerAdLeftApplication() {
        EventDispatcher.dispatchEvent(this, "BannerAdLeftApplication");
    }

    @SimpleEvent
    public void BannerAdClosed() {
        EventDispatcher.dispatchEvent(this, "BannerAdClosed");
    }



    /**
     * Width and height are in density-independent pixels, so CreateCustomAdSize(320, 50) asks for
     * the same area as AdSizeBanner; the result is typed Object so blocks can pass it to
     * LoadBannerAd.
     */
    @SimpleFunction(description = "AdSize for LoadBanner Ad Function")
    public Object CreateCustomAdSize(int width,int height) {
        return new AdSize(width,height);
    }
    /**
     * These getters return the SDK's predefined sizes, in dp: BANNER 320x50, FULL_BANNER 468x60,
     * LARGE_BANNER 320x100, LEADERBOARD 728x90 and MEDIUM_RECTANGLE 300x250, while SMART_BANNER
     * follows the screen width.
     */
    @SimpleProperty(description = "AdSize for LoadBanner Ad Function")
    public Object AdSizeBanner() {
        return AdSize.BANNER;
    }
    @SimpleProperty(description = "AdSize for LoadBanner Ad Function")
    public Object AdSizeFullBanner() {
        return AdSize.FULL_BANNER;
    }
    @SimpleProperty(description = "AdSize for LoadBanner Ad Function")
    public Object AdSizeLargeBanner() {
        return AdSize.LARGE_BANNER;
    }
    @SimpleProperty(description = "AdSize for LoadBanner Ad Function")
    public Object AdSizeLeaderBoard() {
        return AdSize.LEADERBOARD;
    }
    @SimpleProperty(description = "AdSize for LoadBanner Ad Function")
    public Object AdSizeMediumRectangle() {
        return AdSize.MEDIUM_RECTANGLE;
    }
    @SimpleProperty(description = "AdSize for LoadBanner Ad Function")
    public Object AdSizeSmartBanner() {
        return AdSize.SMART_BANNER;
    }

}
