// Stands in for the InMobi SDK 5.x com.inmobi.ads.InMobiAdRequestStatus (not served in a fitting version).
package com.inmobi.ads;

public class InMobiAdRequestStatus {
    private final String message;

    InMobiAdRequestStatus(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
