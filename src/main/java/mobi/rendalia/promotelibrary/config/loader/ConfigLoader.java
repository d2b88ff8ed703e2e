/*
 * Keeps one current config bean, loaded at construction from one of three JSON sources and
 * replaced later by remote downloads. In local mode it tries the app's private file, then the
 * bundled asset; in remote mode the file on mounted external storage, then the asset; if both fail
 * it uses the default bean. A download goes through ConfigRequest and RemoteConfigCallback back
 * into applyRemoteJson, which swaps in the parsed bean and saves the raw JSON as the private file
 * for later local loads. Subclasses get onUpdated after every load and onLoaded after each
 * accepted download.
 */
package mobi.rendalia.promotelibrary.config.loader;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.util.concurrent.atomic.AtomicBoolean;

import mobi.rendalia.promotelibrary.PromoteLog;
import mobi.rendalia.promotelibrary.PromoteManager;
import mobi.rendalia.promotelibrary.a.EventNames;
import mobi.rendalia.promotelibrary.a.EventTracker;
import mobi.rendalia.promotelibrary.config.ConfigParams;
import mobi.rendalia.promotelibrary.config.net.ConfigRequest;
import mobi.rendalia.promotelibrary.config.jsonbean.BaseConfigBean;
import mobi.rendalia.promotelibrary.util.StorageUtils;

public abstract class ConfigLoader<T extends BaseConfigBean> {

    /**
     * Chooses the source order in load; it starts false, so the constructor always loads in local
     * mode.
     */
    private final AtomicBoolean remoteEnabled = new AtomicBoolean(false);
    private final Context appContext;
    private final T defaultConfig;
    private final String fileName;
    /**
     * volatile so getConfig on any thread sees the latest assignment from parseStream, load or
     * applyRemoteJson.
     */
    private volatile T currentConfig;
    /**
     * Guards the private file so a save after a download does not interleave with a read.
     */
    private Object lock = new Object();


    /**
     * The mode change takes effect immediately by reloading in the other source order.
     */
    public void enableRemote() {
        remoteEnabled.set(true);
        reload();
    }

    public void disableRemote() {
        remoteEnabled.set(false);
        reload();
    }

    public ConfigLoader(Context appContext, T defaultConfig, String fileName) {
        this.appContext = appContext.getApplicationContext();
        this.defaultConfig = defaultConfig;
        this.fileName = fileName;
        // Loading here calls the abstract onUpdated before any subclass constructor body has run,
        // so subclass fields are still unset during that first call.
        load();
    }

    public T getConfig() {
        return currentConfig;
    }

    private void reload() {
        load();
    }

    /**
     * Example: with remote enabled and no external file, the asset is parsed; if it is missing
     * too, the default bean becomes current. onUpdated runs in every case, even when nothing
     * changed.
     */
    private void load() {
        Context ctx = this.appContext;
        String fileName = this.fileName;
        if (remoteEnabled.get()) {
            // if external load failed, fall back to assets config
            if (!loadFromExternalFile(ctx, fileName) && !loadFromAssets(ctx, fileName)) {
                currentConfig = this.defaultConfig;
            }

        } else {
            // load private config, then app assets config
            if (!loadFromPrivateFile(ctx, fileName) && !loadFromAssets(ctx, fileName)) {
                currentConfig = this.defaultConfig;
            }
        }
        onUpdated(currentConfig);
    }

    private boolean loadFromAssets(Context ctx, String fileName) {
        boolean result = false;
        InputStreamReader r = null;
        try {
            r = new InputStreamReader(ctx.getAssets().open(fileName), "UTF-8");
            // parseStream assigns currentConfig even when it then returns false, which is why load
            // falls back to the default only after both attempts fail.
            result = parseStream(r, defaultConfig);
        } catch (Exception e) {
            PromoteLog.error(e.getMessage());
        } finally {
            if (r != null)
                try {
                    r.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
        return result;
    }

    /**
     * A file that opens but does not parse, or parses with a version of 0 or less, is deleted so
     * the next load goes straight to the asset.
     */
    private boolean loadFromPrivateFile(Context ctx, String fileName) {
        boolean result = false;
        synchronized (lock) {
            // 打开应用私有目录中的配置文件。
            InputStreamReader r = null;
            try {
                FileInputStream f = ctx.openFileInput(fileName);
                r = new InputStreamReader(f, "UTF-8");
            } catch (Exception e) {
                PromoteLog.error(e.getMessage());
            }

            if (r != null) {
                result = parseStream(r, defaultConfig);
                try {
                    r.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (!result) {
                    // 这是一个无效的配置文件
                    File f = new File(ctx.getFilesDir(), fileName);
                    // 删除无效的文件
                    f.delete();
                }
            }
        }
        return result;
    }

    /**
     * 加载外部存储上的配置文件。
     */
    private boolean loadFromExternalFile(Context ctx, String fileName) {
        boolean result = false;
        InputStreamReader r = null;
        try {
            // Reads the file of the same name at the root of the mounted external directory; any
            // failure to open it just returns false.
            File dir = StorageUtils.getMountedExternalDir();
            File f = new File(dir, fileName);
            PromoteLog.debug("file = " + f.getAbsolutePath());
            FileInputStream i = new FileInputStream(f);
            r = new InputStreamReader(i, "UTF-8");
        } catch (Exception e) {
            PromoteLog.error(e.getMessage());
        }
        if (r != null) {
            result = parseStream(r, defaultConfig);
            try {
                r.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Success means Gson produced a non-null bean with a version above zero; an empty stream
     * yields null and counts as failure.
     */
    private boolean parseStream(Reader rdr, T defaultConfig) {
        try {
            Gson gson = new Gson();
            // The runtime class of the default bean decides the parsed type.
            currentConfig = (T) gson.fromJson(rdr, defaultConfig.getClass());
            if (currentConfig != null && currentConfig.getVersion() > 0) {
                return true;
            }
        } catch (Exception ex) {
            PromoteLog.error(ex.getMessage());
        }
        return false;
    }

    /**
     * 异步拉取远程配置
     */
    public void fetchRemote() {
        // Needs PromoteManager to hold config params with a base URL; when it is empty an error
        // event is logged and no request is made.
        ConfigParams params = PromoteManager.getInstance(appContext).getConfig();
        if (TextUtils.isEmpty(params.getBaseUrl())) {
            PromoteLog.error("path null");
            EventTracker.logEvent(EventNames.promoteDownloadConfigUrlError, "");
            return;
        }
        ConfigRequest req = new ConfigRequest(appContext);
        // Returns at once; the reply comes back later through RemoteConfigCallback.
        req.requestConfig(params, new RemoteConfigCallback(this));
    }

    /**
     * 当拉取远程配置完成后，转换为配置对象，保存为内部配置文件。
     */
    boolean applyRemoteJson(String json) {
        // Called with the data field of the server reply. JSON that Gson rejects, or a version of
        // 0 or less, leaves the current config untouched and nothing saved.
        boolean result = false;
        T detected = parseJson(json, defaultConfig);
        if (detected != null && detected.getVersion() > 0) {
            currentConfig = detected;
            onLoaded(currentConfig);
            // The raw string is saved rather than a reserialized bean, so the private file holds
            // exactly what the server sent and is read on the next local-mode load.
            saveToPrivateFile(appContext, fileName, json);
            result = true;
        }

        return result;
    }

    /**
     * Returns null instead of throwing when the JSON is malformed.
     */
    private T parseJson(String json, T defaultConfig) {
        BaseConfigBean loadedConfig;
        try {
            Gson gson = new Gson();
            loadedConfig = gson.fromJson(json, defaultConfig.getClass());
        } catch (Exception ex) {
            PromoteLog.error(ex.getMessage());
            loadedConfig = null;
        }
        return (T) loadedConfig;
    }

    /**
     * Replaces any previous file; applyRemoteJson does not look at the result, so a failed save
     * still counts as applied.
     */
    private boolean saveToPrivateFile(Context ctx, String fileName, String data) {
        boolean result = false;
        if (data != null) {
            synchronized (lock) {
                try {
                    FileOutputStream f = ctx.openFileOutput(fileName, Context.MODE_PRIVATE);
                    OutputStreamWriter w = new OutputStreamWriter(f, "UTF-8");
                    w.write(data);
                    w.close();
                    result = true;
                } catch (Exception e) {
                    PromoteLog.error(e.getMessage());
                }
            }
        }
        return result;
    }

    /**
     * 当远端返回新的配置文件后触发
     */
    public abstract void onLoaded(T config);

    /**
     * 当配置加载完成后触发
     */
    public abstract void onUpdated(T config);
}
