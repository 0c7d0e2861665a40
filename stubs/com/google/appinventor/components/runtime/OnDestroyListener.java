// Stand-in for the host's destroy callback (the host, App Inventor, is not available here): a
// component registered with its Form releases what it holds when the screen is destroyed.
package com.google.appinventor.components.runtime;

public interface OnDestroyListener {
  void onDestroy();
}
