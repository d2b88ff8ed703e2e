/*
 * Ad slots for the SKIN_WATERBUBBLE source, each keyed by its constant name; unlike the other
 * placement enums here, it has no lookup by key.
 */
package mobi.zennora.adlibrary;

public enum SkinWaterbubblePlacement implements AdSlot {
    skin_waterbubble_clean("skin_waterbubble_clean"),
    skin_waterbubble_battery("skin_waterbubble_battery"),
    skin_waterbubble_gift("skin_waterbubble_gift");

    private String label;

    private SkinWaterbubblePlacement(String label) {
        this.label = label;
    }

    @Override
    public String getKey() {
        return label;
    }

    @Override
    public String getSource() {
        return "SKIN_WATERBUBBLE";
    }
}
