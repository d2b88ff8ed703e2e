package mobi.zennora.toolboxlibrary.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The four remote configs: assets, then app storage, and the door's sd-card config (downloads: AppConfigServerTest). */
@RunWith(RobolectricTestRunner.class)
public class ConfigLoadTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        // the loaders and the process-wide context would still hold an earlier test's application
        java.lang.reflect.Field context = org.dragonboy.AppContext.class.getDeclaredField("context");
        context.setAccessible(true);
        context.set(null, null);
        for (Class<?> manager : new Class<?>[]{AppConfigManager.class, ResultConfigManager.class,
                UpgradeConfigManager.class, ToolboxConfigManager.class}) {
            java.lang.reflect.Field field = manager.getDeclaredField("manager");
            field.setAccessible(true);
            field.set(null, null);
        }
        app = RuntimeEnvironment.getApplication();
    }

    private void writeFile(String name, String json) throws Exception {
        FileOutputStream out = app.openFileOutput(name, Context.MODE_PRIVATE);
        out.write(json.getBytes("UTF-8"));
        out.close();
    }

    @Test
    public void savedFileWinsOverTheAssetAndABrokenOneIsDropped() throws Exception {
        writeFile("toolbox_config.json", "{\"version\":7,\"items\":[]}");
        assertEquals(7, ToolboxConfigManager.getToolboxConfig(app).getVersion());

        writeFile("toolbox_config.json", "{ not json");
        ToolboxConfigManager.refreshConfig(app);
        assertEquals(1, ToolboxConfigManager.getToolboxConfig(app).getVersion());
        assertTrue(!new File(app.getFilesDir(), "toolbox_config.json").exists());
    }

    @Test
    public void doorBroadcastSwitchesToTheSdCardConfigAndBack() throws Exception {
        FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(),
                "toolbox_config.json"));
        out.write("{\"version\":9,\"items\":[]}".getBytes("UTF-8"));
        out.close();
        assertEquals(1, ToolboxConfigManager.getToolboxConfig(app).getVersion());

        app.sendBroadcast(new Intent("mobi.zennora.toolboxlibrary.ACTION_OPEN_DOOR_TOOLBOX_CONFIG"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(9, ToolboxConfigManager.getToolboxConfig(app).getVersion());

        app.sendBroadcast(new Intent("mobi.zennora.toolboxlibrary.ACTION_CLOSE_DOOR_TOOLBOX_CONFIG"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ToolboxConfigManager.getToolboxConfig(app).getVersion());
    }
}
