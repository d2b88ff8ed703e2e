/*
 * Submitted by SignalBooster to start native enhancement with the given callback on an executor
 * thread. Any Throwable, Errors included, is swallowed, so a failed start reports nothing.
 */
package mobi.zennora.abc.bll.helper.signal;

import mobi.zennora.abc.jni.SignalBoosterJniHelper;

class EnhanceStarter implements Runnable {
    final SignalBooster booster;
    final SignalBoosterJniHelper.Callback callback;

    EnhanceStarter(SignalBooster booster, SignalBoosterJniHelper.Callback nativeCallback) {
        this.booster = booster;
        callback = nativeCallback;
    }

    @Override
    public void run() {
        try {
            booster.jniHelper.nativeStartEnhance(callback);
        } catch (Throwable ex) {
        }
    }
}
