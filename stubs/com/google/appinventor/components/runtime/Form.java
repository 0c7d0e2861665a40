// Stand-in for the host's screen (the host, App Inventor, is not available here): an Activity whose
// content is a vertical layout that view components are placed in, and that receives their events.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class Form extends Activity implements ComponentContainer {
  private final List<OnDestroyListener> onDestroyListeners = new ArrayList<>();
  private LinearLayout layout;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    setContentView(layout);
  }

  @Override
  protected void onDestroy() {
    for (OnDestroyListener listener : onDestroyListeners) {
      listener.onDestroy();
    }
    super.onDestroy();
  }

  @Override
  public Activity $context() {
    return this;
  }

  @Override
  public Form $form() {
    return this;
  }

  @Override
  public void $add(AndroidViewComponent component) {
    layout.addView(component.getView());
  }

  public void registerForOnDestroy(OnDestroyListener listener) {
    onDestroyListeners.add(listener);
  }

  public void deleteComponent(Component component) {
    onDestroyListeners.remove(component);
  }

  public float deviceDensity() {
    return getResources().getDisplayMetrics().density;
  }

  public void Title(String title) {
    setTitle(title);
  }

  /** A screen overrides this to run its event handlers; true when one ran. */
  public boolean dispatchEvent(Component component, String eventName, Object[] args) {
    return false;
  }
}
