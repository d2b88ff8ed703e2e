/*
 * Callback that CallStateMonitor's receiver fires when the phone starts ringing.
 */
package mobi.rendalia.defender.lib.standby;

/**
 * 来电监听器
 */
public interface IncomingCallListener {
    public void onIncomingCall();
}
