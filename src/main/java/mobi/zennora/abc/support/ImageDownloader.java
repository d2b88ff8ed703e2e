/*
 * Sets up the shared Universal Image Loader singleton on the first call and returns that singleton
 * on every call. The static config field doubles as the initialised flag, so later calls skip
 * setup whatever context they pass.
 */
package mobi.zennora.abc.support;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

public class ImageDownloader {
    static ImageLoaderConfiguration config = null;
    public static ImageLoader getImageLoader(Context context) {
        if (null == config) {
            // Limits the memory cache to 2 MB and the disk cache to 20 MB or 10 files. Uses 3
            // threads with newest-first (LIFO) task order, and a 10 s connect and 20 s read
            // timeout.
            config = new ImageLoaderConfiguration.Builder(context).memoryCacheExtraOptions(480, 800)
            .threadPoolSize(3).threadPriority(3).denyCacheImageMultipleSizesInMemory()
            .memoryCacheSize(2 * 1024 * 1024).discCacheSize(20 * 1024 * 1024)
            .tasksProcessingOrder(QueueProcessingType.LIFO).discCacheFileCount(10).defaultDisplayImageOptions(DisplayImageOptions.createSimple())
            .imageDownloader(new BaseImageDownloader(context, 10000, 20000)).writeDebugLogs().build();

            ImageLoader.getInstance().init(config);
        }
        
        return ImageLoader.getInstance();
    }
}
