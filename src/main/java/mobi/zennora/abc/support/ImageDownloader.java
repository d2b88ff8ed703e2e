package mobi.zennora.abc.support;

import android.content.Context;

import com.nostra13.universalimageloader.a.d_2;
import com.nostra13.universalimageloader.a.g_2;

public class ImageDownloader {
    static com.nostra13.universalimageloader.a.h config = null;
    public static g_2 getImageLoader(Context context) {
        if (null == config) {
            config = new com.nostra13.universalimageloader.a.j(context).a(480, 800)
            .a(3).b(3).a()
            .c(2 * 1024 * 1024).d(20 * 1024 * 1024)
            .a(com.nostra13.universalimageloader.a.a.h.LIFO).f(10).a(d_2.t())
            .a(new com.nostra13.universalimageloader.a.d.a_2(context, 10000, 20000)).b().c();

            g_2.a().a(config);
        }
        
        return g_2.a();
    }
}
