package mobi.zennora.abc.ui.activity;

import mobi.zennora.push.MessageStore;
import mobi.zennora.toolboxlibrary.dal.store.UserInfoEntity;

class MessageMarkReadRunnable implements Runnable {
    final MessageActivity activity;

    final UserInfoEntity message;

    MessageMarkReadRunnable(MessageActivity activity, UserInfoEntity message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // Marks the message enabled and stamps first-seen with the current time, then saves it in
        // the store.
        message.setEnabled(true);
        message.setFirstSeen(System.currentTimeMillis());
        MessageStore.getInstance(activity).update(message);
    }
}
