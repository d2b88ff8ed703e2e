/*
 * Lets MaskAnimationController defer its runnable until the TitanicImageView signals setup, and
 * runs that runnable when onSetup arrives. The runnable carries its own reference to the view.
 */
package mobi.zennora.abc.ui.animation;

import mobi.zennora.abc.ui.view.TitanicImageView;

class RunOnSetupCallback implements mobi.zennora.abc.ui.view.AnimationSetupCallback
{
    final MaskAnimationController controller;
    final Runnable runnable;

    RunOnSetupCallback(MaskAnimationController controller, Runnable runnable)
    {
        this.controller = controller;
        this.runnable = runnable;
    }

    @Override
    public void onSetup(TitanicImageView view)
    {
        runnable.run();
    }
}
