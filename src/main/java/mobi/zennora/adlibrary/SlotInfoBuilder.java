/*
 * Collects a slot and optional extras, then hands itself to SlotInfo, which copies the fields.
 */
package mobi.zennora.adlibrary;

import android.os.Bundle;

public class SlotInfoBuilder {
    Bundle extras;
    AdSlot placement;
    int priority;
    int sequence;

    public SlotInfoBuilder(AdSlot placement) {
        this.placement = placement;
    }

    public SlotInfoBuilder withExtras(Bundle extras) {
        this.extras = extras;
        return this;
    }

    /**
     * Each call makes a fresh SlotInfo from the current fields, so one builder can be reused.
     */
    public SlotInfo build() {
        return new SlotInfo(this);
    }
}
