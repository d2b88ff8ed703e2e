/*
 * Process-wide holder for result screen data. The first getInstance call reads three array
 * resources whose rows are string arrays and turns each row into a ResultDetails. The details go
 * into three maps keyed from 1. The registry also carries the title, share title and subtitle that
 * ResultActivity.launchResultPage sets before the result screen starts.
 */
package mobi.zennora.abc.ui.result;

import android.content.res.Resources;
import android.content.res.TypedArray;

import java.util.HashMap;

import mobi.zennora.abc.ui.result.summary.ResultDetails;
import mobi.zennora.deluxe.R;

import org.dragonboy.AppContext;

public class ResultInfoRegistry {

    /**
     * Row i of R.array.functions takes entry i, so this array needs at least as many entries as
     * that resource has rows.
     */
    private static int[] functionIcons = new int[] {
            R.drawable.ic_safty_check,
            R.drawable.ic_signal_strength,
            R.drawable.ic_wifi_acc,
            R.drawable.ic_five_star,
            R.drawable.ic_facebook_like,
            0,
            R.drawable.ic_wifi_hotspot_selector,
            R.drawable.ic_smart_wifi_selector,
            R.drawable.ic_facebook_share_selector,
            R.drawable.ic_invite_friend_selector,
            R.drawable.ic_share_wifi,
            R.drawable.ic_share_wifi,
            R.drawable.ic_share_wifi,
            R.drawable.ic_share_wifi
    };

    /**
     * Matched by index to the rows of R.array.switches.
     */
    private static int[] switchIcons = new int[] {
            R.drawable.ic_permission,
            R.drawable.ic_notification_switch,
            R.drawable.ic_notification_bar_switch,
            R.drawable.ic_enable_signal,
            R.drawable.ic_enable_ball
    };

    /**
     * Matched by index to the rows of R.array.operation.
     */
    private static int[] operationIcons = new int[] {
            R.drawable.file_transfer_icon_selector,
            R.drawable.ic_swift_keyboard_selector,
            R.drawable.flame_icon
    };


    private String title;
    private String shareTitle;
    private String subtitle;
    private static ResultInfoRegistry instance;
    /**
     * Creation is synchronized, so concurrent first calls build a single instance. Loading reads
     * resources through AppContext.get() on the calling thread.
     */
    public static synchronized ResultInfoRegistry getInstance() {
        if(instance == null) {
            instance = new ResultInfoRegistry();
        }
        return instance;
    }

    private ResultInfoRegistry() {
        loadItems();
    }

    /**
     * These are the registry's own maps, not copies.
     */
    public HashMap<Integer, ResultDetails> getFunctionItems() {
        return functionItems;
    }

    public HashMap<Integer, ResultDetails> getSwitchItems() {
        return switchItems;
    }

    public HashMap<Integer, ResultDetails> getOperationItems() {
        return operationItems;
    }

    private HashMap<Integer, ResultDetails> functionItems;
    private HashMap<Integer, ResultDetails> switchItems;
    private HashMap<Integer, ResultDetails> operationItems;

    private void loadItems() {
        functionItems = new HashMap<>();
        switchItems = new HashMap<>();
        operationItems = new HashMap<>();

        // The three typed arrays are recycled only after all three loops finish.
        Resources res = AppContext.get().getResources();
        TypedArray functionArray = res.obtainTypedArray(R.array.functions);
        TypedArray switchArray = res.obtainTypedArray(R.array.switches);
        TypedArray operationArray = res.obtainTypedArray(R.array.operation);

        for (int i = 0; i < functionArray.length(); i++) {
            // Each row is laid out as score, title, range, summary, detail. Score and range go
            // through Integer.valueOf, so non-numeric text throws NumberFormatException.
            CharSequence[] r = functionArray.getTextArray(i);
            ResultDetails details = new ResultDetails();
            details.setScore(Integer.valueOf(r[0].toString()));
            details.setTitle(r[1].toString());

            details.setRange(Integer.valueOf(r[2].toString()));

            details.setSummary(r[3].toString());
            details.setDetail(r[4].toString());
            // The row's icon resource from functionIcons is stored through setSignalBoost.
            details.setSignalBoost(functionIcons[i]);
            // Keys start at 1: row 0 becomes key 1.
            functionItems.put(i + 1, details);

        }


        // Same row layout and keys from 1 as the functions loop, with icons taken from
        // switchIcons.
        for (int i = 0; i < switchArray.length(); i++) {
            CharSequence[] r = switchArray.getTextArray(i);
            ResultDetails details = new ResultDetails();
            details.setScore(Integer.valueOf(r[0].toString()));
            details.setTitle(r[1].toString());

            details.setRange(Integer.valueOf(r[2].toString()));

            details.setSummary(r[3].toString());
            details.setDetail(r[4].toString());
            details.setSignalBoost(switchIcons[i]);
            switchItems.put(i + 1, details);

        }


        // Same row layout and keys from 1, with icons taken from operationIcons.
        for (int i = 0; i < operationArray.length(); i++) {
            CharSequence[] r = operationArray.getTextArray(i);
            ResultDetails details = new ResultDetails();
            details.setScore(Integer.valueOf(r[0].toString()));
            details.setTitle(r[1].toString());

            details.setRange(Integer.valueOf(r[2].toString()));

            details.setSummary(r[3].toString());
            details.setDetail(r[4].toString());
            details.setSignalBoost(operationIcons[i]);
            operationItems.put(i + 1, details);

        }
        functionArray.recycle();
        switchArray.recycle();
        operationArray.recycle();

    }

    public String getTitle() {
        return title;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Set from launchResultPage. Nothing here clears these values; they stay until overwritten.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setShareTitle(String title) {
        this.shareTitle = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

}
