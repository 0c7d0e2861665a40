/*
 * Shows a splash screen through SplashBuilder when Start is called, handing it the screen's
 * activity, a task, and minimum and maximum timeouts. The task raises the onComplete block event
 * first and only then tells the builder that its work is done.
 */
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.UsesActivities;
import com.google.appinventor.components.annotations.UsesLibraries;
import com.google.appinventor.components.annotations.androidmanifest.ActivityElement;
import com.google.appinventor.components.common.ComponentCategory;
import com.hadadroid.splash.SplashBuilder;

@DesignerComponent(
        version = 2,
        nonVisible = true,
        description = " extension created by Jane Roe",
        category = ComponentCategory.ADVANCED,
        iconName = "images/extension.png"
)
@SimpleObject
@UsesLibraries(
        libraries = "sp.jar,sp.aar"
)
@UsesActivities(
        activities = {@ActivityElement(
                name = "com.hadadroid.splash.SplashActivity",
                theme = "@android:style/Theme.NoTitleBar.Fullscreen",
                screenOrientation = "portrait"
        )}
)
public final class Splash extends AndroidNonvisibleComponent implements Component {

    private ComponentContainer container;
    private Activity activity;
    private Context context;
    private Bundle savedInstanceState;
    // The builder runs this task while the splash is showing. Dispatching onComplete before
    // listener.onComplete means the app's event handler runs before the splash is told to finish.
    private SplashBuilder.SplashTask splashTask = new SplashBuilder.SplashTask() {
        public void run(SplashBuilder.OnCompleteListener listener) {
            Splash.this.onComplete();
            listener.onComplete();
        }
    };

    public Splash(ComponentContainer container) {
        super(container.$form());
        this.container = container;
        // The builder needs this activity to open the splash screen over.
        this.activity = container.$context();
    }

    @SimpleEvent(
            description = "onComplete"
    )
    public void onComplete() {
        // The event has no arguments, so handlers get no timing or state.
        EventDispatcher.dispatchEvent(this, "onComplete");
    }


    @SimpleFunction
    public void Start(int timeout, int timeout1) {
        // The first argument is the minimum timeout and the second is the maximum.
        SplashBuilder.with(this.activity, this.savedInstanceState).setSplashTask(this.splashTask).setMinimumTimeout(timeout).setMaximumTimeout(timeout1).overridePendingTransition(android.R.anim.fade_in, android.R.anim.slide_in_left).show();
    }

}
