package mobi.zennora.abc.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;
import mobi.zennora.toolboxlibrary.config.AppConfigManager;

import org.dragonboy.AppContext;
import org.dragonboy.util.PrefUtil;

/**
 * Asks the user to tell friends about the app; Share opens the system share sheet with the app's store
 * link. It is offered again only after the configured interval, and never once the user shared.
 */
public class SocialShareDialog extends AlertDialog {
    static final String keyShared = "social_share_dialog_shared";
    private static final String keyLastShowTime = "social_share_dialog_last_show_time";

    final Context context;
    String source;

    public SocialShareDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public static boolean shouldShow(Context context) {
        if (PrefUtil.getBoolean(context, keyShared, false)) {
            return false;
        }
        long lastShowTime = PrefUtil.getLong(context, keyLastShowTime, 0L);
        return System.currentTimeMillis() - lastShowTime
                >= AppConfigManager.getAppConfig(AppContext.get()).getInterval().getWifiShareTriggerTimeIntevalMillisecond();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitle(R.string.social_share_title);
        setMessage(context.getString(R.string.social_share_message));
        setButton(BUTTON_POSITIVE, context.getString(R.string.share), new SocialShareClickListener(this));
        setButton(BUTTON_NEGATIVE, context.getString(R.string.cancel), new SocialShareClickListener(this));
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        super.show();
        PrefUtil.putLong(getContext(), keyLastShowTime, System.currentTimeMillis());
    }

    /** Opens the share sheet with the app's store link and remembers that the user shared. */
    final void share() {
        String link = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.social_share_text, link));
        Intent chooser = Intent.createChooser(intent, context.getString(R.string.social_share_title));
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
        PrefUtil.putBoolean(context, keyShared, true);
        ToolBoxAnalytics.sendUiEvent("SocialShareDialogShare", source, null);
    }

    static class SocialShareClickListener implements DialogInterface.OnClickListener {
        final SocialShareDialog dialog;

        SocialShareClickListener(SocialShareDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(DialogInterface d, int which) {
            if (which == BUTTON_POSITIVE) {
                dialog.share();
                dialog.dismiss();
            } else {
                dialog.cancel();
            }
        }
    }
}
