package mobi.zennora.toolboxlibrary.config.jsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AppConfigBean$VideoApp {
    @SerializedName("list")
    public List<String> list;

    final AppConfigBean appConfig;
    public AppConfigBean$VideoApp(AppConfigBean appConfig) {
        this.appConfig = appConfig;
    }

    public List<String> getList() {
        if (this.list == null) {
            this.list = new ArrayList<>();
            list.add("com.mxtech.videoplayer.ad");
            list.add("com.google.android.youtube");
            list.add("com.youku.phone");
            list.add("com.quvideo.xiaoying");
            list.add("org.videolan.vlc");
            list.add("com.zhiliaoapp.musically");
            list.add("com.mobilemotion.dubsmash");
            list.add("com.google.android.videos");
            list.add("org.xbmc.kodi");
            list.add("co.triller.droid");
            list.add("com.android.chrome");
            list.add("org.mozilla.firefox");
            list.add("mobi.mgeek.TunnyBrowser");
            list.add("com.opera.mini.native");
            list.add("com.opera.browser");
            list.add("com.UCMobile.intl");
        }
        return this.list;
    }


}
