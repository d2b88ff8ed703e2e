/*
 * Shows a welcome message with a close icon and a learn-more link. onCreate sets the layout,
 * enlarges and bolds a fixed phrase in the welcome string, and registers the dialog itself as the
 * click listener for both views. onClick then acts on the clicked view's id.
 */
package mobi.zennora.abc.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import mobi.zennora.abc.ui.activity.ExplanationActivity;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

public class WelcomeDialog extends AlertDialog implements View.OnClickListener
{
    private Context context;
    private TextView welcomeText;
    private ImageView closeIcon;
    private TextView learnMoreText;

    public WelcomeDialog(Context context)
    {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This dialog sets its layout with setContentView after super.onCreate, which replaces the
        // AlertDialog's own content.
        setContentView(R.layout.dialog_swiftwifi_welcome);
        welcomeText = (TextView) findViewById(R.id.iv_welcome);
        closeIcon = (ImageView) findViewById(R.id.iv_close);
        learnMoreText = (TextView) findViewById(R.id.learnmore);
        closeIcon.setOnClickListener(this);
        learnMoreText.setOnClickListener(this);

        String welcomeStr = getContext().getResources().getString(R.string.welcome_use);
        SpannableString welcomeSpan = new SpannableString(welcomeStr);
        // The contains check guards against indexOf returning -1 when a translation lacks the
        // phrase. For example, a phrase at index 11 with length 10 spans indices 11 to 21 and is
        // shown 1.3 times larger and in bold.
        if(welcomeStr.contains("Swift WiFi")) {
            welcomeSpan.setSpan(new RelativeSizeSpan(1.3f), welcomeStr.indexOf("Swift WiFi"), welcomeStr.indexOf("Swift WiFi") + "Swift WiFi".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            welcomeSpan.setSpan(new StyleSpan(Typeface.BOLD), welcomeStr.indexOf("Swift WiFi"), welcomeStr.indexOf("Swift WiFi") + "Swift WiFi".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        welcomeText.setText(welcomeSpan);
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent();
        switch (v.getId())
        {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.learnmore:
                // Opens the explanation screen, logs the click and then dismisses; clicks on any
                // other id do nothing.
                intent.setClass(context, ExplanationActivity.class);
                context.startActivity(intent);
                ToolBoxAnalytics.sendUiEvent("UserLearnMoreDialogClick", null, null);
                dismiss();
                break;
        }
    }

}
