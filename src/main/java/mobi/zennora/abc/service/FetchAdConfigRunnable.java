/*
 * Adapts TaskIntentService.fetchAdConfig to Runnable; running it makes exactly that one call.
 */
package mobi.zennora.abc.service;

class FetchAdConfigRunnable implements Runnable {
    final TaskIntentService service;

    FetchAdConfigRunnable(TaskIntentService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.fetchAdConfig();
    }
}
