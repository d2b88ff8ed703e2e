/*
 * Reveals the checkmark and its background, replays its frame animation and, 200 ms later, has
 * TitleFadeInAfterAnimTask fade in the title; DelayedHeaderSyncTask schedules it one second after
 * its own run.
 */
package mobi.zennora.abc.ui.result;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

class CheckmarkAnimTask implements Runnable {
    final DelayedHeaderSyncTask syncTask;

    CheckmarkAnimTask(DelayedHeaderSyncTask syncTask) {
        this.syncTask = syncTask;
    }

    @Override
    public void run() {
        ResultFragment.handler.removeCallbacks(this);
        ResultFragment.handler.postDelayed(new TitleFadeInAfterAnimTask(this), 200);
        syncTask.fragment.checkmarkBackground.setVisibility(View.VISIBLE);
        syncTask.fragment.checkmarkImage.setVisibility(View.VISIBLE);
        AnimationDrawable ad = ((AnimationDrawable) syncTask.fragment.checkmarkImage.getBackground());
        // Stopping first lets start() replay the frames, since start() does nothing while the
        // animation is already running.
        ad.stop();
        ad.start();
    }
}
