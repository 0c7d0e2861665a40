/*
 * Checks that KIO4_Gradient sets a GradientDrawable as an arrangement's background, carrying over
 * the shape, gradient type, corner radius and colours, with an orientation chosen by number. It
 * also pins the mapping for orientation numbers 0 to 9 and shows how a colour list holding text is
 * read.
 */
package com.google.appinventor.components.runtime;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.drawable.GradientDrawable;

import java.util.Arrays;
import java.util.List;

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
    // Shape, type and radius are set before Gradient, which builds the drawable from them.
    gradient.Shape(GradientDrawable.RECTANGLE);
    gradient.Type(GradientDrawable.RADIAL_GRADIENT);
    gradient.CornerRadius(8);
    gradient.Gradient(layout, Arrays.asList(0xFFFF0000, 0xFF0000FF), 4);

    GradientDrawable drawable = background();
    // Orientation number 4 gives LEFT_RIGHT.
    assertEquals(GradientDrawable.Orientation.LEFT_RIGHT, drawable.getOrientation());
    assertEquals(GradientDrawable.RADIAL_GRADIENT, drawable.getGradientType());
    // The radius passes through unchanged as 8.
    assertEquals(8f, drawable.getCornerRadius(), 0f);
    assertArrayEquals(new int[] {0xFFFF0000, 0xFF0000FF}, drawable.getColors());
  }

  @Test
  public void orientationNumbersAndUnreadableColours() {
    // The array index is the orientation number. Numbers 7 and 9 give TOP_BOTTOM, the same as 0,
    // while 1 to 6 and 8 each give a different direction.
    GradientDrawable.Orientation[] orientations = {GradientDrawable.Orientation.TOP_BOTTOM,
        GradientDrawable.Orientation.BL_TR, GradientDrawable.Orientation.BOTTOM_TOP,
        GradientDrawable.Orientation.BR_TL, GradientDrawable.Orientation.LEFT_RIGHT,
        GradientDrawable.Orientation.RIGHT_LEFT, GradientDrawable.Orientation.TL_BR,
        GradientDrawable.Orientation.TOP_BOTTOM, GradientDrawable.Orientation.TR_BL,
        GradientDrawable.Orientation.TOP_BOTTOM};
    for (int number = 0; number <= 9; number++) {
      // The colours 1 and 2 do not matter here; only the orientation is checked.
      gradient.Gradient(layout, Arrays.asList(1, 2), number);
      assertEquals("orientation " + number, orientations[number], background().getOrientation());
    }

    // A list from the blocks may hold text that is no colour.
    @SuppressWarnings("unchecked")
    List<Integer> colors = (List<Integer>) (List<?>) Arrays.asList("red", 0xFF00FF00);
    // Orientation 1 is BL_TR. The text entry is read as colour 0, while the real colour keeps its
    // place in the array.
    gradient.Gradient(layout, colors, 1);
    assertArrayEquals(new int[] {0, 0xFF00FF00}, background().getColors());
  }

  private GradientDrawable background() {
    // Gradient leaves a GradientDrawable as the layout view's background; the cast fails if
    // anything else is there.
    return (GradientDrawable) layout.getView().getBackground();
  }
}
