/*
 * Runnable that the screen receiver posts to the service's handler with a delay, so the lock and
 * status checks run again when it fires.
 */
package swift.mobi.dotc.boostball.component;

class AutoCleanTask implements Runnable {
    final BoostBallService service;

    AutoCleanTask(BoostBallService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.runAutoCleanIfUnlocked();
    }
}
