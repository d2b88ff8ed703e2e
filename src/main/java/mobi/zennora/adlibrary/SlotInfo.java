/*
 * Serializable value object for one ad slot request. A SlotInfoBuilder supplies its fields, copied
 * through the package-private constructor, and getters expose them read-only.
 */
package mobi.zennora.adlibrary;

import android.os.Bundle;

import java.io.Serializable;

public class SlotInfo implements Serializable {
    private AdSlot placement;
    private Bundle extras;
    private int priority = 0;
    private int sequence = 0;


    SlotInfo(SlotInfoBuilder builder) {
        this.placement = builder.placement;
        this.extras = builder.extras;
        this.priority = builder.sequence;
        this.sequence = builder.priority;
    }

    public AdSlot getPlacement() {
        return placement;
    }

    public Bundle getExtras() {
        return extras;
    }

    public int getPriority() {
        return priority;
    }

    public int getSequence() {
        return sequence;
    }

    @Override
    public String toString() {
        // Reads the placement's key, so a SlotInfo built with a null placement throws
        // NullPointerException here.
        return "SlotInfo: placement: " + placement.getKey();
    }
}
