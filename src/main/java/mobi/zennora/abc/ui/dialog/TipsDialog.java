/*
 * A BaseStyleDialog with no title that shows a caller-supplied message with Enable and Cancel
 * buttons. Enable goes through LocationSettingsListener, which closes the dialog and opens the
 * system location settings. Cancel is handled by DialogCancelListener.
 */
package mobi.zennora.abc.ui.dialog;

import android.content.Context;
import android.view.View;

import mobi.zennora.deluxe.R;

public class TipsDialog extends BaseStyleDialog {

    private View.OnClickListener okClickListener = new LocationSettingsListener(this);

    private View.OnClickListener cancelClickListener = new DialogCancelListener(this);
    private String message;

    /**
     * The message becomes the dialog body; getContent returns it unchanged, null included.
     */
    public TipsDialog(Context context, String msg) {
        super(context);
        this.message =msg;
    }

    @Override
    public String getTitle() {

        String ret = "";
        return ret;
    }

    @Override
    public String getContent() {
        return message;
    }

    @Override
    public boolean isTitleVisible() {
        return false;
    }

    @Override
    public boolean isNegativeButtonVisible() {
        return true;
    }

    @Override
    public String getPositiveText() {
        // Button texts are read from resources on each call through the dialog's own context.
        String ret = this.getContext().getResources().getString(R.string.enable);
        return ret;
    }

    @Override
    public String getNegativeText() {
        String ret = this.getContext().getResources().getString(R.string.cancel);
        return ret;
    }

    @Override
    public View.OnClickListener getPositiveListener() {
        return okClickListener;
    }

    @Override
    public View.OnClickListener getNegativeListener() {
        return cancelClickListener;
    }
}
