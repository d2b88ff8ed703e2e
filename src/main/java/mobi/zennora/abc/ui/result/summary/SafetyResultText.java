/*
 * Gives the text for a safety-check result: a title chosen by score and a summary that lists the
 * detected threats one per line, or a reassurance when the score is perfect.
 */
package mobi.zennora.abc.ui.result.summary;

import android.content.Context;

import java.util.List;

import mobi.zennora.app.MyApp;
import mobi.zennora.deluxe.R;

/**
 * Builds the text for result title and summary
 * 
 */
public class SafetyResultText implements ResultTextProvider {

    private int score;
    private List<SecurityThreat> threats;

    public SafetyResultText(List<SecurityThreat> threats, int score) {
        this.threats = threats;
        this.score = score;
    }

    @Override
    public String getTitle(Context context) {
        String result = "";
        // A score of 100 gives safty_check_passed, 60 to 99 gives be_cautious_of_risks and below
        // 60 gives recommend_disconnect; a score above 100 yields an empty title.
        if(score == 100) {
            result = MyApp.getAppContext().getString(R.string.safty_check_passed);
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
        StringBuilder stringBuilder = new StringBuilder();
        // Any score other than 100 lists threats, and a null or empty list gives an empty summary.
        // Each entry adds its own line, so a duplicate threat shows twice, and every line ends
        // with a newline, including the last.
        if(score != 100) {
            if(threats != null) {
                for(SecurityThreat tmp : threats) {
                    if(tmp == SecurityThreat.ARP_INTRUSION) {
                        stringBuilder.append(MyApp.getAppContext().getString(R.string.arp_intrusion)).append("\n");
                    }
                    else if(tmp == SecurityThreat.DNS_HIJACK) {
                        stringBuilder.append(MyApp.getAppContext().getString(R.string.dns_hijack)).append("\n");
                    }
                    else if(tmp == SecurityThreat.NO_ENCRYPTION) {
                        stringBuilder.append(MyApp.getAppContext().getString(R.string.no_encryption)).append("\n");
                    }
                }
            }
        }
        else {
            // A perfect score ignores the threat list entirely.
            stringBuilder.append(MyApp.getAppContext().getString(R.string.rest_assured));
        }

        return stringBuilder.toString();
    }

    /**
     * Get score
     */
    public int getScore() {
        return score;
    }
}
