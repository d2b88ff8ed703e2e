/*
 * Abstract AlertDialog that inflates a layout with a title, content and two buttons, then fills it
 * from overridable hooks. onCreate finds the views and calls refreshViews, which reads every hook
 * and applies text, visibility and listeners. Calling refreshViews again later reapplies whatever
 * the hooks return at that moment.
 */
package mobi.zennora.abc.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import mobi.zennora.deluxe.R;

/**
 * 带按钮的弹窗
 */
public abstract class BaseStyleDialog extends AlertDialog {
    private TextView    titleView, contentView;
    private Button okButton, cancelButton;

    public BaseStyleDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.dialog_basestyle1,
                null);
        // setView must come before super.onCreate so the AlertDialog builds its content around
        // this custom view.
        setView(view);
        setInverseBackgroundForced(true);
        titleView = (TextView) view.findViewById(R.id.tvTitle);
        contentView = (TextView) view.findViewById(R.id.tvContent);

        okButton = (Button) view.findViewById(R.id.btnOK);
        cancelButton = (Button) view.findViewById(R.id.btnCancel);
        super.onCreate(savedInstanceState);
        // The view fields are only set by the lookups above, so refreshViews must not run before
        // onCreate.
        refreshViews();
    }

    public void refreshViews() {
        String titleText = getTitleText();
        String contentText = getContentText();
        boolean isTitle = isTitleShown();
        boolean isContent = isContentShown();
        String okText = getOkText();
        String cancelText = getCancelText();
        View.OnClickListener okListener = getOkListener();
        View.OnClickListener cancelListener = getCancelListener();

        // A null or empty title or content leaves whatever text the view already holds, from the
        // layout or an earlier refresh.
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        }
        if (!TextUtils.isEmpty(contentText)) {
            contentView.setText(contentText);
        }

        if (!isTitle)
            titleView.setVisibility(View.GONE);
        else
            titleView.setVisibility(View.VISIBLE);

        if (!isContent)
            contentView.setVisibility(View.GONE);
        else
            contentView.setVisibility(View.VISIBLE);

        // Button labels are upper-cased with the default locale, so "ok" shows as "OK"; an empty
        // label keeps the current text.
        if (!TextUtils.isEmpty(okText)) {
            okText = okText.toUpperCase();
            okButton.setText(okText);
        }

        if (!TextUtils.isEmpty(cancelText)) {
            cancelText = cancelText.toUpperCase();
            cancelButton.setText(cancelText);
        }
        // A null listener leaves any listener set earlier in place, so a refresh cannot clear one.
        if (okListener != null) {
            okButton.setOnClickListener(okListener);
        }
        if (cancelListener != null) {
            cancelButton.setOnClickListener(cancelListener);
        }
        // Only the cancel button's visibility is set here; this method never changes the OK
        // button's visibility.
        cancelButton.setVisibility(isNegativeButtonVisible() ? View.VISIBLE : View.GONE);
    }

    /**
     * Subclass hooks. Every one is read again on each refreshViews call. A subclass fills in either
     * these or the second set below (getTitle, getContent, isTitleVisible, isNegativeButtonVisible,
     * getPositiveText/getNegativeText, getPositiveListener/getNegativeListener), which these read.
     */
    public String getTitleText() {
        return getTitle();
    }

    public String getContentText() {
        return getContent();
    }

    public boolean isTitleShown() {
        return isTitleVisible();
    }

    /**
     * Unlike the other first-set hooks, this one reads no second-set hook and simply defaults to
     * shown.
     */
    public boolean isContentShown() {
        return true;
    }

    public String getOkText() {
        return getPositiveText();
    }

    public String getCancelText() {
        return getNegativeText();
    }

    public View.OnClickListener getOkListener() {
        return getPositiveListener();
    }

    public View.OnClickListener getCancelListener() {
        return getNegativeListener();
    }

    /**
     * Second-set defaults: null texts and listeners leave the layout's own labels untouched, and
     * the title and cancel button stay visible.
     */
    public String getTitle() {
        return null;
    }

    public String getContent() {
        return null;
    }

    public boolean isTitleVisible() {
        return true;
    }

    public boolean isNegativeButtonVisible() {
        return true;
    }

    public String getPositiveText() {
        return null;
    }

    public String getNegativeText() {
        return null;
    }

    public View.OnClickListener getPositiveListener() {
        return null;
    }

    public View.OnClickListener getNegativeListener() {
        return null;
    }
}
