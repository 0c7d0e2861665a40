// Stand-in for the host's timer callback (the host, App Inventor, is not available here).
package com.google.appinventor.components.runtime;

public interface AlarmHandler {
  void alarm();
}
