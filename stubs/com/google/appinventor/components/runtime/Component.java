// Stand-in for the host's component interface (the host, App Inventor, is not available here).
package com.google.appinventor.components.runtime;

public interface Component {
  /** The screen that holds this component and receives its events. */
  Form $form();
}
