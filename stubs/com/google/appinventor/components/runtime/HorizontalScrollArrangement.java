// Stand-in for the host's horizontal scroll arrangement (the host, App Inventor, is not available
// here): its components stand side by side in a HorizontalScrollView.
package com.google.appinventor.components.runtime;

import android.widget.LinearLayout;

public class HorizontalScrollArrangement extends HVArrangement {
  public HorizontalScrollArrangement(ComponentContainer container) {
    super(container, LinearLayout.HORIZONTAL, true);
  }
}
