// Stand-in for the host's event dispatcher (the host, App Inventor, is not available here).
package com.google.appinventor.components.runtime;

public final class EventDispatcher {
  private EventDispatcher() {
  }

  /** Hands the event to the screen that holds the component; true when a handler ran. */
  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    return component.$form().dispatchEvent(component, eventName, args);
  }
}
