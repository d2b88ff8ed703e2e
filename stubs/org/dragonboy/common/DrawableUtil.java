// Stands in for the maker's utility library org.dragonboy (not served), written from its callers.
package org.dragonboy.common;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/** Builds backgrounds and text colours in code: rounded shapes and pressed/normal state lists. */
public final class DrawableUtil {

    private DrawableUtil() {
    }

    /**
     * A GradientDrawable of the given shape (GradientDrawable.RECTANGLE, ...) with rounded corners,
     * a stroke of strokeWidth pixels in strokeColor, filled with fillColor.
     */
    public static Drawable createRoundRectDrawable(int shape, int cornerRadius, int strokeWidth, int strokeColor,
            int fillColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        drawable.setCornerRadius(cornerRadius);
        drawable.setStroke(strokeWidth, strokeColor);
        drawable.setColor(fillColor);
        return drawable;
    }

    /** Shows pressed while pressed, normal otherwise. */
    public static Drawable createStateListDrawable(Drawable normal, Drawable pressed) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        drawable.addState(new int[]{}, normal);
        return drawable;
    }

    /** pressedColor while pressed, normalColor otherwise. */
    public static ColorStateList createColorStateList(int normalColor, int pressedColor) {
        return new ColorStateList(new int[][]{{android.R.attr.state_pressed}, {}},
                new int[]{pressedColor, normalColor});
    }
}
