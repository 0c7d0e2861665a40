// Stand-in for the host's base of visible components (the host, App Inventor, is not available here).
// A length is in dp when 0 or more; -1 is automatic and -2 fills the parent.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.view.ViewGroup;

public abstract class AndroidViewComponent implements Component {
  public static final int LENGTH_FILL_PARENT = -2;

  protected final ComponentContainer container;

  protected AndroidViewComponent(ComponentContainer container) {
    this.container = container;
  }

  public abstract View getView();

  @Override
  public Form $form() {
    return container.$form();
  }

  /** The laid-out width in dp. */
  public int Width() {
    return Math.round(getView().getWidth() / $form().deviceDensity());
  }

  public void Width(int width) {
    ViewGroup.LayoutParams params = getView().getLayoutParams();
    params.width = pixels(width);
    getView().setLayoutParams(params);
  }

  /** The laid-out height in dp. */
  public int Height() {
    return Math.round(getView().getHeight() / $form().deviceDensity());
  }

  public void Height(int height) {
    ViewGroup.LayoutParams params = getView().getLayoutParams();
    params.height = pixels(height);
    getView().setLayoutParams(params);
  }

  public void Visible(boolean visible) {
    getView().setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  private int pixels(int length) {
    if (length == LENGTH_FILL_PARENT) {
      return ViewGroup.LayoutParams.MATCH_PARENT;
    }
    // Other negatives wrap content here; the host reads -1000 and below as percent of screen.
    return length < 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : Math.round(length * $form().deviceDensity());
  }
}
