/*
 * Receives a notice when the ball's rolling sequence has finished.
 */
package mobi.zennora.abc.ui.view;

public interface RollingListener {
	 void onRollingComplete();
}
