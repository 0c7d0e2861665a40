/*
 * Opens the Google Mobile Ads mediation test suite from a blocks call. The annotations declare the
 * suite's four activities with their themes, its libraries and three JSON assets, so the screens
 * it opens are registered in the built app. The start method hands the stored activity to
 * MediationTestSuite.launch. The component keeps no other state.
 */
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Context;

import com.google.android.ads.mediationtestsuite.MediationTestSuite;
import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.UsesActivities;
import com.google.appinventor.components.annotations.UsesAssets;
import com.google.appinventor.components.annotations.UsesLibraries;
import com.google.appinventor.components.annotations.androidmanifest.ActivityElement;
import com.google.appinventor.components.common.ComponentCategory;

@DesignerComponent(version = 1,
        description = "GameAnalytics extension created by Sam Placeholder"
        , category = ComponentCategory.ADVANCED
        , nonVisible = true
        , iconName = "images/extension.png")
@SimpleObject
@UsesActivities(activities = {@ActivityElement(name = "com.google.android.ads.mediationtestsuite.activities.HomeActivity", theme = "@style/gmts_TestSuiteTheme.NoActionBar", label = "@string/gmts_admob_test_suite_title"), @ActivityElement(name = "com.google.android.ads.mediationtestsuite.activities.NetworkDetailActivity", theme = "@style/gmts_AppSecondaryTheme.NoActionBar"), @ActivityElement(name = "com.google.android.ads.mediationtestsuite.activities.ConfigurationItemDetailActivity", theme = "@style/gmts_AppSecondaryTheme.NoActionBar", label = "@string/gmts_ad_unit_details_title"), @ActivityElement(name = "com.google.android.ads.mediationtestsuite.activities.ConfigurationItemsSearchActivity", theme = "@style/gmts_AppSecondaryTheme.NoActionBar")})
@UsesLibraries(libraries ="flexbox-1.1.1.aar,volley-1.1.1.aar,design.jar,design.aar,"+
"mediation-test-suite-1.3.0.aar,mediation-test-suite-1.3.0.jar")
@UsesAssets(fileNames = "adapters.json,countries.json,networks.json")

public final class MediationTest extends AndroidNonvisibleComponent implements
        Component {

    private ComponentContainer container;
    private Context context;
    private Activity activity;

    // The container's context is kept as the Activity that launch needs.
    public MediationTest(ComponentContainer container) {
        super(container.$form());
        this.container = container;
        this.context = container.$context();
        activity = container.$context();

    }
    @SimpleFunction()
    public void start(){
        // Passes the stored Activity, from which the suite starts its own screens; those screens
        // rely on the activity entries declared in the class annotation.
        MediationTestSuite.launch(this.activity);
    }



}
