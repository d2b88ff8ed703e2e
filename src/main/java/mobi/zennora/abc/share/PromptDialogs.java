/*
 * Chooses which share prompt to show and keeps the counters that decide when prompting is due.
 * showShareDialog uses the static dialogShowing flag so only one prompt is up at a time. It tries
 * dialog one, then the SocialShareDialog, then dialog three, each guarded by its own shouldShow,
 * and the first one shown wins. That dialog's cancel listener later clears the flag. The trigger
 * counters and the first-entry flag live in preferences, so they survive restarts.
 */
package mobi.zennora.abc.share;

import android.app.Activity;
import android.content.Context;

import mobi.zennora.abc.ui.dialog.PromptDialogOne;
import mobi.zennora.abc.ui.dialog.PromptDialogThree;
import mobi.zennora.abc.ui.dialog.SocialShareDialog;

import org.dragonboy.util.PrefUtil;
import mobi.zennora.toolboxlibrary.config.AppConfigManager;
import org.dragonboy.AppContext;

public class PromptDialogs {
    
    public static boolean sharingEnabled = false;
    /**
     * Package-private so the three cancel listeners can reset it; being static, it is shared by
     * every caller.
     */
    static boolean dialogShowing = false;
    

    // Tries each prompt dialog in turn; if none is shown, the activity is finished when requested.
    public static void showShareDialog(Context context, boolean needFinishTheAct, String source) {
        if(dialogShowing) { // 已经弹了 不再弹一次
            return;
        } else {
            dialogShowing = true; // the flag will be reset by the cancel listner
        }
        
        boolean r = PromptDialogs.showPromptDialogOne(context, needFinishTheAct, source);
        if (!r) {
            r = PromptDialogs.showPromptDialogTwo(context, needFinishTheAct, source);
        }
        
        // When no dialog was shown the flag must be cleared here, since no cancel listener will
        // ever run and every later call would return early.
        if (!r && !PromptDialogs.showPromptDialogThree(context, needFinishTheAct, source)) {
            dialogShowing = false;
            if (needFinishTheAct) {
                ((Activity) context).finish();
            }
        }
    }
    
    /**
     * Each call adds one to a stored counter and returns true on every Nth call, where N comes
     * from the config. For example, with N = 5, calls 1 to 4 return false and calls 5 and 10
     * return true. An N of zero makes the modulo throw ArithmeticException.
     */
    public static boolean checkTriggerA(Context context){
        // 达到哪个阀值出现Dialog
        long intenval = PrefUtil.getLong(context, "wifi_social_share_trigger_a", 0L);
        intenval++;
        PrefUtil.putLong(context, "wifi_social_share_trigger_a", intenval);
        // The config is read through the global AppContext, not the context passed in.
        return (intenval % AppConfigManager.getAppConfig(AppContext.getContext()).getInterval().getWifiShareTriggerAIntevalCount() == 0);
    }
    
    /**
     * Returns true exactly once; the stored flag then stays false until the preferences are
     * cleared.
     */
    public static boolean checkFirstEnterStore(Context context){
        boolean firstEnter = PrefUtil.getBoolean(context, "wifi_is_first_enter_store", true);
        if(firstEnter == true) {
            PrefUtil.putBoolean(context, "wifi_is_first_enter_store", false);
            return true;
        }
        return false;
    }
    
    /**
     * Resetting to 0 restarts the cycle, so the Nth call from now fires next.
     */
    public static void resetTriggerA(Context context){
        PrefUtil.putLong(context, "wifi_social_share_trigger_a", 0L);
    }
    
    public static void resetTriggerB(Context context){
        PrefUtil.putLong(context, "wifi_social_share_trigger_b", 0L);
    }
    
    /**
     * Mirrors checkTriggerA, with its own preference key and its own interval count.
     */
    public static boolean checkTriggerB(Context context){
        // 达到哪个阀值出现Dialog
        long intenval =   PrefUtil.getLong(context, "wifi_social_share_trigger_b", 0L);
        intenval++;
        PrefUtil.putLong(context, "wifi_social_share_trigger_b", intenval);
        
        return (intenval % AppConfigManager.getAppConfig(AppContext.getContext()).getInterval().getWifiShareTriggerBIntevalCount() == 0);
    }
    
    public static boolean showPromptDialogTwo(Context context, boolean needFinishTheAct, String source) {
        boolean show = false;
        if (SocialShareDialog.shouldShow(context)) {
            SocialShareDialog pd = new SocialShareDialog(context);
            pd.setOnCancelListener(new PromptDialogTwoCancelListener(needFinishTheAct, context));
            pd.show();
            // Turning cancelling off after show means Back and outside taps do not dismiss, so the
            // cancel listener runs only when the dialog cancels itself.
            pd.setCancelable(false);
            pd.setSource(source);
            
            
            show = true;
        }

        return show;
    }
    
    public static boolean showPromptDialogOne(Context context, boolean needFinishTheAct, String source) {
        boolean show = false;
        
        if(PromptDialogOne.shouldShow(context)) {
            PromptDialogOne pd = new PromptDialogOne(context);
            pd.setOnCancelListener(new PromptDialogOneCancelListener(needFinishTheAct, context));
            pd.show();
            pd.setCancelable(false);
            pd.setSource(source);
            show = true;
        }
        return show;
    }
    
    public static boolean showPromptDialogThree(Context context, boolean needFinishTheAct, String source) {
        boolean show = false;
        if (PromptDialogThree.shouldShow(context)) {
            PromptDialogThree pd = new PromptDialogThree(context);
            pd.setOnCancelListener(new PromptDialogThreeCancelListener(needFinishTheAct, context));
            pd.show();
            pd.setCancelable(false);
            pd.setSource(source);

            show = true;
        }
        return show;
    }
}
