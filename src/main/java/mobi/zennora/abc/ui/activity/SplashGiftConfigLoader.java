/*
 * Downloads the gift button GIF for the splash screen and stores it on disk. When AdManager2 has a
 * URL for the gift button and the download returns bytes, the old file at the GIF path is deleted,
 * then a new one is created and written. Only a successful write sets the gift_gif_first_use
 * preference.
 */
package mobi.zennora.abc.ui.activity;

import android.text.TextUtils;

import java.io.IOException;

import mobi.zennora.abc.ad.GifConfigLoader;
import mobi.zennora.adlibrary.AdManager2;
import mobi.zennora.adlibrary.ContentKind;
import org.dragonboy.util.FileUtils;
import org.dragonboy.util.PrefUtil;

class SplashGiftConfigLoader implements Runnable {
    final SplashActivity activity;

    SplashGiftConfigLoader(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String url = AdManager2.getUrl(ContentKind.GIFTBUTTON);
        if (!TextUtils.isEmpty(url)) {
            byte[] bytes = GifConfigLoader.downloadBytes(url); // download from url
            String path = GifConfigLoader.getGifPath(activity);    // get saved path

            if (bytes != null) {
                try {
                    // A failed delete is only printed, and the code still goes on to create and
                    // write the file.
                    FileUtils.deleteFile(path);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // save to the path
                if (FileUtils.createFile(path)) {
                    // read by the splash: the gift GIF is on the device
                    if (FileUtils.writeFile(path, bytes, false)) {
                        PrefUtil.putBoolean(activity, "gift_gif_first_use", true);
                    }
                }
            }
        }
    }
}
