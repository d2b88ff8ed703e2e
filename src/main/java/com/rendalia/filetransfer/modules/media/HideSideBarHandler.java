/*
 * Handles the delayed message 16 that scheduleSideBarHide posts by calling hideSideBar; any other
 * message code is ignored.
 */
package com.rendalia.filetransfer.modules.media;

import android.os.Handler;
import android.os.Message;

class HideSideBarHandler extends Handler {

    final MusicFragment fragment;

    HideSideBarHandler(MusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (16 == msg.what) {
            fragment.hideSideBar();
        }
    }
}
