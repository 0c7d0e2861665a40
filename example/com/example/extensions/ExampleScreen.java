/*
 * Builds a demo screen that lays out four vertical arrangements and one horizontal scroll
 * arrangement, creates one instance of each extension component, and in Initialize calls every
 * component, handing the arrangements to the components that draw into them. onCreate creates the
 * containers and components, so Initialize must come after it; RunExample calls it only once the
 * screen is set up and its looper has gone idle. Events the components raise reach dispatchEvent,
 * which prints each as Class.Event(args) and runs no handlers.
 */
package com.example.extensions;

import android.graphics.Color;
import android.os.Bundle;

import com.google.appinventor.components.runtime.AdmobCustomBanner;
import com.google.appinventor.components.runtime.Appsflyer;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.CustomDialogs;
import com.google.appinventor.components.runtime.FBNative;
import com.google.appinventor.components.runtime.FbBanner;
import com.google.appinventor.components.runtime.FlurryAnalytics;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Ganalytics;
import com.google.appinventor.components.runtime.HorizontalScrollArrangement;
import com.google.appinventor.components.runtime.KIO4_Gradient;
import com.google.appinventor.components.runtime.MediationTest;
import com.google.appinventor.components.runtime.RatingBarDialog;
import com.google.appinventor.components.runtime.SlideShow;
import com.google.appinventor.components.runtime.Splash;
import com.google.appinventor.components.runtime.VerticalArrangement;
import com.google.appinventor.components.runtime.comp.beautiful_Notification;

import java.util.Arrays;

/**
 * An example screen: places its arrangements and components as the host does, runs a few blocks of
 * each when initialized, and prints every event that it receives.
 */
public class ExampleScreen extends Form {
  /**
   * Containers handed to components in Initialize: banner to admob, fbArea to fbBanner, nativeAd
   * to fbNative, dialogContent to the gradient and the dialog, and slides to the slide show.
   */
  private VerticalArrangement banner;
  private VerticalArrangement fbArea;
  private VerticalArrangement nativeAd;
  private VerticalArrangement dialogContent;
  private HorizontalScrollArrangement slides;
  /**
   * One instance per component, all created in onCreate with this screen as their form; Initialize
   * dereferences each of them, so it relies on onCreate having run.
   */
  private AdmobCustomBanner admob;
  private Appsflyer appsflyer;
  private CustomDialogs dialogs;
  private FBNative fbNative;
  private FbBanner fbBanner;
  private FlurryAnalytics flurry;
  private Ganalytics ganalytics;
  private KIO4_Gradient gradient;
  private MediationTest mediationTest;
  private RatingBarDialog rating;
  private SlideShow slideShow;
  private Splash splash;
  private beautiful_Notification notification;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The Form set-up runs first, so the screen exists before any arrangement or component is
    // created with it as container.
    super.onCreate(savedInstanceState);
    banner = new VerticalArrangement(this);
    banner.Width(-2);
    // Each ad area gets a fixed height suited to its ad: 60 for the banner, 50 for fbArea and 80
    // for the native ad.
    banner.Height(60);
    fbArea = new VerticalArrangement(this);
    fbArea.Width(-2);
    fbArea.Height(50);
    slides = new HorizontalScrollArrangement(this);
    slides.Width(300);
    slides.Height(160);
    nativeAd = new VerticalArrangement(this);
    nativeAd.Width(-2);
    nativeAd.Height(80);
    dialogContent = new VerticalArrangement(this);
    dialogContent.Width(200);
    dialogContent.Height(100);
    admob = new AdmobCustomBanner(this);
    appsflyer = new Appsflyer(this);
    dialogs = new CustomDialogs(this);
    fbNative = new FBNative(this);
    fbBanner = new FbBanner(this);
    flurry = new FlurryAnalytics(this);
    ganalytics = new Ganalytics(this);
    gradient = new KIO4_Gradient(this);
    mediationTest = new MediationTest(this);
    rating = new RatingBarDialog(this);
    slideShow = new SlideShow(this);
    splash = new Splash(this);
    notification = new beautiful_Notification(this);
  }

  /** The screen's Initialize blocks, run once it is shown. */
  public void Initialize() {
    // The scroll arrangement is registered before AddPhoto because a slide show with no registered
    // scroll view adds no photo.
    slideShow.RegisterScrollView(slides);
    slideShow.AddPhoto("example/slide1.png");
    slideShow.AddPhoto("example/slide2.png");
    // Orientation 4 gives a left-to-right gradient from yellow to red behind the dialog's content.
    gradient.Gradient(dialogContent, Arrays.asList(Color.YELLOW, Color.RED), 4);
    // CreateDialog moves the arrangement's view into a dialog window, so the gradient painted
    // above shows inside the dialog; ShowDialog then raises DialogShown.
    dialogs.CreateDialog(dialogContent);
    dialogs.ShowDialog();
    // The arguments are the title, the number of stars, the accept and cancel button texts, and a
    // colour.
    rating.Show("Rate the example", 5, "Send", "Later", Color.YELLOW);
    // 3000 is how many milliseconds the card stays over the screen, 18 is the title text size, and
    // TOPPosition pins the card to the top.
    notification.show("Hello", "The example is running", notification.white(), notification.LTGRAY(),
        notification.blue(), notification.TOPPosition(), 3000, 14, 18, 8, true, false);
    // Opens a splash activity that finishes once 1000 ms have passed; RunExample starts each
    // activity that is asked for, as the system would.
    splash.Start(1000, 4000);
    // The banner is put in front of the arrangement's other children and raises BannerAdLoaded, or
    // BannerAdFailedToLoad when the unit id is empty.
    admob.LoadBannerAd("ca-app-pub-example/banner", admob.AdSizeBanner(), banner);
    // The placement id must be set before DisplayAd; with an empty id the banner raises
    // AdLoadError instead.
    fbBanner.PlacementID("example_banner");
    fbBanner.DisplayAd(fbArea);
    // As with the banner, the id is set first; DisplayNativeAd then replaces the arrangement's
    // content with the native ad.
    fbNative.NativePlacementID("example_native");
    fbNative.DisplayNativeAd(nativeAd);
    // The session starts before LogEvent so that the event is recorded in that session's report.
    flurry.StartAnalytics("EXAMPLEFLURRYKEY0000");
    flurry.LogEvent("ExampleStarted");
    appsflyer.InitializeSdk("exampleDevKey");
    // Start comes before Event; each call is logged under the GameAnalytics tag.
    ganalytics.Start("exampleGameKey", "exampleGameSecret");
    ganalytics.Event("example:start");
    // Opens the mediation test suite's home activity.
    mediationTest.start();
  }

  @Override
  public boolean dispatchEvent(Component component, String eventName, Object[] args) {
    // Arrays.toString gives "[a, b]", and cutting off the first and last characters leaves "a, b".
    // So a single argument 1 prints as Event(1), and no arguments print as Event().
    String list = Arrays.toString(args);
    System.out.println(component.getClass().getSimpleName() + "." + eventName + "(" + list.substring(1, list.length() - 1) + ")");
    // Returns true to report the event as handled.
    return true;
  }
}
