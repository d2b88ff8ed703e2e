/*
 * Shows an avatar in an ImageView from a URI of any supported scheme. Drawable, assets and content
 * URIs are opened as streams through StreamOpener and decoded on the calling thread. Http and
 * https URIs are handed to the shared Volley image loader, which fills the view later through
 * AvatarImageListener. An empty URL, or any stream that could not be opened, ends up showing
 * default avatar 1.
 */
package mobi.zennora.abc.bll.helper.account;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.android.volley.VolleySingleton;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import com.nostra13.universalimageloader.core.download.ImageDownloader.Scheme;
import mobi.zennora.abc.support.StreamOpener;

public class AvatarLoader {
    static String TAG = "AvatarUtils";

    public static void loadAvatar(Context context, String avatarUrl, ImageView imgView) {
        if (TextUtils.isEmpty(avatarUrl)) {
            // An empty or null URL is wrapped as the drawable-scheme id 1, so it takes the
            // DRAWABLE case below and shows default avatar 1.
            avatarUrl = Scheme.DRAWABLE.wrap(String.valueOf(1));
        }
        InputStream in;
        switch (Scheme.ofUri(avatarUrl)) {
            case DRAWABLE:
                in = StreamOpener.openDrawableStream(context, resolveDefaultAvatar(Scheme.DRAWABLE.crop(avatarUrl)), "");
                break;
            case ASSETS:
                try {
                    in = StreamOpener.openAssetStream(context, avatarUrl, "");
                } catch (IOException e) {
                    e.printStackTrace();
                    in = null;
                }
                break;
            case CONTENT:
                try {
                    in = StreamOpener.openContentStream(context, avatarUrl, "");
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    in = null;
                }
                break;
            case HTTP:
            case HTTPS:
                // Network loads return here without opening a stream; the view updates
                // asynchronously, and a failed request leaves its current image.
                VolleySingleton.getInstance(context).getImageLoader().get(avatarUrl, new AvatarImageListener(imgView));
                return;
            default:
                in = null;
                break;
        }
        // Reached for an unknown scheme, or when an assets or content URI failed to open, so the
        // view still gets default avatar 1.
        if (in == null) {
            in = StreamOpener.openDrawableStream(context, resolveDefaultAvatar("1"), "");
        }
        try {
            imgView.setImageBitmap(BitmapFactory.decodeStream(in));
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Ids "1" to "9" map to fixed drawable URIs; any other number, or text that is not an integer
     * such as "abc", yields the URI for id 1.
     */
    private static String resolveDefaultAvatar(String avatarId) {
        String url = Scheme.DRAWABLE.wrap("2130837741");
        try {
            switch (Integer.parseInt(avatarId)) {
                case 1:
                    return Scheme.DRAWABLE.wrap("2130837741");
                case 2:
                    return Scheme.DRAWABLE.wrap("2130837742");
                case 3:
                    return Scheme.DRAWABLE.wrap("2130837743");
                case 4:
                    return Scheme.DRAWABLE.wrap("2130837744");
                case 5:
                    return Scheme.DRAWABLE.wrap("2130837745");
                case 6:
                    return Scheme.DRAWABLE.wrap("2130837746");
                case 7:
                    return Scheme.DRAWABLE.wrap("2130837747");
                case 8:
                    return Scheme.DRAWABLE.wrap("2130837748");
                case 9:
                    return Scheme.DRAWABLE.wrap("2130837749");
                default:
                    return url;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return Scheme.DRAWABLE.wrap("2130837741");
        }
    }
}
