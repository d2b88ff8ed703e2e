package mobi.zennora.abc.ui.dialog;

/**
 * Answer of the reward dialog: the chosen reward, or cancel.
 */
public interface RewardDialogCallback {
    void onCancel();

    void onRewardSelected(int choice);
}
