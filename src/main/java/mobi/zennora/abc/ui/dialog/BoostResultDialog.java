/*
 * Shows the result of a signal boost in a custom dialog and lets the user post it as a Facebook
 * link share. The constructor stores the boost and the sum of signal and boost. onCreate inflates
 * the layout, and bindViews then picks a label, a headline number and a randomly drawn finish
 * percentage from that total before wiring the two buttons. share reuses that percentage, so its
 * text only matches the dialog after onCreate has run. The share outcome goes to
 * ShareResultCallback.
 */
package mobi.zennora.abc.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

import java.text.DecimalFormat;

import mobi.rendalia.account.facebook.FacebookHelper;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.config.AppConfigManager;
import mobi.zennora.toolboxlibrary.util.GooglePlayLauncher;

public class BoostResultDialog extends AlertDialog
{
    /**
     * Package-private so ShareResultCallback can show toasts and finish the activity through it.
     */
    Context context;
    private View contentView;
    private TextView signalNumberText;
    private TextView optimizedText;
    private TextView defeatText;
    private Button shareButton;
    private Button cancelButton;
    private SpannableStringBuilder spannedText;
    /**
     * Bound to this dialog so that a share outcome can dismiss it and finish its activity.
     */
    private FacebookCallback<Sharer.Result> shareCallback = new ShareResultCallback(this);
    private int boost;
    /**
     * Signal plus boost, fixed at construction; it selects both the headline label and the
     * percentage band.
     */
    private int total;
    /**
     * Drawn once in bindViews and read again by share; it stays 0.0 until onCreate has run.
     */
    private double finishPercent;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        contentView = getLayoutInflater().inflate(R.layout.dialog_shared_signal, null);
        // setView must come before super.onCreate, because AlertDialog installs its content during
        // onCreate.
        setView(contentView);
        setInverseBackgroundForced(true);
        bindViews();
        super.onCreate(savedInstanceState);
    }

    private void bindViews()
    {
        // signal number
        optimizedText = (TextView) contentView.findViewById(R.id.tvSignalOptimized);
        signalNumberText = (TextView) contentView.findViewById(R.id.tvSignalNumber);
        signalNumberText.setText("+" + boost + "%");

        // At 100 or more the headline shows a flat 100% instead of +boost; for example, signal 95
        // and boost 10 give a total of 105, which shows "100%".
        if (total >= 100)
        {
            optimizedText.setText(R.string.lbl_boost_more);
            signalNumberText.setText("100%");
        }
        else if(total < 50)
        {
            optimizedText.setText(R.string.lbl_boost_little);
            signalNumberText.setText("+" + boost + "%");
        }
        else
        {
            optimizedText.setText(R.string.shared_signal_title);
            signalNumberText.setText("+" + boost + "%");
        }

        // defeat statement
        defeatText = (TextView) contentView.findViewById(R.id.tvSignalDefeat);

        // Randomly picks the shown finishPercent within a range that depends on the total signal strength
        if(total <= 40)
        {
            // Each band adds Math.random() times 10, a value in [0, 10), to its base. Total 30
            // gives [40, 50) and total 50 gives [48, 58), so neighbouring bands overlap.
            finishPercent = 40 + Math.random() * 10;

        }else if(total <=50)
        {
            finishPercent = 48 + Math.random() * 10;

        }else if(total <=60)
        {
            finishPercent = 56 + Math.random() * 10;

        }else if(total <=70)
        {
            finishPercent = 64 + Math.random() * 10;

        }else if(total <=80)
        {
            finishPercent = 72 + Math.random() * 10;

        }else if(total <=90)
        {
            finishPercent = 80 + Math.random() * 10;

        }else if(total <=99)
        {
            finishPercent = 89 + Math.random() * 10;

        }else
        {
            // Above 99 the value is fixed rather than random.
            finishPercent = 99.99;
        }

        // Keeps at most two decimals and drops trailing zeros, so 63.456 becomes "63.46" and 48.0
        // becomes "48".
        String finishPercent2 = new DecimalFormat("0.##").format(finishPercent);

        // Here we should handle with 3 conditions.
        if(finishPercent < 50)
        {
            // The thresholds 50 and 90 pick one of three templates; 63.46, for example, takes the
            // second.
            defeatText.setText(String.format(context.getString(R.string.shared_signal_finish_1), String.valueOf(finishPercent2)));
        }
        else if(finishPercent < 90)
        {
            defeatText.setText(String.format(context.getString(R.string.shared_signal_finish_2), String.valueOf(finishPercent2)));
        }
        else
        {
            defeatText.setText(String.format(context.getString(R.string.shared_signal_finish_3), String.valueOf(finishPercent2)));
        }

        spannedText = new SpannableStringBuilder(defeatText.getText());
        // Highlights the text from the first occurrence of the formatted number up to and
        // including the first '%' (hence end + 1), colouring it and making it bold.
        int start = defeatText.getText().toString().indexOf(String.valueOf(finishPercent2));
        int end = (defeatText.getText().toString()).indexOf("%");
        spannedText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.greendrak)), start, end + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannedText.setSpan(new StyleSpan(Typeface.BOLD), start, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        defeatText.setText(spannedText);

        // share button
        shareButton = (Button) contentView.findViewById(R.id.btnShared);
        shareButton.setOnClickListener(new ShareButtonListener(this));

        // cancel button
        cancelButton = (Button) contentView.findViewById(R.id.btnCancel);
        cancelButton.setOnClickListener(new CancelButtonListener(this));
    }

    /**
     * boost is shown as given, while total adds it to signal; for example, signal 40 and boost 12
     * give a total of 52.
     */
    public BoostResultDialog(Context context, int boost, int signal)
    {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.boost = boost;
        total = signal + boost;
    }

    final void share()
    {
        // Formats the stored finishPercent again so the posted title carries the same number as
        // the dialog text.
        String finishPercent2 = new DecimalFormat("0.##").format(finishPercent);

        // Here we should handle with 3 conditions.
        String externalText;
        if(finishPercent < 50)
        {
            externalText = String.format(context.getString(R.string.shared_signal_external_1), String.valueOf(finishPercent2));
        }
        else if(finishPercent < 90)
        {
            externalText = String.format(context.getString(R.string.shared_signal_external_2), String.valueOf(finishPercent2));
        }
        else
        {
            externalText = String.format(context.getString(R.string.shared_signal_external_3), String.valueOf(finishPercent2));
        }

        String shareUrl = GooglePlayLauncher.getStoreUrl(context);
        // The cast requires the dialog to have been built with an Activity context.
        FacebookHelper helper = new FacebookHelper((Activity)context);
        ShareLinkContent shareContent;

        // The preview image URL comes from remote app config, and the link points to the app's
        // store page.
        String signalShareImage = AppConfigManager.getAppConfig(context).getCdnUrl().getSignalShareImage();

        shareContent  = new ShareLinkContent.Builder().setContentTitle(externalText)
                .setImageUrl(Uri.parse(signalShareImage)).setContentUrl(Uri.parse(shareUrl)).build();

        // Success, cancel and error are reported to shareCallback rather than returned here.
        helper.share(shareContent, shareCallback);

    }

}
