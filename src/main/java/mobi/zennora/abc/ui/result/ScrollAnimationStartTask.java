/*
 * Posted by FadeInAnimatorListener; starts the fragment's scroll-to-target animation once the
 * title fade and its 500 ms pause are over.
 */
package mobi.zennora.abc.ui.result;

class ScrollAnimationStartTask implements Runnable {
    final FadeInAnimatorListener listener;

    ScrollAnimationStartTask(FadeInAnimatorListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ResultFragment.handler.removeCallbacks(this);
        listener.fragment.animateScrollToTarget();
    }
}
