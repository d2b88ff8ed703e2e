package mobi.rendalia.defender.lib.views;

/**
 * Receives LockView's close and settings clicks and its ad touch and privacy icon events.
 */
public interface LockViewListener {
    void onCloseClicked();
    void onSettingsClicked();
    void onTouchCleared();
}
