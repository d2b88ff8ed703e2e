/*
 * Callback passed to SignalBooster.startEnhance by BoostOverlay; it ignores every state change.
 */
package mobi.zennora.abc.support;

import mobi.zennora.abc.bll.helper.signal.SignalBoosterCallback;

final class SignalStateListener implements SignalBoosterCallback
{
    @Override
    public void onStateChanged(int newStatus)
    {
    }
}
