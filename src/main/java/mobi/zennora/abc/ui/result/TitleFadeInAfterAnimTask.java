/*
 * Posted 200 ms after CheckmarkAnimTask reveals the checkmark; fades in the title and subtitle of
 * the fragment behind that chain.
 */
package mobi.zennora.abc.ui.result;

class TitleFadeInAfterAnimTask implements Runnable {
    final CheckmarkAnimTask animTask;

    TitleFadeInAfterAnimTask(CheckmarkAnimTask animTask) {
        this.animTask = animTask;
    }

    @Override
    public void run() {
        ResultFragment.handler.removeCallbacks(this);
        animTask.syncTask.fragment.fadeInTitle();
    }
}
