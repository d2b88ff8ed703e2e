/*
 * Runs one push message through the service's messageHandler as a PoolAsyncTask, using the topic
 * and extras captured at construction, then calls the service's onMessageHandled once the task
 * finishes.
 */
package mobi.zennora.push;

import android.os.Bundle;

import nativesdk.ad.adsdk.libs.task.PoolAsyncTask;

// Dispatches a received push message off the main thread
class DispatchTask extends PoolAsyncTask<String, Bundle, Boolean> {

    final PushTimerService service;
    final String topic;
    final Bundle extras;


    DispatchTask(PushTimerService service, String topic, Bundle extras) {
        this.service = service;
        this.topic = topic;
        this.extras = extras;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        return dispatchInBackground(params);
    }

    @Override
    protected void onPostExecute(Boolean success) {
        onDispatchFinished(success);
    }

    /**
     * The varargs params are ignored; only the constructor's topic and extras reach dispatch.
     */
    protected Boolean dispatchInBackground(String... params) {
        return service.messageHandler.dispatch(topic, extras);
    }

    /**
     * Runs whether dispatch returned true or false.
     */
    protected void onDispatchFinished(Boolean success) {
        service.onMessageHandled();
    }

}
