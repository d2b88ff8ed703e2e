/*
 * Adapts TaskIntentService.doNothing to Runnable; running it makes exactly that one call.
 */
package mobi.zennora.abc.service;

class DoNothingRunnable implements Runnable {
    final TaskIntentService service;

    DoNothingRunnable(TaskIntentService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.doNothing();
    }
}
