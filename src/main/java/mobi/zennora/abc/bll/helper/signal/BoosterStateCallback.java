/*
 * Receives state changes from the native booster. Only while SignalBooster still has a listener
 * does it store the state, refresh the shared strength and forward the state; once stopEnhance
 * clears the listener, later reports are dropped.
 */
package mobi.zennora.abc.bll.helper.signal;

import mobi.zennora.abc.jni.SignalBoosterJniHelper;

class BoosterStateCallback implements SignalBoosterJniHelper.Callback {
    final SignalBooster booster;

    BoosterStateCallback(SignalBooster booster) {
        this.booster = booster;
    }

    @Override
    public void onStateChanged(int state) {
        SignalBoosterCallback listener = booster.callback;
        if (listener != null) {
            booster.enhanceState = state;
            SignalBooster.currentStrength = booster.queryStrength();
            listener.onStateChanged(state);
        }
    }
}
