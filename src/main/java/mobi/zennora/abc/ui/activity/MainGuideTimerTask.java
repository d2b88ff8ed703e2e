/*
 * Timer task that holds a GuideManager. When run on the Timer's thread, it posts MainGuideRunnable
 * to the activity's UI thread, where views must be shown.
 */
package mobi.zennora.abc.ui.activity;

import java.util.TimerTask;

import mobi.zennora.abc.ui.guide.GuideManager;

class MainGuideTimerTask extends TimerTask {
	final MainDrawerClickListener clickListener;
	final GuideManager guideManager;
	MainGuideTimerTask(MainDrawerClickListener instance, GuideManager guide) {
		this.clickListener=instance;
		this.guideManager=guide;
	}

	@Override
	public void run() {
		clickListener.activity.runOnUiThread(new MainGuideRunnable(this));
	}
}
