package com.google.appinventor.components.runtime;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.PropertyCategory;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.util.TimerInternal;

import java.util.ArrayList;

/**
 * Component for SlideShow Presentation
 */
@DesignerComponent(version = 1,
    description = "SlideShow Component",
    category = ComponentCategory.USERINTERFACE,
    nonVisible = true,
    iconName = "images/extension.png")
    @SimpleObject
public class SlideShow extends AndroidNonvisibleComponent implements Component, View.OnTouchListener, AlarmHandler
{
  private static final String LOG_TAG = "SlideShow By Sample Author";
  private Context         context;
  private ComponentContainer   container;
  private HorizontalScrollArrangement horizontalscrollarrangement; // ScrollView Reference
  private int             currentShownSlides = 0;
  int                     mActivePointerId   = MotionEvent.INVALID_POINTER_ID;
  private boolean         registered         = false;
  private boolean         scrollRightward    = true;
  private float           threshold          = 0.20f;
  boolean                 touchDownLock      = false;
  int                     touchDownScrollX   = 0;
  float                   touchDownX         = 0;
  boolean                 touchMoved         = false;
  private ArrayList<Slide> slideList;
  private TimerInternal   timerInternal;
  private Handler handler;
  /**
   * Creates a new AndroidNonvisibleComponent.
   *
   * @param container
   *            container that the component will be placed in
   */
  public SlideShow(ComponentContainer container) {
    super(container.$form());

    // Initialization Of Global Variables
    this.container = container;
    context = container.$context();
    Log.d("SlideShow", "SlideShow Created");
    slideList = new ArrayList<Slide>(4);
    // Auto-scroll fires every 2000 ms by default and calls alarm() on this component.
    timerInternal = new TimerInternal(this, true, 2000);
    handler = new Handler();
  }

        private void delayRunOnce(final long delay, final Runnable r)
        {
        }
  /*
   * Return Scroll Displacement Int It Means 0 = In Current Slide 
   * Example: -0 = HorizontalLine -160(if size of slide is 320 x 480 ),-320,-480,
   * ...
   */
  private int Displacement() {
    int Displacement = 0;
    if (!registered) {
      return 0;
    }
    // Offset into the current slide in pixels; 0 means the view rests exactly on a slide boundary.
    // Throws ArithmeticException if the scroll view has zero width (not yet laid out).
    Displacement = ScrollX() % Width();
    return Displacement;
  }

  /*
   * Global Alert Function: Shows The Given Text As Form Title
   */
  private void Logger(String title) {
    container.$form().Title(title);
  }


  /*
   * Get Horizontal Displacement Int
   * Example Values: = Horizontal Displacement
   */
  private int ScrollX() {
    if (!registered) {
      return 0;
    } else if (touchDownLock)
    {
      // While a finger is down, report the offset captured at touch-down so slide math in TouchUp
      // uses the position the drag started from, not the dragged position.
      return touchDownScrollX;
    } else
    {
      return getHsa().getScrollX();
    }
  }

  /*
   * Fire Click Event With Current Slide Number As Param
   */
  private void SlideClick() {
    SlideClick(CurrentSlide());
  }
  
  /*
   * Get Horizontal Width Int
   * Example Values: = Horizontal Width / Current Slide Width
   */
  private int Width() {
    return getHsa().getWidth();
  }

  private float deviceDensity() {

    return container.$form().deviceDensity();
  }

  /**
   * Divides by density, turning pixels into dp.
   */
  private int dx2px(int dx) {

    return Math.round(dx / deviceDensity());
  }

  /*
   * Get ScrollView AndroidViewComponent
   * Example Values: = ScrollView AndroidViewComponent
   */
  private HorizontalScrollView getHsa() {
    return (HorizontalScrollView) horizontalscrollarrangement.getView();
  }

  /**
   * Multiplies by density, turning dp into pixels.
   */
  private int px2dx(int px) {

    return Math.round(px * deviceDensity());
  }

  /*
   * Must Be Called When Adding Photo To Slide Show
   */
  @SimpleFunction
  public void AddPhoto(String picturePath) {
    if (!registered) {
      return;
    }
    if (currentShownSlides < slideList.size()) {
      // Reuses a hidden slide when one exists, keeping currentShownSlides as the count of slides
      // now in use; only when all are in use is a new Slide created.
      Slide currentSlide = slideList.get(++currentShownSlides - 1);
      currentSlide.Show();
      currentSlide.Picture(picturePath);
    } else {
      currentShownSlides++;
      Slide currentSlide = new Slide(horizontalscrollarrangement, picturePath);
      slideList.add(currentSlide);
    }
  }

  /*
   * Check If It Current Slide Is The First
   */
  @SimpleFunction
  public boolean AtFirstSlide() {
    if (!registered) {
      return false;
    } else {
      return ScrollX() <= 0;
    }
  }

  /*
   * Check If It Current Slide Is The Last
   * Calculation Method
   * x = Distance From The Right Edge Of The Last Child To The Visible Right Edge
   */
  @SimpleFunction
  public boolean AtLastSlide() {
    if (!registered) {
      return false;
    } else {
      // Distance in dp between the last child's right edge and the visible right edge; zero or
      // less means the last slide is fully in view.
      int x = dx2px(getHsa().getChildAt(getHsa().getChildCount() - 1).getRight() - Width() - ScrollX());

      return x <= 0;
    }
  }

  /**
   * AutoScrollEnabled property getter method
   */
  @SimpleProperty(category = PropertyCategory.APPEARANCE)
  public boolean AutoScrollEnabled() {
    return timerInternal.Enabled();
  }

  /**
   * AutoScrollEnabled property setter method
   */
  @DesignerProperty(defaultValue = "True", editorType = "boolean")
  @SimpleProperty()
  public void AutoScrollEnabled(boolean enabled) {
    timerInternal.Enabled(enabled);

  }

  /*
   * Occurs When Slide Was Auto Swipe
   */
  @SimpleEvent
  public void AutoSwipe() {

    // Call AutoSwipe Event
    EventDispatcher.dispatchEvent(this, "AutoSwipe");
    // AutoSwiped is raised 250 ms later, after the scroll animation is expected to finish.
    handler.postDelayed(new Runnable()
    {
      public void run()
      {
        AutoSwiped();
      }
    }, 250L);

  }
  
/*
 *  Raised After Animation Is Complete 
 */

  @SimpleEvent
    public void AutoSwiped()
    {

        // Call AutoSwiped Event
        EventDispatcher.dispatchEvent(this, "AutoSwiped");
    }

  /*
   * Must Be Called When Changing Content Of Slide Use In DataList Event
   */
  @SimpleFunction
  public void ChangePhoto(int index, String picturePath) {
    if (!registered) {
      return;
    }
    // Index is one-based; one outside 1 to the number of slides is ignored.
    if (index >= 1 && index <= slideList.size()) {
      Slide currentSlide = slideList.get(index - 1);
      currentSlide.Show();
      currentSlide.Picture(picturePath);
    }
  }

  /*
   * Get Current Slide Number
   */
  @SimpleProperty
  public int CurrentSlide() {
    int result = 0;
    if (!registered) {
      return 0;
    } else {
      // One-based slide index from scroll offset. With width 320: scrollX 0 gives 1, scrollX 319
      // gives 2, scrollX 640 gives 3. The +1 tips an offset one pixel short of a boundary onto the
      // next slide. Zero width throws ArithmeticException.
      result = ((ScrollX() + 1) / Width()) + 1;
    }
    return result;

  }

  /*
   * Open A Single Slide By Position
   */
  @SimpleProperty
  public void CurrentSlide(int value) {
    if (!registered) {
      return;
    } else if (value <= 1) {
      getHsa().fullScroll(View.FOCUS_LEFT);
    } else if (value >= currentShownSlides) {
      getHsa().fullScroll(View.FOCUS_RIGHT);
    } else {
      getHsa().smoothScrollTo((value - 1) * Width(), 0);
    }
    // Swipe fires even when the scroll position does not change.
    Swipe();
  }

  /**
   * Drag Threshold Getter Method
   */
  @SimpleProperty(category = PropertyCategory.APPEARANCE)
  public float DragThreshold() {
    return threshold;
  }

  /**
   * Drag Threshold Setter Method
   */
  @DesignerProperty(defaultValue = "0.2", editorType = "non_negative_float")
  @SimpleProperty
  public void DragThreshold(float value) {
    // Clamps the threshold to 0..1 so it stays a fraction of one slide width.
    if (value < 0) {
      value = 0;
    } else if (value > 1) {
      value = 1;
    }
    threshold = value;
  }

  /*
   * Open First Slide
   */
  @SimpleFunction
  public void GoFirstSlide() {
    if (!registered) {
      return;
    } else {
      CurrentSlide(0);
    }
    
  }

  /*
   * Open Last Slide
   */
  @SimpleFunction
  public void GoLastSlide() {
    if (!registered) {
      return;
    } else {
      CurrentSlide(currentShownSlides + 1);
    }

  }

  /*
   * Open Next Slide
   */
  @SimpleFunction
  public void GoNextSlide() {
    if (!registered) {
      return;
    } else {
      // Advancing past the last slide wraps to the first; going back from the first wraps to the
      // last.
      if (AtLastSlide()) {
        GoFirstSlide();
        return;
      }
      CurrentSlide(CurrentSlide() + 1);
    }
    
  }

  /*
   * Open Previous Slide
   */
  @SimpleFunction
  public void GoPrevSlide() {
    if (!registered) {
      return;
    } else {
      if (AtFirstSlide()) {
        GoLastSlide();
        return;
      }
      CurrentSlide(CurrentSlide() - 1);
    }
  }

  /**
   * Called when Timer goes off.
   */
  public void OnTimer() {
    if (scrollRightward) {
      GoNextSlide();
    } else {
      GoPrevSlide();
    }
    AutoSwipe();
  }

  /*
   * Must Be Called When Ready To Register Slide Show
   */
  @SimpleFunction
  public void RegisterScrollView(HorizontalScrollArrangement Arrangement) {
    // Register view
    this.registered = true;
    // Must run before any getHsa() call; every public method returns early until registered is
    // true.
    this.horizontalscrollarrangement = Arrangement;

    // Turning Off Horizontal Scroller
    getHsa().setHorizontalScrollBarEnabled(false);
    getHsa().setHorizontalFadingEdgeEnabled(false);
    getHsa().setOverScrollMode(View.OVER_SCROLL_NEVER);

    // Attaching Touch Listener
    getHsa().setOnTouchListener(this);
  }

  /**
   * ScrollRightward getter method
   */
  @SimpleProperty(category = PropertyCategory.APPEARANCE)
  public boolean ScrollRightward() {
    return scrollRightward;
  }

  /**
   * ScrollRightward setter method
   */
  @DesignerProperty(defaultValue = "True", editorType = "boolean")
  @SimpleProperty()
  public void ScrollRightward(boolean direction) {
    scrollRightward = direction;
  }

  /*
   * Occurs When User Click On The Slide Show, Except When Swipe Done
   */
  @SimpleEvent
  public void SlideClick(int currentSlide) {

    // Call Click Event
    EventDispatcher.dispatchEvent(this, "SlideClick", currentSlide);
  }

  /*
   * Occurs Before Animation Stops 
   */
  @SimpleEvent
  public void Swipe() {

    // Call Swipe Event
    EventDispatcher.dispatchEvent(this, "Swipe");
      // Swiped is raised 250 ms after Swipe, after the smooth scroll is expected to finish.
      handler.postDelayed(new Runnable()
    {
      public void run()
      {
        Swiped();
      }
    }, 250L);
  }

  
/*
 *  Raised After Animation Is Complete 
 */

  @SimpleEvent
    public void Swiped()
    {

        // Call Swiped Event
        EventDispatcher.dispatchEvent(this, "Swiped");
    }
    /**
     * TimerInterval getter method
     */
    @SimpleProperty(category = PropertyCategory.APPEARANCE)
    public int TimerInterval()
    {
        return timerInternal.Interval();
    }

  /**
   * TimerInterval setter method
   */
  @DesignerProperty(defaultValue = "2000", editorType = "non_negative_integer")
  @SimpleProperty()
  public void TimerInterval(int interval) {
    timerInternal.Interval(interval);
  }

  /*
   * Used In onTouch Event
   */
  public boolean TouchDown(View v, MotionEvent event) {
    if (!registered) {
      return false;
    } else {
      touchDownX = event.getX(event.getActionIndex());
      mActivePointerId = event.getPointerId(0);
      // The lock is cleared first so ScrollX() reads the live view offset; it is set again
      // afterwards to freeze that value for the rest of the gesture.
      touchDownLock = false;
      touchDownScrollX = ScrollX();
      touchDownLock = true;
    }
    return true;
  }

  /*
   * Used In onTouch Event
   */
  public boolean TouchUp(View v, MotionEvent event) {
    if (!registered) {
      return false;
    } else {
      // Uses the pointer id recorded at touch-down; the pointer index can differ between events
      // when several fingers are down.
      float touchUpX = event.getX(event.findPointerIndex(mActivePointerId));
      mActivePointerId = MotionEvent.INVALID_POINTER_ID;
      float touchXDiff = touchUpX - touchDownX;
      if (touchXDiff == 0) {
        CurrentSlide(CurrentSlide());
        touchDownLock = false;
        return true;
      } else if (touchXDiff < 0) {
        // A leftward drag must exceed threshold times the slide width to advance, e.g. width 320
        // and threshold 0.2 need more than 64 pixels; shorter drags snap back to the current
        // slide.
        if (touchXDiff < Width() * -1 * threshold) {
          GoNextSlide();
          touchDownLock = false;
          return true;
        } else {
          CurrentSlide(CurrentSlide());
          touchDownLock = false;
          return true;
        }
      } else if (touchXDiff > 0) {
        if (touchXDiff > Width() * threshold) {
          if (AtLastSlide()) {
            GoPrevSlide();
            touchDownLock = false;
            return true;
          } else {
            GoPrevSlide();
            touchDownLock = false;
            return true;
          }
        } else {
          if (AtLastSlide()) {
            GoLastSlide();
            touchDownLock = false;
            return true;
          }
          CurrentSlide(CurrentSlide());
        }
      }
      // Every TouchUp path clears the lock so later ScrollX() calls read the live offset again.
      touchDownLock = false;
      return true;
    }

  }

  /*
   * Check For Timer Slider
   */
  @Override
  public void alarm() {
    OnTimer();
  }

  /*
   * This Method Gets Called When Any Touch Is Fired
   */
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // A press that never reports a move counts as a click; only moved gestures go to TouchUp for
    // swipe handling.
    int action = event.getActionMasked();
    switch (action) {
      case MotionEvent.ACTION_DOWN: {
        touchMoved = false;
        return TouchDown(v, event);
      }
      case MotionEvent.ACTION_MOVE: {
        // Slide Touch Moved
        touchMoved = true;
        return false;
      }
      case MotionEvent.ACTION_UP: {
        if (!touchMoved) {
          SlideClick();
          return false;
        } else {
          return TouchUp(v, event);
        }
      }
      case MotionEvent.ACTION_CANCEL: {
        if (!touchMoved) {
          SlideClick();
          return false;
        } else {
          return TouchUp(v, event);
        }
      }
      default:
        return false;
    }
  }

  /**
   * Slide class carry VerticalArrangement & Image as nested elements
   */
  private class Slide {
    private HorizontalScrollArrangement horizontalscrollarrangement; // ScrollView Parent
    private VerticalArrangement        verticalarrangement; // VerticalArrangement Container
    private Image                      image;  // Image Container

    /**
     * Each slide is a vertical arrangement sized to the scroll view, with an image centred in it.
     */
    public Slide(HorizontalScrollArrangement parent) {
      this.horizontalscrollarrangement = parent;
      verticalarrangement = new VerticalArrangement(parent);
      FitSize();
      verticalarrangement.AlignHorizontal(3);// center
      verticalarrangement.AlignVertical(2);// center
      image = new Image(verticalarrangement);
      image.ScalePictureToFit(false);
      image.Width(AndroidViewComponent.LENGTH_FILL_PARENT);
      image.Height(AndroidViewComponent.LENGTH_FILL_PARENT);

    }

    public Slide(HorizontalScrollArrangement parent, String path) {
      this(parent);
      Picture(path);
    }

    /*
     * Set Background Color Of Slide
     */
    public void BackgroundColor(int color) {
      verticalarrangement.BackgroundColor(color);
    }

    /*
     * Update Size Of Slide If ScrollView Size Change
     */
    public void FitSize() {
      verticalarrangement.Height(horizontalscrollarrangement.Height());
      verticalarrangement.Width(horizontalscrollarrangement.Width());
    }

    /*
     * Hide This Slide Container
     */
    public void Hide() {
      verticalarrangement.Visible(false);
    }

    /*
     * Set Slide Image
     */
    public void Picture(String path) {
      image.Picture(path);
      image.ScalePictureToFit(false);
    }

    /*
     * Show This Slide Container
     */
    public void Show() {
      verticalarrangement.Visible(true);
    }
  }
}
