/*
 * Adapts TaskIntentService.runHelperTask to Runnable; running it makes exactly that one call.
 */
package mobi.zennora.abc.service;

class HelperTaskRunnable implements Runnable {
    final TaskIntentService service;

    HelperTaskRunnable(TaskIntentService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.runHelperTask();
    }
}
