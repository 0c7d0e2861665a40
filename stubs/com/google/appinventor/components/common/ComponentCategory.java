// Stand-in for the host's component categories (the host, App Inventor, is not available here).
package com.google.appinventor.components.common;

public enum ComponentCategory {
  ADVANCED,
  MONETIZE,
  USERINTERFACE
}
