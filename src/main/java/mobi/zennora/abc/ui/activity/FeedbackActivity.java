/*
 * Feedback form with a content field, an optional email field and a publish button. Clicking
 * publish checks the content, then the email, and only then builds a SystemProtocol.Feedback. It
 * sends that through an AppBizHandler built on the Application, with the outcome going to a
 * FeedbackCallback created with this activity. Up in the action bar finishes the screen.
 */
package mobi.zennora.abc.ui.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import hugo.weaving.DebugLog;

import mobi.zennora.abc.ui.lifecycle.AnalyticsActivity;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.appbiz.AppBizHandler;
import mobi.zennora.toolboxlibrary.dal.jsonbean.SystemProtocol;

import org.dragonboy.utils.EmailUtils;
import org.dragonboy.util.ToastUtils;

public class FeedbackActivity extends AnalyticsActivity implements View.OnClickListener {
    public static final String TAG = FeedbackActivity.class.getSimpleName();
    private AppBizHandler feedbackManager;
    private EditText contentEdit;
    private EditText emailEdit;
    private Button publishButton;


    @Override
    @DebugLog
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        setupActionBar();
        feedbackManager = new AppBizHandler(this.getApplication());
        initViews();
    }

    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.icon_back);
        }
    }

    private void initViews() {
        contentEdit = (EditText) findViewById(R.id.etFeedbackContent);
        emailEdit = (EditText) findViewById(R.id.etFeedbackEmail);
        publishButton = (Button) findViewById(R.id.btFeedbackPublish);

        publishButton.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btFeedbackPublish:
                // The text is not trimmed, so content made only of spaces counts as non-empty and
                // is sent as typed.
                String content = contentEdit.getText().toString();
                String email = emailEdit.getText().toString();

                // Empty content is reported first. The email is optional: an empty email passes,
                // and a non-empty one must satisfy EmailUtils.isValidEmail. For example, "Great
                // app" with no email is sent, while "Great app" with "abc" shows the invalid-email
                // toast.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast(this, R.string.lbl_feedback_no_empty);

                } else if (!TextUtils.isEmpty(email) && !EmailUtils.isValidEmail(email)) {
                    ToastUtils.showToast(this, R.string.lbl_feedback_not_email);

                } else {
                    SystemProtocol.Feedback feedback = new SystemProtocol.Feedback();
                    feedback.content = content;
                    feedback.email = email;
                    // Nothing here disables the button, so every valid click calls sendFeedback
                    // again with a new callback.
                    feedbackManager.sendFeedback(feedback, new FeedbackCallback(this));
                }
                break;

            default:
                break;
        }
    }


}
