/*
 * Fetches the final percentage off the main thread from the callback registered with
 * BoostBallManager. Back on the main thread, it drives the window's ball and both counters to that
 * value. A missing provider, a null or zero result, or a released window skips the animation.
 */
package swift.mobi.dotc.boostball.widget;

import android.os.AsyncTask;
import swift.mobi.dotc.boostball.BoostBallColorProvider;
import swift.mobi.dotc.boostball.BoostBallManager;
import swift.mobi.dotc.boostball.c.Logger;

class MemoryLoadTask extends AsyncTask{

    MemoryLoadTask(BoostWindow boostWindow) {
        this.boostWindow = boostWindow;
    }

    private final BoostWindow boostWindow;

    @Override
    protected Object doInBackground(Object[] params) {
        return queryMemoryPercent((String[])params);
    }

    @Override
    protected void onPostExecute(Object result) {
        applyMemoryResult((Integer)result);
    }

    @Override
    protected void onPreExecute() {
    }

    protected Integer queryMemoryPercent(String... paths) {

        BoostBallColorProvider provider = BoostBallManager.getCallback();
        if (provider == null) return null;
        // The provider's getColor value is the number the window treats as the percentage.
        return provider.getColor();
    }


    protected void applyMemoryResult(Integer percent) {
        Logger.logDebug("memory onPostExecute");
        if (percent != null && percent != 0 && boostWindow.ballController != null) {
            try {
                // Values above 100 are clamped, so 130 animates to 100; negative values pass
                // through unchanged.
                if (percent > 100) {
                    percent = 100;
                }
                boostWindow.ballController.animateTo(percent);
                boostWindow.ballController.startAnimation();
                boostWindow.animateNumbers(percent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
