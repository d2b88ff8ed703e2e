/*
 * Handler that starts the fragment's birdAnimation for every message it handles, whatever the
 * message's what and contents.
 */
package mobi.zennora.abc.ui.fragment;

import android.os.Handler;
import android.os.Message;

class NavigationHandler extends Handler {
    final NavigationFragment fragment;

    NavigationHandler(NavigationFragment navigationfragment) {
        fragment = navigationfragment;
    }

    public void handleMessage(Message msg) {
        fragment.birdAnimation.start();
    }
}
