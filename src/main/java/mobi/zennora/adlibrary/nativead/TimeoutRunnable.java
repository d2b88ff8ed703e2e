/*
 * Runs when an AdTimeout fires: it reports error -2 to the listener if the listener is still
 * reachable, then always logs the timeout as a Facebook native request with the owner's slot,
 * duration and placement.
 */
package mobi.zennora.adlibrary.nativead;

import mobi.zennora.adlibrary.util.AdNetwork;
import mobi.zennora.adlibrary.util.AdTracker;

class TimeoutRunnable implements Runnable {
    final AdTimeout owner;

    TimeoutRunnable(AdTimeout owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.listener != null && owner.listener.get() != null) {
            owner.listener.get().onError(-2);
        }

        AdTracker.logTimeout(owner.adRequest, owner.timeoutMillis, owner.placementId, AdNetwork.FACEBOOK_NATIVE);
    }
}
