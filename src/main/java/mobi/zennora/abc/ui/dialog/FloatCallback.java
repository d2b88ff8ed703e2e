/*
 * Shown and hidden callbacks; ShowAnimListener calls onShown after the show animation.
 */
package mobi.zennora.abc.ui.dialog;

public interface FloatCallback {

    void onShown();

    void onHidden();

}
