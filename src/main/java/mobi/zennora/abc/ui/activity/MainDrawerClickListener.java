/*
 * Toggles the main navigation drawer on its start edge. On opening, it queues guide 9 on the
 * navigation fragment's GuideManager and shows the next guide about 100 ms later.
 */
package mobi.zennora.abc.ui.activity;

import android.view.Gravity;
import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

import mobi.zennora.abc.ui.guide.GuideManager;

class MainDrawerClickListener implements View.OnClickListener {

	final MainActivity activity;
	MainDrawerClickListener(MainActivity instance) {
		this.activity = instance;
	}

	@Override
	public void onClick(View v) {
		if (activity.drawerLayout.isDrawerOpen(Gravity.START)) {
			activity.drawerLayout.closeDrawer(Gravity.START);
		} else {
			activity.drawerLayout.openDrawer(Gravity.START);
			GuideManager guide = activity.navigationFragment.getGuideManager();
			if (guide != null) {
				guide.queueGuide(9);
				// Timer runs tasks on its own background thread, so MainGuideTimerTask passes the
				// guide step on to the UI thread.
				final TimerTask guideTask = new MainGuideTimerTask(this, guide);
				// A new Timer for each open. Its single task cancels the timer in finally, so the
				// timer thread ends after one run even if the guide task throws.
				final Timer guideTimer = new Timer();
				guideTimer.schedule(new TimerTask() {
					@Override
					public void run() {
						try {
							guideTask.run();
						} finally {
							guideTimer.cancel();
						}
					}
				}, 100L);
			}
		}
	}
}
