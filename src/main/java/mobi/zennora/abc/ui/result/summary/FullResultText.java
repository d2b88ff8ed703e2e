/*
 * Gives the text for the combined result: a title chosen by score and a summary that reports the
 * boosted signal and what the speed range allows. getSummary and getBoostedSignalText each read
 * the live boost from SignalBooster and the connected access point's RSSI, store that boost in
 * signalBoost, and cap signal plus boost at 100 percent. getSignalBoost therefore returns the
 * constructor value only until one of them has run.
 */
package mobi.zennora.abc.ui.result.summary;

import android.content.Context;

import java.util.List;

import mobi.zennora.app.MyApp;
import mobi.zennora.abc.bll.helper.signal.SignalBooster;
import mobi.zennora.deluxe.R;
import mobi.zennora.wifilibrary.util.WifiUtils;

/**
 * Builds the text for result title and summary
 * 
 */
public class FullResultText implements ResultTextProvider {

	private int score;
    private int signalBoost;
    private List<SecurityThreat> threats;
    private int range;

    public FullResultText(List<SecurityThreat> threats, int score, int signalBoost, int range) {
        this.score = score;
        this.signalBoost = signalBoost;
        this.threats = threats;
        this.range = range;
    }

    @Override
    public String getTitle(Context context) {
        String result = "";
        // A score of 100 gives thoroughly_optimized, 60 to 99 gives be_cautious_of_risks and below
        // 60 gives recommend_disconnect; a score above 100 matches no branch and yields an empty
        // title.
        if(score == 100) {
            result = MyApp.getAppContext().getString(R.string.thoroughly_optimized);
        }
        else if(score >= 60 && score < 100) {
            result = MyApp.getAppContext().getString(R.string.be_cautious_of_risks);
        }
        else if(score < 60) {
            result = MyApp.getAppContext().getString(R.string.recommend_disconnect);
        }
        return result;
    }

    @Override
    public String getSummary(Context context) {
        StringBuilder threatText = new StringBuilder();
        SignalBooster sbooster = new SignalBooster(context.getApplicationContext());
        
        // Replaces the boost given to the constructor with the current strength, which later
        // getSignalBoost calls return.
        signalBoost = sbooster.getCurrentStrength();
        
        // The threat text is collected but is not part of the returned summary
        if(threats != null) {
            for(SecurityThreat tmp : threats) {
                if(tmp == SecurityThreat.ARP_INTRUSION) {
                    threatText.append(MyApp.getAppContext().getString(R.string.arp_intrusion)).append("\n");
                }
                else if(tmp == SecurityThreat.DNS_HIJACK) {
                    threatText.append(MyApp.getAppContext().getString(R.string.dns_hijack)).append("\n");
                }
                else if(tmp == SecurityThreat.NO_ENCRYPTION) {
                    threatText.append(MyApp.getAppContext().getString(R.string.no_encryption)).append("\n");
                }
            }
        }

        // The RSSI of the connected access point, turned into a percent by
        // WifiUtils.getSignalPercent.
        int currentPercent = WifiUtils.getSignalPercent(((MyApp)context.getApplicationContext()).getWifiMonitor().getConnectedAccessPoint().getRssi());
        
        // Caps the sum at 100: a current 85 with a boost of 20 gives 105, which is stored as 100.
        int signalPercent = (currentPercent + signalBoost) > 100 ? 100 : (currentPercent + signalBoost) ;

        // At the cap the text is formatted with the percent and range; below it the text uses the
        // boost and range instead. For example, a current 60 with a boost of 10 gives 70, so the
        // boost of 10 is shown.
        String signalFormat = signalPercent == 100 ? String.format(MyApp.getAppContext().getString(R.string.signal_boosted_rest_assured_signal), signalPercent, range):
            String.format(MyApp.getAppContext().getString(R.string.signal_boosted_rest_assured), signalBoost, range);
        
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(signalFormat);

        // Range bands are 1 to 19 for chat, 20 to 150 for web browsing and above 150 for video; a
        // range of 0 or below adds no line, leaving only the signal text.
        if(range < 20 && range > 0) {
            stringBuilder.append(MyApp.getAppContext().getString(R.string.can_use_chat_app)).append("\n");
        }
        else if(range >= 20 && range <= 150) {
            stringBuilder.append(MyApp.getAppContext().getString(R.string.can_browse_web_page)).append("\n");
        }
        else if(range > 150) {
            stringBuilder.append(MyApp.getAppContext().getString(R.string.can_watch_video)).append("\n");
        }

        return stringBuilder.toString();
    }

    /**
     *
     * Get boosted percent
     */
    public int getSignalBoost() {
        return signalBoost;
    }

    /**
     * Get speed of the result
     */
    public int getRange() {
        return range;
    }

    /**
     * Get score
     */
    public int getScore() {
        return score;
    }

    public String getBoostedSignalText(Context context) {
        SignalBooster sbooster = new SignalBooster(context.getApplicationContext());
        // Uses the same live read and cap as getSummary and returns the result as a decimal
        // string, for example 100 when the current percent is 95 and the boost is 10.
        signalBoost = sbooster.getCurrentStrength();

        int current = WifiUtils.getSignalPercent(((MyApp)context.getApplicationContext()).getWifiMonitor().getConnectedAccessPoint().getRssi());
        int ret = current + signalBoost;
        if (ret > 100) {
            ret = 100;
        }
        return "" + ret;
    }
}
