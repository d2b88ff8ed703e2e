/*
 * Gson-mapped upgrade config, split into notify settings and check settings. Notify holds a level
 * plus per-level timing arrays, and Check holds a connect delay and a background interval in
 * seconds. Each getter substitutes a default for a missing or zero value. Missing nested objects
 * are created and stored back, so later reads see the same instance. Because of this, isValid
 * reflects what the JSON supplied only if it is called before getNotify or getCheck.
 */
package mobi.zennora.toolboxlibrary.config.jsonbean;

import com.google.gson.annotations.SerializedName;

public class UpgradeConfigBean implements BaseConfigBean {

    @SerializedName("version")
    public int version = 1;


    @SerializedName("notify")
    public Notify notify;

    @SerializedName("check")
    public Check check;


    @Override
    public int getVersion() {
        return version;
    }

    @Override
    public boolean isValid() {
        return notify != null && check != null;
    }

    public Notify getNotify() {
        if (notify == null) {
            notify = new Notify();
        }
        return notify;
    }

    public Check getCheck() {
        if (check == null) {
            check = new Check();
        }
        return check;
    }

    public static class Notify {
        @SerializedName("level")
        public int level;

        @SerializedName("level2")
        public NotifyLevel2 level2;

        @SerializedName("level3")
        public NotifyLevel3 level3;

        @SerializedName("level4")
        public NotifyLevel4 level4;


        /**
         * The int field stays 0 when the key is absent, so 0 reads as level 1; for example, level
         * 0 gives 1 and level 3 gives 3.
         */
        public int getLevel() {
            return level == 0 ? 1 : level;
        }

        public NotifyLevel2 getLevel2() {
            if (level2 == null) {
                level2 = new NotifyLevel2();
            }

            return level2;
        }

        public NotifyLevel3 getLevel3() {
            if (level3 == null) {
                level3 = new NotifyLevel3();
            }
            return level3;
        }

        public NotifyLevel4 getLevel4() {
            if (level4 == null) {
                level4 = new NotifyLevel4();
            }
            return level4;
        }


    }

    public static class NotifyLevel2 {

        @SerializedName("time_entry_app_interval")
        public long[] time_entry_app_interval;

        /**
         * A missing array is replaced by a default whose entries double at each step: 86400, then
         * two, four and eight times that. The stored array itself is returned, so changes made by
         * a caller persist in the bean.
         */
        public long[] getTime_entry_app_interval() {
            if (time_entry_app_interval == null) {
                time_entry_app_interval = new long[]{86400, 172800, 345600, 691200};
            }
            return time_entry_app_interval;
        }
    }

    public static class NotifyLevel3 {
        @SerializedName("time_entry_app_interval")
        public long[] time_entry_app_interval;


        @SerializedName("time_notification_interval")
        public long[] time_notification_interval;


        @SerializedName("time_notification_start")
        public long time_notification_start; //second


        public long[] getTime_entry_app_interval() {
            if (time_entry_app_interval == null) {
                time_entry_app_interval = new long[]{86400, 172800, 345600, 691200};
            }
            return time_entry_app_interval;
        }

        /**
         * Uses the same doubling default as the entry intervals when the key is absent.
         */
        public long[] getTime_notification_interval() {
            if (time_notification_interval == null) {
                time_notification_interval = new long[]{86400, 172800, 345600, 691200};
            }
            return time_notification_interval;
        }

        /**
         * The value is in seconds, per the field comment; 0 means unset and yields 72000.
         */
        public long getTime_notification_start() {
            return time_notification_start == 0 ? 72000 : time_notification_start;
        }
    }

    public static class NotifyLevel4 {
        @SerializedName("time_global_dialog_interval")
        public long[] time_global_dialog_interval;

        /**
         * The default schedule is the same one used for the notify arrays of level 2 and level 3.
         */
        public long[] getTime_global_dialog_interval() {
            if (time_global_dialog_interval == null) {
                time_global_dialog_interval = new long[]{86400, 172800, 345600, 691200};
            }

            return time_global_dialog_interval;
        }
    }

    public static class Check {
        @SerializedName("time_connected_delay")
        public long time_connected_delay; //second

        @SerializedName("time_backgroud_interval")
        public long time_backgroud_interval; //second

        /**
         * 0 is treated as unset: 60 * 60 * 12 gives 43200 seconds, that is 12 hours, so an
         * explicit 0 in the JSON cannot turn the interval off.
         */
        public long getTime_backgroud_interval() {
            return time_backgroud_interval == 0 ? 60 * 60 * 12L : time_backgroud_interval;
        }

        /**
         * An unset or zero delay becomes 60 seconds; the long literal keeps the arithmetic in
         * long, matching the field.
         */
        public long getTime_connected_delay() {
            return time_connected_delay == 0 ? 60 * 1L : time_connected_delay;
        }
    }
}
