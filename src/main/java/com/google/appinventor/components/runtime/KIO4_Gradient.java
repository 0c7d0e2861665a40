/*
 * Paints a GradientDrawable as the background of an arrangement's view. Shape, Type and
 * CornerRadius only store values in fields, and nothing is drawn until Gradient is called.
 * Gradient reads those fields together with the colour list and orientation number passed to it.
 * Changing a property after Gradient therefore leaves the existing background unchanged until
 * Gradient runs again.
 */
package com.google.appinventor.components.runtime;

import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.PropertyCategory;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.common.PropertyTypeConstants;

import java.util.List;

@DesignerComponent(version = KIO4_Gradient.VERSION,
        description = "Gradient in a layout, you can set a list of colors. https://developer.android.com/reference/android/graphics/drawable/GradientDrawable.html "
                + "Alex Sample - samplesite.example ",
        category = ComponentCategory.USERINTERFACE,
        nonVisible = true,
        iconName = "http://icons.example/gradiente.png")
@SimpleObject

public class KIO4_Gradient extends AndroidNonvisibleComponent implements Component {

    public static final int VERSION = 1;

    private ComponentContainer container;

    /**
     * Passed directly to GradientDrawable.setShape, so values follow its constants, e.g. 0 is
     * RECTANGLE.
     */
    private int shape = KIO4_Gradient.DEFAULT_SHAPE;

    public static final int DEFAULT_SHAPE = 0;

    /**
     * Passed directly to setGradientType, so values follow its constants, e.g. 0 is
     * LINEAR_GRADIENT.
     */
    private int type = KIO4_Gradient.DEFAULT_TYPE;

    public static final int DEFAULT_TYPE = 0;

    /**
     * Applied with setCornerRadius each time Gradient runs.
     */
    private float corner_radius = KIO4_Gradient.DEFAULT_CORNER_RADIUS;

    public static final float DEFAULT_CORNER_RADIUS = 0;

    public KIO4_Gradient(ComponentContainer container) {
        super(container.$form());
        // Re-applies the same defaults the field initializers set, so the fields start at shape 0,
        // type 0 and radius 0.
        Shape(DEFAULT_SHAPE);
        Type(DEFAULT_TYPE);
        CornerRadius(DEFAULT_CORNER_RADIUS);
    }

    /**
     * The getters widen the stored int or float to double for the blocks interface.
     */
    @SimpleProperty(category = PropertyCategory.BEHAVIOR)
    public double Shape() {
        return shape;
    }
    @SimpleProperty(category = PropertyCategory.BEHAVIOR)
    public double Type() {
        return type;
    }
    @SimpleProperty(category = PropertyCategory.BEHAVIOR)
    public double CornerRadius() {
        return corner_radius;
    }

    @SimpleProperty(description = "Sets the type of shape used to draw the gradient. Numbers: 0, 1, 2 or 3.")
    @DesignerProperty(defaultValue = "0",
            editorType = PropertyTypeConstants.PROPERTY_TYPE_INTEGER)
    public void Shape(int shape) {
        this.shape = shape;
    }
    @SimpleProperty(description = "Sets the type of gradient used by this drawable. Numbers: 0, 1, 2 or 3.")
    @DesignerProperty(defaultValue = "0",
            editorType = PropertyTypeConstants.PROPERTY_TYPE_INTEGER)
    public void Type(int type) {
        this.type = type;
    }

    @SimpleProperty(description = "Specifies the radius for the corners of the gradient. If this is > 0, then the drawable is drawn in a round-rectangle, rather than a rectangle. This property is honored only when the shape is of type RECTANGLE. Numbers: 0, 1, 2 or 3.")
    @DesignerProperty(defaultValue = "0.0",editorType = PropertyTypeConstants.PROPERTY_TYPE_FLOAT)
    public void CornerRadius(float radius) {
        this.corner_radius = radius;
    }

    @SimpleFunction(description = "Set name of layout and a list with colors. Orientation is a number from 1 to 8. https://developer.android.com/reference/android/graphics/drawable/GradientDrawable.Orientation.html")

    public void Gradient(AndroidViewComponent name, List<Integer> colors, int gradiente) {
        // The cast requires the component's view to be a FrameLayout; other views throw
        // ClassCastException.
        FrameLayout fl = (FrameLayout) name.getView();

        // The list's toString is bracketed, e.g. "[5, 6]". Stripping the first and last characters
        // leaves "5, 6", which is then split on ", ".
        String miString = colors.toString();
        miString = miString.substring(1, miString.length() - 1);
        String[] cs = miString.split(", ");
        int[] o = new int[cs.length];
        // Each element is parsed back to an int. An element that fails to parse leaves its slot at
        // 0, which draws as fully transparent, so the array length always equals the number of
        // pieces from the split.
        for(int i= 0; i < cs.length;i ++){
            try{
                o[i] = Integer.parseInt(cs[i]);
            }catch(NumberFormatException e){}
        }

        // Kept for any number outside 1 to 8, e.g. 0 or 9 gives the same top-to-bottom result as
        // 7.
        GradientDrawable.Orientation orient = GradientDrawable.Orientation.TOP_BOTTOM; //Por defecto excede el rango
        // Numbers 1 to 8 map to the Orientation constants in alphabetical order: 1 BL_TR, 2
        // BOTTOM_TOP, 3 BR_TL, 4 LEFT_RIGHT, 5 RIGHT_LEFT, 6 TL_BR, 7 TOP_BOTTOM, 8 TR_BL.
        switch(gradiente) {
            case 1:
                orient = GradientDrawable.Orientation.BL_TR;
                break;
            case 2:
                orient = GradientDrawable.Orientation.BOTTOM_TOP;
                break;
            case 3:
                orient = GradientDrawable.Orientation.BR_TL;
                break;
            case 4:
                orient = GradientDrawable.Orientation.LEFT_RIGHT;
                break;
            case 5:
                orient = GradientDrawable.Orientation.RIGHT_LEFT;
                break;
            case 6:
                orient = GradientDrawable.Orientation.TL_BR;
                break;
            case 7:
                orient = GradientDrawable.Orientation.TOP_BOTTOM;
                break;
            case 8:
                orient = GradientDrawable.Orientation.TR_BL;
                break;
        }
        // Colours are spread across the drawable in array order along the chosen orientation, e.g.
        // [red, blue] with orientation 4 runs from red at the left to blue at the right.
        GradientDrawable gd = new GradientDrawable(orient, o);
        gd.setCornerRadius(corner_radius);
        gd.setShape(shape);
        gd.setGradientType(type);
        // Replaces whatever background the view had; this component keeps no reference to the
        // drawable.
        fl.setBackgroundDrawable(gd);
    }

}
