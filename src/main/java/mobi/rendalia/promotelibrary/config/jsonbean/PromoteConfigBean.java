package mobi.rendalia.promotelibrary.config.jsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The promote config (promote.json, or the "data" of the config server's answer). Intervals are
 * seconds, max values are times per day. A bean made with no JSON has version 0, so it isn't valid
 * and nothing is promoted with it.
 */
public class PromoteConfigBean implements BaseConfigBean {

    private int version;
    private CheckBean check = new CheckBean();
    private LimitBean download = new LimitBean();
    private NotifyBean notify = new NotifyBean();
    private List<PackagesBean> packages = new ArrayList<PackagesBean>();

    @Override
    public int getVersion() {
        return version;
    }

    @Override
    public boolean isValid() {
        return version > 0 && check != null && download != null && notify != null && packages != null;
    }

    public CheckBean getCheck() {
        return check;
    }

    public LimitBean getDownload() {
        return download;
    }

    public NotifyBean getNotify() {
        return notify;
    }

    public List<PackagesBean> getPackages() {
        return packages;
    }

    /** How often an action may run: at least interval seconds apart, at most max times a day. */
    public static class LimitBean {
        private int interval = 3600;
        private int max = 24;

        public int getInterval() {
            return interval;
        }

        public int getMax() {
            return max;
        }
    }

    public static class CheckBean {
        /** The alarm that starts a check. */
        private LimitBean task = new LimitBean();
        /** Fetching the config. */
        private LimitBean version = new LimitBean();

        public LimitBean getTask() {
            return task;
        }

        public LimitBean getVersion() {
            return version;
        }
    }

    public static class ShowBean extends LimitBean {
        private boolean show;

        public boolean isShow() {
            return show;
        }
    }

    public static class NotifyBean extends LimitBean {
        private ShowBean appInner = new ShowBean();
        private ShowBean appOuter = new ShowBean();
        private ShowBean notification = new ShowBean();
        private ShowBean install = new ShowBean();

        public ShowBean getAppInner() {
            return appInner;
        }

        public ShowBean getAppOuter() {
            return appOuter;
        }

        public ShowBean getNotification() {
            return notification;
        }

        public ShowBean getInstall() {
            return install;
        }
    }

    public static class PackagesBean {
        private String packageName;
        private int versionCode;
        private String url;
        private String md5;
        private String appIcon;
        private String marketLink;
        private String googlePlayLink;
        private int weight;
        private TextBean title = new TextBean();
        private TextBean message = new TextBean();

        public String getPackageName() {
            return packageName;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getUrl() {
            return url;
        }

        public String getMd5() {
            return md5;
        }

        public String getAppIcon() {
            return appIcon;
        }

        public String getMarketLink() {
            return marketLink;
        }

        public String getGooglePlayLink() {
            return googlePlayLink;
        }

        public int getWeight() {
            return weight;
        }

        public TextBean getTitle() {
            return title;
        }

        public TextBean getMessage() {
            return message;
        }

        /** A text with its translations; "default" is used when no language matches. */
        public static class TextBean {
            @SerializedName("default")
            private String defaultX = "";
            private List<LanguageListBean> languageList = new ArrayList<LanguageListBean>();

            public String getDefaultX() {
                return defaultX;
            }

            public List<LanguageListBean> getLanguageList() {
                return languageList;
            }
        }

        public static class LanguageListBean {
            private String language;
            private String country;
            private String text;

            public String getLanguage() {
                return language;
            }

            public String getCountry() {
                return country;
            }

            public String getText() {
                return text;
            }
        }
    }
}
