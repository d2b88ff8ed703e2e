/*
 * Posted 200 ms after CheckmarkShowTask reveals the checkmark; fades in the fragment's title and
 * subtitle.
 */
package mobi.zennora.abc.ui.result;

class TitleFadeInTask implements Runnable {
    final CheckmarkShowTask showTask;

    TitleFadeInTask(CheckmarkShowTask showTask) {
        this.showTask = showTask;
    }

    @Override
    public void run() {
        ResultFragment.handler.removeCallbacks(this);
        showTask.syncTask.fragment.fadeInTitle();
    }
}
