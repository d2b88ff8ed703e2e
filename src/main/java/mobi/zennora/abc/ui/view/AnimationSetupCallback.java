/*
 * Callback the animated image view calls once it first gets a size.
 */
package mobi.zennora.abc.ui.view;

public interface AnimationSetupCallback {
    void onSetup(TitanicImageView tv);
}
