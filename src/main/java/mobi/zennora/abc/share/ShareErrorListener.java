/*
 * Volley error callback for the share-image download. It only logs, so a failed download leaves no
 * file, and the next downloadShareImage call tries again.
 */
package mobi.zennora.abc.share;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ShareErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        // getLocalizedMessage may return null; concatenation then shows the text null.
        String informationString = "收到onErrorResponse " + error.getLocalizedMessage();
        Log.i(ShareHelper.TAG, informationString);
    }
}
