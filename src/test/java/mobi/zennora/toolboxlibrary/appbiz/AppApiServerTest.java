package mobi.zennora.toolboxlibrary.appbiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import mobi.zennora.toolboxlibrary.callback.ResultCallback2;
import mobi.zennora.toolboxlibrary.config.AppConfigManager;
import mobi.zennora.toolboxlibrary.dal.jsonbean.SystemProtocol;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;
import server.ServerSetting;

/** The encrypted, signed app API against the replacement server: what is posted is kept, replies are decrypted. */
@RunWith(RobolectricTestRunner.class)
public class AppApiServerTest {
    private Application app;
    /** app.server as it was before the test. */
    private String setting;

    @Before
    public void setUp() throws Exception {
        Field context = org.dragonboy.AppContext.class.getDeclaredField("context");
        context.setAccessible(true);
        context.set(null, null);
        Field field = AppConfigManager.class.getDeclaredField("manager");
        field.setAccessible(true);
        field.set(null, null);
        app = RuntimeEnvironment.getApplication();
        setting = System.setProperty("app.server", AppServer.start());
    }

    @After
    public void tearDown() {
        ServerSetting.restore(setting);
    }

    private static <T> T await(AtomicReference<T> result) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (result.get() == null) {
            if (System.currentTimeMillis() > end) {
                fail("no reply");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return result.get();
    }

    private static <T> ResultCallback2<T> into(final AtomicReference<Object> result) {
        return new ResultCallback2<T>() {
            @Override
            public void onSuccess(T data) {
                result.set(data == null ? "null" : data);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                result.set("failure " + errorCode);
            }
        };
    }

    @Test
    public void feedbackIsKeptByTheServer() throws Exception {
        SystemProtocol.Feedback feedback = new SystemProtocol.Feedback();
        feedback.content = "the map is slow";
        feedback.email = "me@example.com";
        AtomicReference<Object> result = new AtomicReference<Object>();
        new AppBizHandler(app).sendFeedback(feedback, AppApiServerTest.<String>into(result));
        JSONObject reply = new JSONObject(String.valueOf(await(result)));
        assertEquals(0, reply.getInt("code"));

        List<JSONObject> kept = AppServer.kept("feedback");
        assertEquals(1, kept.size());
        assertEquals("the map is slow", kept.get(0).getString("content"));
        assertEquals("me@example.com", kept.get(0).getString("email"));
        assertEquals(String.valueOf(kept.get(0).getInt("id")), reply.getString("data"));
    }

    @Test
    public void serverTimeAndHotWordsComeDecrypted() throws Exception {
        AtomicReference<Object> time = new AtomicReference<Object>();
        long before = System.currentTimeMillis();
        new AppBizHandler(app).requestServerTime(AppApiServerTest.<SystemProtocol.ServerTimeResp>into(time));
        long serverTime = ((SystemProtocol.ServerTimeResp) await(time)).time;
        assertTrue(serverTime >= before && serverTime <= System.currentTimeMillis());

        AtomicReference<Object> words = new AtomicReference<Object>();
        new AppBizHandler(app).requestHotWords(AppApiServerTest.<List<String>>into(words));
        assertTrue(((List<?>) await(words)).contains("wifi speed test"));
    }
}
