/*
 * Dialog with one text field and OK/Cancel buttons, where OK is enabled only while the field holds
 * text. OkClickListener hands the text to the InputCallback. The soft keyboard is requested
 * visible, and the window resizes around it.
 */
package mobi.zennora.abc.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import mobi.zennora.deluxe.R;

/**
 *<strong>评论对话框</strong><br>
 * 当前只能显示一个文本输入框<br>
 * 点击确定按钮时，触发onInput回调，并将输入框内文本传入<br>
 */
public class CommentDialog extends AlertDialog {
    private TextWatcher textWatcher = new InputTextWatcher(this);
    InputCallback callback;
    EditText inputView;
    private Button okButton, cancelButton;
    private Context context;
    public CommentDialog(Context context,
                         InputCallback callback) {
        super(context);
        this.callback = callback;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.layout_comming_other,
                null);
        // setView precedes super.onCreate so the custom view becomes the dialog content.
        setView(view);
        setInverseBackgroundForced(true);
        okButton = (Button) view.findViewById(R.id.bt_ok);
        cancelButton = (Button) view.findViewById(R.id.bt_cancel);
        // 获取评论内容
        inputView = (EditText) view.findViewById(R.id.etcontent);
        inputView.addTextChangedListener(textWatcher);
        // Runs once before any typing, so an empty field starts with OK disabled.
        updateOkState();
        okButton.setOnClickListener(new OkClickListener(this));
        cancelButton.setOnClickListener(new CancelClickListener(this));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        super.onCreate(savedInstanceState);

    }

    /**
     * Valid only after onCreate has found inputView and okButton. An empty string disables OK, and
     * any character enables it.
     */
    final void updateOkState() {
        String inputText = inputView.getText().toString();
        if (inputText == null || inputText.length() == 0) {
            okButton.setEnabled(false);
        } else {
            okButton.setEnabled(true);
        }
    }

}
