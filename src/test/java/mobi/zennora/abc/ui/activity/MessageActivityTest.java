package mobi.zennora.abc.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import mobi.zennora.push.MessageStore;
import mobi.zennora.toolboxlibrary.dal.store.UserInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    @Test
    public void markingReadKeepsTheMessage() {
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        MessageStore store = MessageStore.getInstance(activity);
        UserInfoEntity message = new UserInfoEntity();
        message.setBssid("m1");
        message.setRegion("title");
        message.setCity("content");
        message.setCountry("http://127.0.0.1/message");
        message.setEnabled(false);
        long id = store.insert(message);

        new MessageMarkReadRunnable(activity, message).run();

        UserInfoEntity read = store.findById(id);
        assertNotNull(read);
        assertTrue(read.isEnabled());
    }
}
