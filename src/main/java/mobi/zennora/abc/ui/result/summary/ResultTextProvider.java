package mobi.zennora.abc.ui.result.summary;

import android.content.Context;

/**
 * Providing result texts according to result type.
 *
 */
public interface ResultTextProvider {

    /**
     * Get result general title according to result type.
     *
     * @param context The context.
     * @return The result general title.
     */
    String getTitle(Context context);

    /**
     * Get result summary according to result type.
     *
     * @param context The context.
     * @return The result summary.
     */
    String getSummary(Context context);
}
