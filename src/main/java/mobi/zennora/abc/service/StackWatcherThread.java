package mobi.zennora.abc.service;

class StackWatcherThread extends Thread {
	final ActivityStackManager manager;
	private volatile boolean running;

	StackWatcherThread(ActivityStackManager manager) {
		super();
		this.manager = manager;
	}

	public void startWatching() {
		// A Thread can be started only once. After stopWatching, watching again needs a new
		// instance.
		if (!running) {
			running = true;
			start();
		}
	}

	public void stopWatching() {
		running = false;
		// The interrupt ends the 500 ms sleep early, and the loop exits through the catch.
		interrupt();
	}

	@Override
	public void run() {
		try {
			while (running) {
				manager.checkTopPackage();
				sleep(500);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
