/*
 * Wraps the static FlurryAgent API as two blocks: StartAnalytics builds and starts the agent for
 * the given API key, and LogEvent records a named event through that agent.
 */
package com.google.appinventor.components.runtime;

import android.content.Context;

import com.flurry.android.FlurryAgent;
import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.UsesLibraries;
import com.google.appinventor.components.common.ComponentCategory;

@DesignerComponent(version = 0,
        description = "FlurryAnalytics allows you to seamlessly integrate Flurry Analytics in your app for FREE."
        , category = ComponentCategory.ADVANCED
        , nonVisible = true
        , iconName = "images/extension.png")
@SimpleObject
@UsesLibraries(libraries = "FlurryAnalytics.jar")
public final class FlurryAnalytics extends AndroidNonvisibleComponent implements Component {

    private ComponentContainer container;
    private Context context;

    public FlurryAnalytics(ComponentContainer container) {
        super(container.$form());
        this.container = container;
        this.context = container.$context();
    }
    @SimpleFunction(description = "Starts sending data about your app to Flurry.")
    public void StartAnalytics(String API) {
        // The agent is built with SDK logging on and uncaught-exception capture on, using the
        // form's context and the API key passed from the block.
        new FlurryAgent.Builder()
                .withLogEnabled(true)
                .withCaptureUncaughtExceptions(true)
                .build(context, API);
    }
    @SimpleFunction(description = " ")
    public void LogEvent(String event) {
        // The name goes to the static agent unchanged; this method does not check that
        // StartAnalytics has run.
        FlurryAgent.logEvent(event);
    }

}
