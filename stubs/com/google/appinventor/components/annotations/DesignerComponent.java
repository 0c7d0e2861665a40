// Stand-in for the host's component annotation (the host, App Inventor, is not available here).
package com.google.appinventor.components.annotations;

import com.google.appinventor.components.common.ComponentCategory;

public @interface DesignerComponent {
  ComponentCategory category();
  String description();
  String iconName();
  boolean nonVisible();
  int version();
}
