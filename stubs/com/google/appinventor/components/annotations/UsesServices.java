// Stand-in for the host's component annotation (the host, App Inventor, is not available here).
package com.google.appinventor.components.annotations;

import com.google.appinventor.components.annotations.androidmanifest.ServiceElement;

public @interface UsesServices {
  ServiceElement[] services();
}
