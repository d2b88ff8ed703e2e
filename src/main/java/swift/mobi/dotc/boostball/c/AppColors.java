/*
 * Shared ARGB color ints, parsed once when the class loads. The eight-digit strings put an alpha
 * byte before the RGB part, so those colors are translucent; the six-digit gray is fully opaque.
 */
package swift.mobi.dotc.boostball.c;

import android.graphics.Color;

public class AppColors {
    public static final int colorOrangeLight = Color.parseColor("#40fd8130");
    public static final int colorOrangeDark = Color.parseColor("#80fd8130");
    public static final int colorBlueLight = Color.parseColor("#403c9def");
    public static final int colorBlueDark = Color.parseColor("#803c9def");
    public static final int colorWhiteFaint = Color.parseColor("#28FFFFFF");
    public static final int colorWhiteSoft = Color.parseColor("#3CFFFFFF");  // 24%
    public static final int colorGrayDark = Color.parseColor("#4a4a4a");
}
