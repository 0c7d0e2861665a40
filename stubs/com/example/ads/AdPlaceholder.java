// Part of the ad stand-ins in stubs/ (there is no ad server here): the plain placeholder that a
// loaded ad shows, and the main-thread hand-off of load results.
package com.example.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdPlaceholder {
  private AdPlaceholder() {
  }

  /** A box with the word "Ad", its size in dp (less than 0: as wide as the parent, as high as the word). */
  public static View create(Context context, int widthDp, int heightDp, View.OnClickListener onClick) {
    TextView view = new TextView(context);
    view.setText("Ad");
    view.setGravity(Gravity.CENTER);
    view.setTextColor(Color.BLACK);
    view.setBackgroundColor(0xFFFFD54F);
    float density = context.getResources().getDisplayMetrics().density;
    view.setLayoutParams(new FrameLayout.LayoutParams(
        widthDp < 0 ? ViewGroup.LayoutParams.MATCH_PARENT : Math.round(widthDp * density),
        heightDp < 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : Math.round(heightDp * density)));
    view.setOnClickListener(onClick);
    return view;
  }

  /** Ads load in the background: their results reach the listeners later, on the main thread. */
  public static void later(Runnable result) {
    new Handler(Looper.getMainLooper()).post(result);
  }
}
