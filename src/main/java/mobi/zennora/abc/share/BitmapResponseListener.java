/*
 * Volley success callback for the share-image download started in ShareHelper.downloadShareImage.
 * It casts the response to a Bitmap and passes any non-null one to ShareHelper.saveShareImage,
 * using the context captured at construction.
 */
package mobi.zennora.abc.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.android.volley.Response;

final class BitmapResponseListener implements Response.Listener {
    final Context context;

    BitmapResponseListener(Context c) {
        context = c;
    }

    @Override
    public void onResponse(Object response) {
        // The raw Listener type delivers an Object; the cast holds because ImageRequest delivers a
        // Bitmap.
        saveDownloadedBitmap((Bitmap) response);
    }

    public void saveDownloadedBitmap(Bitmap bitmap) {
        Log.i(ShareHelper.TAG, "收到response");
        if (bitmap != null) {
            Log.i(ShareHelper.TAG, "开始保存分享图片");
            ShareHelper.saveShareImage(context, bitmap);
        }
    }
}
