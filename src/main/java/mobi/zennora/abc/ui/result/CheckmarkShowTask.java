/*
 * Reveals the checkmark and its background and starts its frame animation, then posts
 * TitleFadeInTask to fade in the title 200 ms later; HeaderSyncTask schedules it on first display.
 */
package mobi.zennora.abc.ui.result;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

class CheckmarkShowTask implements Runnable {
    final HeaderSyncTask syncTask;

    CheckmarkShowTask(HeaderSyncTask syncTask) {
        this.syncTask = syncTask;
    }

    @Override
    public void run() {
        ResultFragment.handler.removeCallbacks(this);
        ResultFragment.handler.postDelayed(new TitleFadeInTask(this), 200);
        syncTask.fragment.checkmarkBackground.setVisibility(View.VISIBLE);
        syncTask.fragment.checkmarkImage.setVisibility(View.VISIBLE);
        AnimationDrawable ad = ((AnimationDrawable) syncTask.fragment.checkmarkImage.getBackground());
        ad.start();
    }
}
