/*
 * Ad slots for the SKIN source, each keyed by a label equal to its constant name;
 * AdPreloadingService uses skin_clean.
 */
package mobi.zennora.adlibrary;

public enum SkinPlacement implements AdSlot {

    skin_clean("skin_clean"),
    skin_battery("skin_battery"),
    skin_gift("skin_gift");
    private String label;

    private SkinPlacement(String label) {
        this.label = label;
    }

    @Override
    public String getKey() {
        return label;
    }

    @Override
    public String getSource() {
        return "SKIN";
    }

    /**
     * Linear scan over values(); returns null when no key matches, including for a null argument.
     */
    public static AdSlot fromName(String adSlot) {
        for (SkinPlacement placement : SkinPlacement.values())
            if (placement.getKey().equals(adSlot))
                return placement;

        return null;

    }
}
