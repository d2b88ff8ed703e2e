/*
 * Help dialog whose whole content comes from one layout; tapping its tv_ok text view closes it
 * through ComplainDismissListener.
 */
package mobi.zennora.abc.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import mobi.zennora.deluxe.R;

/**
 *<strong>举报帮助对话框</strong><br>
 *自定义对话框，点击其中的textView关闭<br>
 */
public class ComplainHelpDialog extends AlertDialog {
    private TextView okView;
    private Context context;
    public ComplainHelpDialog(Context context) {
            super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, this layout replaces the AlertDialog's default content, and
        // tv_ok is looked up in it.
        setContentView(R.layout.dialog_complainhelp);
        okView = (TextView) findViewById(R.id.tv_ok);
        okView.setOnClickListener(new ComplainDismissListener(this));
    }
}
