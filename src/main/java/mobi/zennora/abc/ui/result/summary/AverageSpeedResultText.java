/*
 * Gives the text for an average-speed result: a title formatted with the speed and a summary
 * naming what that speed is enough for.
 */
package mobi.zennora.abc.ui.result.summary;

import android.content.Context;

import mobi.zennora.app.MyApp;
import mobi.zennora.deluxe.R;

/**
 * Builds the text for result title and summary
 * 
 */
public class AverageSpeedResultText implements ResultTextProvider {

    private int speed;
    public AverageSpeedResultText(int speed) {
        this.speed = speed;
    }

    @Override
    public String getTitle(Context context) {
        return String.format(MyApp.getAppContext().getString(R.string.average_speed), speed);
    }

    @Override
    public String getSummary(Context context) {
        // Reads strings through MyApp.getAppContext() and ignores the context passed in. The bands
        // are 0 or below, 1 to 19, 20 to 150 and above 150, so 150 picks can_browse_web_page and
        // 151 picks can_watch_video.
        return speed <= 0 ? MyApp.getAppContext().getString(R.string.can_do_nothing) :
            speed < 20 ? MyApp.getAppContext().getString(R.string.can_use_chat_app) :
                speed >= 20 && speed <= 150 ? MyApp.getAppContext().getString(R.string.can_browse_web_page) :
                    MyApp.getAppContext().getString(R.string.can_watch_video);
    }

    /**
     * Get speed
     */
    public int getSpeed() {
        return speed;
    }
}
