// Stand-in for the host's arrangements (the host, App Inventor, is not available here): a
// FrameLayout (a HorizontalScrollView when it scrolls) holding a LinearLayout of its components.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class HVArrangement extends AndroidViewComponent implements ComponentContainer {
  private final FrameLayout frame;
  private final LinearLayout layout;

  HVArrangement(ComponentContainer container, int orientation, boolean scrollable) {
    super(container);
    Activity context = container.$context();
    // A scrolling arrangement always gets a HorizontalScrollView here, even when vertical, unlike
    // App Inventor, which uses a ScrollView for vertical ones.
    frame = scrollable ? new HorizontalScrollView(context) : new FrameLayout(context);
    layout = new LinearLayout(context);
    layout.setOrientation(orientation);
    frame.addView(layout, new FrameLayout.LayoutParams(scrollable ? ViewGroup.LayoutParams.WRAP_CONTENT
        : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    container.$add(this);
  }

  @Override
  public View getView() {
    return frame;
  }

  @Override
  public Activity $context() {
    return container.$context();
  }

  @Override
  public void $add(AndroidViewComponent component) {
    layout.addView(component.getView());
  }

  /** 1 left, 2 right, 3 center. */
  public void AlignHorizontal(int alignment) {
    // Any other value quietly means left here; App Inventor reports an error instead.
    layout.setHorizontalGravity(alignment == 2 ? Gravity.RIGHT : alignment == 3 ? Gravity.CENTER_HORIZONTAL : Gravity.LEFT);
  }

  /** 1 top, 2 center, 3 bottom. */
  public void AlignVertical(int alignment) {
    layout.setVerticalGravity(alignment == 2 ? Gravity.CENTER_VERTICAL : alignment == 3 ? Gravity.BOTTOM : Gravity.TOP);
  }

  public void BackgroundColor(int argb) {
    frame.setBackgroundColor(argb);
  }
}
