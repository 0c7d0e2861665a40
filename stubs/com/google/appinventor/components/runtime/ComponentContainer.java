// Stand-in for the host's container interface (the host, App Inventor, is not available here).
package com.google.appinventor.components.runtime;

import android.app.Activity;

public interface ComponentContainer {
  Activity $context();

  Form $form();

  /** Places the view of a component that was just created in this container. */
  void $add(AndroidViewComponent component);
}
