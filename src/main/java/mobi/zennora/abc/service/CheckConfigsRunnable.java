/*
 * Adapts TaskIntentService.checkConfigs to Runnable; running it makes exactly that one call.
 */
package mobi.zennora.abc.service;

class CheckConfigsRunnable implements Runnable {
    final TaskIntentService service;

    CheckConfigsRunnable(TaskIntentService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.checkConfigs();
    }
}
