// Small replacement for the notifier library (not served here): show() puts a card with an image, a
// title and a description over the activity at the given gravity, dims the screen behind it when
// asked, and takes it away after the duration when auto-dismiss is on.
package com.arantik.notifier;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class Notifier {
  private Notifier() {
  }

  public static class Build {
    private final Activity activity;
    private int position;
    private int cornerRadius;
    private String title;
    private String description;
    private int backgroundColor;
    private int titleColor;
    private int descriptionColor;
    private int image;
    private int titleSizeSp;
    private int descriptionSizeSp;
    private int duration;
    private boolean enableAutoDismiss;
    private boolean enableDimBackground;

    public Build(Activity activity) {
      this.activity = activity;
    }

    public Build setPosition(int gravity) {
      position = gravity;
      return this;
    }

    public Build setCornerRadius(int radiusDp) {
      cornerRadius = radiusDp;
      return this;
    }

    public Build setTitle(String title) {
      this.title = title;
      return this;
    }

    public Build setDescription(String description) {
      this.description = description;
      return this;
    }

    public Build setBackgroundColor(int color) {
      backgroundColor = color;
      return this;
    }

    public Build setTitleColor(int color) {
      titleColor = color;
      return this;
    }

    public Build setDescriptionColor(int color) {
      descriptionColor = color;
      return this;
    }

    public Build setImage(int resourceId) {
      image = resourceId;
      return this;
    }

    public Build setTitleSizeSp(int size) {
      titleSizeSp = size;
      return this;
    }

    public Build setDescriptionSizeSp(int size) {
      descriptionSizeSp = size;
      return this;
    }

    public Build setDuration(int milliseconds) {
      duration = milliseconds;
      return this;
    }

    public Build setEnableAutoDismiss(boolean enable) {
      enableAutoDismiss = enable;
      return this;
    }

    public Build setEnableDimBackground(boolean enable) {
      enableDimBackground = enable;
      return this;
    }

    public void show() {
      float density = activity.getResources().getDisplayMetrics().density;
      int padding = Math.round(12 * density);
      GradientDrawable background = new GradientDrawable();
      background.setColor(backgroundColor);
      background.setCornerRadius(cornerRadius * density);
      LinearLayout card = new LinearLayout(activity);
      card.setBackground(background);
      card.setPadding(padding, padding, padding, padding);
      ImageView icon = new ImageView(activity);
      icon.setImageResource(image);
      card.addView(icon);
      LinearLayout texts = new LinearLayout(activity);
      texts.setOrientation(LinearLayout.VERTICAL);
      texts.setPadding(padding, 0, 0, 0);
      texts.addView(text(title, titleColor, titleSizeSp));
      texts.addView(text(description, descriptionColor, descriptionSizeSp));
      card.addView(texts);

      FrameLayout overlay = new FrameLayout(activity);
      if (enableDimBackground) {
        overlay.setBackgroundColor(0x99000000);
      }
      overlay.addView(card, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT, position));
      activity.addContentView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT));
      if (enableAutoDismiss) {
        overlay.postDelayed(() -> ((ViewGroup) overlay.getParent()).removeView(overlay), duration);
      }
    }

    private TextView text(String text, int color, int sizeSp) {
      TextView view = new TextView(activity);
      view.setText(text);
      view.setTextColor(color);
      view.setTextSize(sizeSp);
      return view;
    }
  }
}
