package mobi.zennora.abc.ui.activity;

import android.content.DialogInterface;

/**
 * 浮窗设置页对话框按钮的点击监听器，不做任何处理。
 * Dialog button listener of the floating window settings; does nothing. 
 */
class FloatingWindowDialogTwoListener implements DialogInterface.OnClickListener {
    final FloatingWindowSettingActivity activity;

    FloatingWindowDialogTwoListener(FloatingWindowSettingActivity activity) {
        this.activity = activity;
    }


    /**
     * Nothing happens here beyond the dialog's own default handling of the click.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
