/*
 * Shows the next guide from the timer task's GuideManager; MainGuideTimerTask posts this to the UI
 * thread.
 */
package mobi.zennora.abc.ui.activity;

class MainGuideRunnable implements Runnable{
	final MainGuideTimerTask task;
	MainGuideRunnable(MainGuideTimerTask instance) {
		this.task =instance;
	}
	@Override
	public void run() {
		task.guideManager.showNextGuide();
	}
}
