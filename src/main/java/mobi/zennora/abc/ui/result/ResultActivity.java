/*
 * Shows a scan result screen. launchResultPage checks which kind of result text it got, stores
 * display strings in the ResultInfoRegistry singleton and decides whether the result merits a
 * share prompt. It then starts this activity with the title, subtitle, source function and that
 * flag as extras. onCreate passes the extras into a ResultFragment that fills the content area.
 * onResume may then show share dialogs, gated by the static PromptDialogs.sharingEnabled flag.
 * While the activity exists it is registered on the default EventBus, and a WifiBeanD event posts
 * a Facebook link share.
 */
package mobi.zennora.abc.ui.result;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.share.model.ShareLinkContent;

import mobi.rendalia.account.facebook.FacebookHelper;
import mobi.zennora.abc.a.WifiBeanD;
import mobi.zennora.abc.share.PromptDialogs;
import mobi.zennora.abc.ui.lifecycle.AnalyticsActivity;
import mobi.zennora.abc.ui.result.summary.AverageSpeedResultText;
import mobi.zennora.abc.ui.result.summary.FullResultText;
import mobi.zennora.abc.ui.result.summary.ResultTextProvider;
import mobi.zennora.abc.ui.result.summary.SafetyResultText;
import mobi.zennora.abc.ui.result.summary.SignalStabilizeResultText;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.analytics.AppsFlyerTracker;
import mobi.zennora.toolboxlibrary.config.AppConfigManager;
import mobi.zennora.toolboxlibrary.config.jsonbean.Types;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;
import mobi.zennora.toolboxlibrary.util.GooglePlayLauncher;
import de.greenrobot.event.EventBus;

public class ResultActivity extends AnalyticsActivity {

    /**
     * Created in onCreate and kept so that onNewIntent can forward later intents to it.
     */
    ResultFragment resultFragment = null;
    FacebookHelper shareHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the activity is started without these extras, the null values are passed to the
        // fragment unchanged.
        String title = null;
        String subtitle = null;
        Types.WifiFunctions from = null;

        Intent i = getIntent();
        if (i != null) {
            title = i.getStringExtra("result_page_title");
            subtitle = i.getStringExtra("result_page_subtitle");
            from = (Types.WifiFunctions) i.getSerializableExtra("result_page_from");
        }

        Bundle args = new Bundle();
        args.putString("result_page_title", title);
        args.putString("result_page_subtitle", subtitle);
        args.putSerializable("result_page_from", from);
        resultFragment = new ResultFragment();
        resultFragment.setArguments(args);
        // Replacing android.R.id.content puts the fragment straight into the window's content
        // view, so no layout is inflated here.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(android.R.id.content, resultFragment)
                .commit();

        AppsFlyerTracker.trackResultEvent(this);

        // Pairs with the unregister in onDestroy. The handler is onEventMainThread, which this
        // EventBus naming convention delivers on the main thread.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Returns false, and starts nothing, for any result text that is not one of the four handled
     * kinds. The share thresholds differ per kind.
     */
    public static boolean launchResultPage(Activity activity, ResultTextProvider resultText) {
        String title = resultText.getTitle(activity);
        String subtitle = resultText.getSummary(activity);
        Types.WifiFunctions name = null;
        boolean needShare = false;
        if (resultText instanceof FullResultText) {
            FullResultText full = (FullResultText) resultText;
            // The registry is a process-wide singleton, so any field a branch does not set keeps
            // its value from an earlier result.
            ResultInfoRegistry.getInstance().setTitle("" + full.getScore() + "%");
            ResultInfoRegistry.getInstance().setShareTitle("" + full.getBoostedSignalText(activity.getApplicationContext()) + "%");
            ResultInfoRegistry.getInstance().setSubtitle("" + full.getRange() + "KB/s");
            // Any one condition is enough. Example: a range of 250 sets needShare even when the
            // score is below 100.
            needShare = full.getRange() > 200 || full.getSignalBoost() > 8 || full.getScore() == 100;
            name = Types.WifiFunctions.CHECK_ALL;
            ToolBoxAnalytics.sendEventWithValue("CheckAllResult", title, null);
        } else if (resultText instanceof SafetyResultText) {
            ResultInfoRegistry.getInstance().setTitle(((SafetyResultText) resultText).getScore() + "%");
            needShare = ((SafetyResultText) resultText).getScore() == 100;
            name = Types.WifiFunctions.SAFTY_CHECK;
            ToolBoxAnalytics.sendEventWithValue("CheckSafetyResult", title, null);
        } else if (resultText instanceof SignalStabilizeResultText) {
            ResultInfoRegistry.getInstance().setShareTitle(((SignalStabilizeResultText) resultText).getBoostedSignalText(activity.getApplicationContext()) + "%");
            needShare = ((SignalStabilizeResultText) resultText).getBoostPercent() > 8;
            name = Types.WifiFunctions.SIGNAL_BOOST;
            ToolBoxAnalytics.sendEventWithValue("CheckSignalResult", title, null);
        } else if (resultText instanceof AverageSpeedResultText) {
            ResultInfoRegistry.getInstance().setSubtitle("" + ((AverageSpeedResultText) resultText).getSpeed() + "KB/s");
            needShare = ((AverageSpeedResultText) resultText).getSpeed() > 200;
            name = Types.WifiFunctions.SPEED_TEST;
            ToolBoxAnalytics.sendEventWithValue("CheckSpeedResult", title, null);
        } else {
            return false;
        }
        Intent intent = new Intent(activity, ResultActivity.class);
        intent.putExtra("result_page_title", title);
        intent.putExtra("result_page_subtitle", subtitle);
        intent.putExtra("result_page_from", name);
        intent.putExtra("result_page_need_share", needShare);
        // onResume checks this flag and then clears it, so later resumes skip the prompts until it
        // is set again.
        PromptDialogs.sharingEnabled = true;
        activity.startActivity(intent);
        // Called right after startActivity so that the fade animations apply to this transition.
        activity.overridePendingTransition(R.anim.result_page_fadein, R.anim.result_page_fadeout);

        return true;
    }


    /**
     * Creates the helper on the first event and reuses it afterwards. The link shows the dialog
     * image URL from the app config and points to the app's store page.
     */
    public void onEventMainThread(WifiBeanD event) {
        if (shareHelper == null) {
            shareHelper = new FacebookHelper(this);
        }
        String picUrl = AppConfigManager.getAppConfig(this).getCdnUrl().getDialogShareImage();
        String shareTitle = getString(R.string.dialog_shared_content);
        String url = GooglePlayLauncher.getStoreUrl(this);
        ShareLinkContent sharelink = new ShareLinkContent.Builder()
                .setContentTitle(shareTitle)
                .setImageUrl(Uri.parse(picUrl))
                .setContentUrl(Uri.parse(url))
                .build();
        shareHelper.share(sharelink, null);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent in the following onResume read the new extras, including the
        // share flag.
        setIntent(intent);
        resultFragment.handleNewIntent(intent);
    }

    @Override
    public AssetManager getAssets() {
        return super.getAssets();
    }

    @Override
    public Resources getResources() {
        return super.getResources();
    }

    @Override
    protected void onStart() {
        super.onStart();
        ToolBoxAnalytics.sendUiEvent("EnterActivityResult", null, null);
    }

    @Override
    protected void onResume() {
        // The "c" prompt needs both the need-share extra and trigger B, while the "b" prompt needs
        // only trigger A. Both can therefore be requested on the same resume.
        Intent i = getIntent();
        if (i != null && PromptDialogs.sharingEnabled) {
            if (i.getBooleanExtra("result_page_need_share", false)
                    && PromptDialogs.checkTriggerB(getApplicationContext())) {
                PromptDialogs.showShareDialog(this, false, "c");
            }
        }

        if (PromptDialogs.sharingEnabled && PromptDialogs.checkTriggerA(getApplicationContext())) {
            PromptDialogs.showShareDialog(this, false, "b");
        }
        // Cleared before super.onResume, so each arming of the flag yields at most one round of
        // prompts.
        PromptDialogs.sharingEnabled = false;
        super.onResume();
    }
}
