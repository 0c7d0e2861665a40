package com.google.appinventor.components.runtime;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.drawable.GradientDrawable;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KIO4_GradientTest {
  private final TestForm form = Robolectric.buildActivity(TestForm.class).setup().get();
  private final VerticalArrangement layout = new VerticalArrangement(form);
  private final KIO4_Gradient gradient = new KIO4_Gradient(form);

  @Test
  public void gradientPaintsTheLayout() {
    gradient.Shape(GradientDrawable.RECTANGLE);
    gradient.Type(GradientDrawable.RADIAL_GRADIENT);
    gradient.CornerRadius(8);
    gradient.Gradient(layout, Arrays.asList(0xFFFF0000, 0xFF0000FF), 4);

    GradientDrawable drawable = (GradientDrawable) layout.getView().getBackground();
    assertEquals(GradientDrawable.Orientation.LEFT_RIGHT, drawable.getOrientation());
    assertEquals(GradientDrawable.RADIAL_GRADIENT, drawable.getGradientType());
    assertEquals(8f, drawable.getCornerRadius(), 0f);
    assertArrayEquals(new int[] {0xFFFF0000, 0xFF0000FF}, drawable.getColors());
  }
}
