package swift.mobi.dotc.boostball.c;

import android.content.Context;

public class DimensionUtil {

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
