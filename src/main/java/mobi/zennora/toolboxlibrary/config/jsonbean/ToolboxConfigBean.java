/*
 * Gson-mapped toolbox config: a version plus a list of entries. Each entry has a string item type,
 * an enable flag, and either an exchange card describing another app or a function card holding a
 * name and a new flag. Fields are private and read through getters. isValid checks the raw list,
 * while getItems substitutes an empty list when it is missing and stores it.
 */
package mobi.zennora.toolboxlibrary.config.jsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ToolboxConfigBean implements BaseConfigBean {

    /**
     * Gson uses this no-arg constructor, so a config without a version key reads as version 1.
     */
    public ToolboxConfigBean() {
        this.version = 1;
    }

    /**
     * Non-static, so each instance belongs to an enclosing ToolboxConfigBean; it has only getters,
     * so its values are set when the JSON is read.
     */
    public class ExchangeCard {

        @SerializedName("packageName")
        private String packageName;

        @SerializedName("appName")
        private String appName;

        @SerializedName("icon")
        private String icon;

        @SerializedName("subject")
        private String subject;

        @SerializedName("linkGp")
        private String linkGp;

        @SerializedName("link")
        private String link;

        @SerializedName("launcher")
        private String launcher;

        @SerializedName("new")
        private boolean isNew;

        public String getPackageName() {
            return packageName;
        }


        public String getAppName() {
            return appName;
        }

        public String getIcon() {
            return icon;
        }

        public String getSubject() {
            return subject;
        }

        public String getLinkGp() {
            return linkGp;
        }

        public String getLink() {
            return link;
        }

        public String getLauncher() {
            return launcher;
        }

        public boolean getNew() {
            return isNew;
        }
    }


    /**
     * Unlike ExchangeCard, this class has setters, so its name and new flag can be changed after
     * parsing.
     */
    public class FunctionCard {

        @SerializedName("name")
        private String name;

        @SerializedName("new")
        private boolean isNew;


        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setNew(boolean isNew) {
            this.isNew = isNew;
        }

        public boolean getNew() {
            return isNew;
        }
    }

    public static class Items {
        /**
         * Kept as the raw string rather than Types.ItemType, so any value from the JSON is
         * retained and no entries are filtered by type.
         */
        @SerializedName("itemType")
        private String itemType;

        @SerializedName("enable")
        private boolean enable;

        @SerializedName("exchangeCard")
        private ExchangeCard exchangeCard;

        @SerializedName("functionCard")
        private FunctionCard functionCard;



        public String getItemType() {
            return itemType;
        }

        public boolean getEnable() {
            return enable;
        }

        public FunctionCard getFunctionCard() {
            return functionCard;
        }

        public ExchangeCard getExchangeCard() {
            return exchangeCard;
        }
    }

    @SerializedName("version")
    public int version;

    @SerializedName("items")
    private List<Items> items;




    @Override
    public int getVersion() {
        return version;
    }

    @Override
    public boolean isValid() {
        return items != null;
    }

    /**
     * Creates and keeps an empty list when items was absent, so after this call isValid returns
     * true even for a config that had no items key.
     */
    public List<Items> getItems() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }
}
