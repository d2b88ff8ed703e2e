/*
 * Holds a status text, portrait and label and, when run, writes them into FileReceiveActivity's
 * sender panel and makes the panel visible. The views it touches must only be changed on the UI
 * thread.
 */
package com.rendalia.filetransfer.modules.exchange;

import android.graphics.Bitmap;
import android.view.View;

class ReceiverInfoUpdater implements Runnable {
    final ReceiveRequestReceiver owner;
    final String text;
    final Bitmap portrait;
    final String receiveLabel;

    ReceiverInfoUpdater(ReceiveRequestReceiver owner, String text, Bitmap portrait, String receiveLabel) {
        this.owner = owner;
        this.text = text;
        this.portrait = portrait;
        this.receiveLabel = receiveLabel;
    }

    @Override
    public void run() {
        owner.activity.statusText.setText(text);
        owner.activity.portraitView.setImageBitmap(portrait);
        owner.activity.receiveText.setText(receiveLabel);
        owner.activity.senderView.setVisibility(View.VISIBLE);
    }
}
