/*
 * Enums shared by the config beans. Gson serialized names tie the ItemType and TemplateType
 * constants to the strings used in the JSON, and integer codes are attached to the WiFi functions
 * and item types.
 */
package mobi.zennora.toolboxlibrary.config.jsonbean;

import com.google.gson.annotations.SerializedName;

public class Types {
    /**
     * Each value equals the constant's ordinal, 0 through 3, so reordering the constants would
     * break that match.
     */
    public enum WifiFunctions {
        CHECK_ALL(0),
        SAFTY_CHECK(1),
        SIGNAL_BOOST(2),
        SPEED_TEST(3);

        public int getValue() {
            return value;
        }

        private int value;

        WifiFunctions(int v) {
            this.value = v;
        }
    }

    /**
     * With Gson, a string outside these serialized names deserializes to null rather than failing,
     * which ResultConfigBean relies on to filter items.
     */
    public enum ItemType {
        @SerializedName("func")
        FUNC,

        @SerializedName("switch")
        SWITCH,

        @SerializedName("ad")
        AD,

        @SerializedName("op")
        OP,

        @SerializedName("content")
        CONTENT,

        @SerializedName("search")
        SEARCH,

        @SerializedName("exchange")
        EXCHANGE;


        /**
         * Maps 0 to 6 onto the constants in declaration order; for example, 2 gives AD. Any other
         * int falls through the switch and returns null, so callers must check the result.
         */
        public static ItemType getItemType(int i) {
            ItemType type = null;
            switch (i) {
                case 0:
                    type = FUNC;
                    break;
                case 1:
                    type = SWITCH;
                    break;
                case 2:
                    type = AD;
                    break;
                case 3:
                    type = OP;
                    break;
                case 4:
                    type = CONTENT;
                    break;
                case 5:
                    type = SEARCH;
                    break;
                case 6:
                    type = EXCHANGE;
                    break;
            }
            return type;
        }
    }

    public enum TemplateType {
        @SerializedName("SingleCard")
        SINGLE_CARD,

        @SerializedName("DoubleCard")
        DOUBLE_CARD,

        @SerializedName("FlexibleCard")
        FLEXIBLE_CARD;
    }
}
