/*
 * Holds one ad slot's settings as Gson fills them from JSON, exposed through read-only getters.
 * The numeric fields are primitives and read as 0 when missing, while trigger_interval and
 * open_status are boxed and read as null. Each Strategy carries a two-dimensional array of Flow
 * entries whose fields are all kept as raw strings.
 */
package mobi.zennora.adlibrary.config.GsonModel;

import java.util.ArrayList;

public class AdConfigInfo {
    private int card_id;
    private int index;
    private int num;
    private int chance;
    private float oneDayTimes;
    private float hoursOneTime;
    /**
     * Boxed, so callers must test for null before unboxing.
     */
    private Long trigger_interval;
    private Boolean open_status;

    /**
     * Returns the list Gson built, not a copy. It is null when the JSON has no strategies key.
     */
    public ArrayList<Strategy> getStrategies() {
        return strategies;
    }

    private ArrayList<Strategy> strategies;

    public Boolean getOpen_status() {
        return open_status;
    }

    public int getCard_id() {
        return card_id;
    }

    public int getIndex() {
        return index;
    }

    public int getNum() {
        return num;
    }

    public int getChance() {
        return chance;
    }

    public float getOneDayTimes() {
        return oneDayTimes;
    }

    public float getHoursOneTime() {
        return hoursOneTime;
    }

    public Long getTrigger_interval() {
        return trigger_interval;
    }

    /**
     * Static, so Gson can build it without an enclosing AdConfigInfo instance.
     */
    public static class Strategy {
        /**
         * Numeric-looking values arrive as strings, so any conversion is left to the caller.
         */
        private String ratio;
        private String day_cap_count;
        private String name;
        /**
         * Rows and entries are kept in JSON order, and either level may be empty or null.
         */
        private Flow[][] flow;

        public String getRatio() {
            return ratio;
        }

        public String getDay_cap_count() {
            return day_cap_count;
        }

        public String getName() {
            return name;
        }

        public Flow[][] getFlow() {
            return flow;
        }

        public  static class Flow{
            private String type;
            private String key;
            private String args;
            private String weight;
            private String sdk;

            public String getArgs() {
                return args;
            }

            public String getType() {
                return type;
            }

            public String getWeight() {
                return weight;
            }

            public String getSdk() {
                return sdk;
            }

            public String getKey() {
                return key;
            }
        }
    }

}
