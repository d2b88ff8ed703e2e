/*
 * Shows the fragment's hello bubble, reaching the fragment through the slot-ad listener that
 * posted this runnable.
 */
package mobi.zennora.abc.ui.fragment;

import android.view.View;

class ShowWiwiLayoutRunnable implements Runnable {
    final WiwiSlotAdListener owner;

    ShowWiwiLayoutRunnable(WiwiSlotAdListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.wiwiSayHelloLayout.setVisibility(View.VISIBLE);
    }

}
