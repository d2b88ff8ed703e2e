package mobi.zennora.abc.ui.dialog;

/**
 * Answer of the password dialog: the password typed, or cancel.
 */
public interface ShareDialogCallback {
    void onCancel();

    void onShare(String password);
}
