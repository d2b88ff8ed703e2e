/*
 * Gson-mapped result config holding two lists of items, where each item carries a type, position,
 * ad placement, template, enable flag and either card ids or cards describing other apps.
 * Deserialization fills the public fields directly. Callers then use isValid to check that both
 * lists arrived, and the two getters to read them. getResultItems also drops items whose type did
 * not map to a known constant and keeps the filtered list for later calls.
 */
package mobi.zennora.toolboxlibrary.config.jsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ResultConfigBean implements BaseConfigBean {
    /**
     * The initializer stays in effect when the JSON has no version key, because Gson builds this
     * bean through its implicit no-arg constructor.
     */
    @SerializedName("version")
    public Integer version = 1;


    @SerializedName("resultItems")
    public List<Item> resultItems;
    /**
     * Set once getResultItems has replaced resultItems with its filtered copy, so later calls skip
     * the scan and return the stored list.
     */
    private boolean filterred = false;


    @SerializedName("moreItems")
    public List<Item> moreItems;


    public static class Item {

        @SerializedName("itemType")
        public Types.ItemType itemType;

        @SerializedName("index")
        public int index;

        @SerializedName("adPlacement")
        public String adPlacement;

        @SerializedName("templateType")
        public Types.TemplateType templateType;

        @SerializedName("enable")
        public boolean enable;

        @SerializedName("cards")
        public List<Card> cards;

        @SerializedName("exchangeCards")
        public List<ExchangeCard> exchangeCards;


        public static class Card {

            @SerializedName("id")
            public Integer id;

            @SerializedName("cardTemplateType")
            public Integer cardTemplateType;
        }

        public static class ExchangeCard {

            @SerializedName("id")
            public Integer id;

            @SerializedName("icon")
            public String icon;

            @SerializedName("subject")
            public String subject;

            @SerializedName("appName")
            public String appName;

            @SerializedName("link")
            public String link;

            @SerializedName("linkGp")
            public String linkGp;

            @SerializedName("packageName")
            public String packageName;

            @SerializedName("launcher")
            public String launcher;

            @SerializedName("new")
            public boolean isNew;
        }
    }

    /**
     * The JSON keys intervalInSeconds and dailyCancelFrequencyLimit are mapped to fields named
     * interval and cancelLimitNumber.
     */
    public static class AdProperty {

        @SerializedName("id")
        public Integer id;

        @SerializedName("sourceId")
        public String sourceId;

        @SerializedName("name")
        public String name;

        @SerializedName("index")
        public Integer index;

        @SerializedName("threshhold")
        public Integer threshhold;

        @SerializedName("intervalInSeconds")
        public Integer interval;

        @SerializedName("enable")
        public boolean enable;

        @SerializedName("dailyCancelFrequencyLimit")
        public Integer cancelLimitNumber;


    }


    @Override
    public int getVersion() {
        return version;
    }

    @Override
    public boolean isValid() {
        return resultItems != null && moreItems != null;
    }

    public List<Item> getResultItems() {
        // Gson sets an enum field to null when the JSON string matches no serialized name, so such
        // items are removed on the first call. For example, three items where one has itemType
        // "banner" leave a list of two, which is stored back into resultItems. A missing list
        // yields the immutable empty list, and the flag stays unset.
        List<Item> items = Collections.emptyList();
        if (resultItems != null) {
            if (!filterred) {
                List<Item> itemList = new ArrayList<>();
                for (Item item : resultItems) {
                    if (item.itemType != null) {
                        itemList.add(item);
                    }
                }
                resultItems = itemList;
                filterred = true;
            }
            items = resultItems;
        }
        return items;
    }

    /**
     * Unlike result items, these are returned unfiltered; when the key was absent, the empty list
     * returned here is immutable.
     */
    public List<Item> getMoreItems() {
        return moreItems == null ? Collections.<Item>emptyList() : moreItems;
    }
}
