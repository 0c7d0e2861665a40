// Stand-in for the host's component annotation (the host, App Inventor, is not available here).
package com.google.appinventor.components.annotations.androidmanifest;

public @interface ActivityElement {
  String name();
  String configChanges() default "";
  String hardwareAccelerated() default "";
  String label() default "";
  String screenOrientation() default "";
  String theme() default "";
}
