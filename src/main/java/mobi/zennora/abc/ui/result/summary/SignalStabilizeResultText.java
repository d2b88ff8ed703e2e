/*
 * Gives the text for a signal-stabilize result: a fixed success title and a summary built from the
 * live signal. getSummary and getBoostedSignalText both read the current boost from SignalBooster,
 * store it in boostPercent, and add it to the connected access point's signal percent, capped at
 * 100.
 */
package mobi.zennora.abc.ui.result.summary;

import android.content.Context;

import mobi.zennora.app.MyApp;
import mobi.zennora.abc.bll.helper.signal.SignalBooster;
import mobi.zennora.deluxe.R;
import mobi.zennora.wifilibrary.util.WifiUtils;

/**
 * Builds the text for result title and summary
 * 
 */
public class SignalStabilizeResultText implements ResultTextProvider {

    private int boostPercent;

    public SignalStabilizeResultText(int boostPercent) {
        this.boostPercent = boostPercent;
    }

    @Override
    public String getTitle(Context context) {
        return MyApp.getAppContext().getString(R.string.signal_boost_succeed);
    }

    @Override
    public String getSummary(Context context) {
        SignalBooster sbooster = new SignalBooster(context.getApplicationContext());
        // Overwrites the constructor's value, so getBoostPercent afterwards returns this live
        // strength.
        boostPercent = sbooster.getCurrentStrength();

        int current = WifiUtils.getSignalPercent(((MyApp)context.getApplicationContext()).getWifiMonitor().getConnectedAccessPoint().getRssi());
        int percent = (current + boostPercent) > 100 ? 100 : (current + boostPercent) ;

        // At the cap or with no boost, the stabilize text shows the percent; otherwise the boost
        // itself is shown. For example, current 90 with boost 15 gives 100 and the stabilize text,
        // current 70 with boost 15 gives 85 and signal_boosted_by_percent with 15, and current 70
        // with boost 0 shows 70.
        return percent == 100 ? String.format(MyApp.getAppContext().getString(R.string.result_signal_stabilize), percent) :
            boostPercent == 0 ? String.format(MyApp.getAppContext().getString(R.string.result_signal_stabilize), percent) :
                    String.format(MyApp.getAppContext().getString(R.string.signal_boosted_by_percent), boostPercent);
    }

    public String getBoostedSignalText(Context context) {
        SignalBooster sbooster = new SignalBooster(context.getApplicationContext());
        boostPercent = sbooster.getCurrentStrength();

        int current = WifiUtils.getSignalPercent(((MyApp)context.getApplicationContext()).getWifiMonitor().getConnectedAccessPoint().getRssi());
        int ret = current + boostPercent;
        if (ret > 100) {
            ret = 100;
        }
        // Returns the capped percent as a decimal string, for example 85 for a current 70 with a
        // boost of 15.
        return "" + ret;
    }

    public int getBoostPercent() {
        return boostPercent;
    }
}
