/*
 * Posted by BoostWindow.show after a delay, this task sends a close analytics event for the
 * window's view type and ad state, then slides the window out.
 */
package swift.mobi.dotc.boostball.widget;

import com.fentalix.swift.common.library.component.AnalyticsManager;
import swift.mobi.dotc.boostball.c.Logger;

class AutoHideRunnable implements Runnable {

    AutoHideRunnable(BoostWindow boostWindow) {
        this.boostWindow = boostWindow;
    }

    private final BoostWindow boostWindow;

    @Override
    public void run() {
        Logger.logDebug("setLayoutGone");
        // Only view types 5 and 3 send an event, with suffix 1 when an ad was shown and 0
        // otherwise; any other type just hides.
        if (boostWindow.viewType == 5) {
            AnalyticsManager.getInstance(boostWindow.appContext).sendEvent("ClickClean_Window_Close_" + (boostWindow.adShown?"1":"0"), null, null);
        }else if (boostWindow.viewType == 3) {
            AnalyticsManager.getInstance(boostWindow.appContext).sendEvent("AutoClean_Window_Close_" + (boostWindow.adShown?"1":"0"), null, null);
        }
        boostWindow.hideWithAnimation();
    }
}
