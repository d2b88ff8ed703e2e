/*
 * Loads a category icon from the category_icons asset folder by picking the file whose number
 * equals the absolute category value. That number sits between a fixed prefix and the .png suffix.
 * Returns null when no file matches or an IOException occurs.
 */
package mobi.zennora.abc.support;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class ApIconLoader {
    public static Bitmap loadCategoryIcon(Context context, int category, int width, int height) {
        AssetManager am = context.getAssets();
        try {
            String[] icons = am.list("category_icons");
            int ordinal = category;
            for(String icon : icons) {
                // Assumes every file name starts with the prefix and ends in .png. A shorter name
                // throws StringIndexOutOfBoundsException, which this catch does not handle.
                String ordinalStr = icon.substring("wifimap_".length());
                ordinalStr = ordinalStr.substring(0, ordinalStr.length() - ".png".length());
                // Math.abs means category -3 and category 3 both match the file numbered 3.
                if(ordinalStr.equals(Math.abs(ordinal) + "")) {
                    InputStream is = am.open("category_icons/" + icon);
                    try {
                        return BitmapFactory.decodeStream(is);
                    } finally {
                        is.close();
                    }
                }
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
        return null;
    }
}
