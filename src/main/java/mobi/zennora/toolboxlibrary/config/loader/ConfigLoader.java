/*
 * Keeps one config bean per JSON file, loaded lazily from app-private storage or an external
 * directory. If that fails it falls back to a bundled asset, then to the default bean given to the
 * constructor, and each load ends in applyConfig with the chosen bean. downloadConfig asks the
 * server for a newer file using the current bean's version. A valid download replaces the cached
 * bean, goes to onConfigLoaded and is written to app-private storage, where the next internal load
 * finds it. Subclasses supply the two abstract hooks, and ioLock keeps reads and writes of the
 * private file apart.
 */
package mobi.zennora.toolboxlibrary.config.loader;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.util.concurrent.atomic.AtomicBoolean;

import mobi.zennora.toolboxlibrary.config.AppConfigManager;
import mobi.zennora.toolboxlibrary.config.handler.ConfigBizHandler;
import mobi.zennora.toolboxlibrary.config.jsonbean.BaseConfigBean;

import org.dragonboy.alog.ALog;
import org.dragonboy.util.FileUtils;

/********************************************************************************
 * description:加载配置文件
 * ******************************************************************************
 */
public abstract class ConfigLoader<T extends BaseConfigBean> {

    /********************************** 成员变量声明 *******************************************/

    private final AtomicBoolean preferExternal = new AtomicBoolean(false);
    /**
     * Stored as the application context, so a loader that outlives its caller does not hold on to
     * an activity.
     */
    private final Context context;
    /**
     * Also gives Gson its target class through getClass, so it must be an instance of the concrete
     * bean type.
     */
    private final T defaultConfig;
    /**
     * Volatile so that getConfig's unsynchronized null check sees a bean set by load or
     * handleDownloaded on another thread.
     */
    private volatile T cachedConfig;
    final String fileName;
    /**
     * Guards the app-private file, so loadFromInternal never reads it while saveToFile is
     * rewriting it.
     */
    private Object ioLock = new Object();

    /********************************** 外部接口区域 *******************************************/

    /**
     * @param context       上下文
     * @param defaultConfig 默认配置, 也用于确定解析时转化的bean类型
     * @param configFileName  配置文件名称
     */
    public ConfigLoader(Context context, T defaultConfig, String configFileName) {
        this.context = context.getApplicationContext();
        this.defaultConfig = defaultConfig;
        fileName = configFileName;
    }

    /**
     * Switching source reloads at once, so applyConfig runs again with whatever the new source
     * yields.
     */
    public void useExternalStorage() {
        preferExternal.set(true);
        reload();
    }

    public void useInternalStorage() {
        preferExternal.set(false);
        reload();
    }

    public T getConfig() {
        // Loaded on first use rather than in the constructor, so subclass fields are set before applyConfig runs.
        if (cachedConfig == null) {
            load();
        }
        return cachedConfig;
    }


    // 重新加载配置
    private void reload() {
        load();
    }

    /********************************** 内部逻辑方法区域 *******************************************/

    /**
     * 加载本地config文件
     */
    private synchronized void load() {
        final Context c = context;
        final String name = fileName;

        // Order is the preferred source (external or internal), then the asset, then
        // defaultConfig. The loaders set cachedConfig themselves through parseStream and report
        // success, so the default is assigned only when both fail.
        if (preferExternal.get()) {
            if (!loadFromExternal(c, name) && !loadFromAssets(c, name)) {
                cachedConfig = defaultConfig;
            }
        } else {
            if (!loadFromInternal(c, name) && !loadFromAssets(c, name)) {
                cachedConfig = defaultConfig;
            }
        }

        // This runs at the end of every load, including when the default bean was chosen.
        applyConfig(cachedConfig);
    }

    /**
     * 从Assets下加载文件
     *
     * @param context  上下文
     * @param name     文件名
     */
    private boolean loadFromAssets(Context context, String name) {
        boolean useful = false;
        InputStreamReader reader = null;
        try {
            AssetManager assetManager = context.getAssets();
            reader = new InputStreamReader(assetManager.open(name), "UTF-8");
            // The asset uses the same file name as the stored and external copies.
            useful = parseStream(reader, defaultConfig);
        } catch (Exception e) {
            ALog.e("TBL_ConfigLoader", 2, e.getMessage());
        } finally {
        	if(reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
        	}
        }

        return useful;
    }

    /**
     * 加载本地应用内config文件
     *
     * @param context  上下文
     * @param name     文件名
     */
    private boolean loadFromInternal(Context context, String name) {
        synchronized (ioLock) {
            boolean useful = false;
            InputStreamReader reader = null;
            try {
                // A missing file lands in the catch, which leaves reader null and makes the method
                // return false.
                reader = new InputStreamReader(context.openFileInput(name), "UTF-8");
            } catch (Exception e) {
                ALog.e("TBL_ConfigLoader", 2, e.getMessage());
            }

            if (reader != null) {
                useful = parseStream(reader, defaultConfig);
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // A file that exists but does not parse is removed, so later loads go straight to
                // the asset until a download writes it again.
                if (!useful) {
                    //应用内config文件不可用时删除应用内config文件
                    File file = new File(context.getFilesDir(), name);
                    file.delete();
                }
            }
            return useful;
        }
    }

    /**
     * SD卡上加载对应文件
     *
     * @param context  上下文
     * @param name     文件名
     */
    private boolean loadFromExternal(Context context, String name) {
        boolean useful = false;
        InputStreamReader reader = null;
        try {
            // Unlike the private file, this one is read outside ioLock and is not deleted when it
            // fails to parse.
            File directory = FileUtils.getExternalDir();
            File file = new File(directory, name);
            ALog.d("TBL_ConfigLoader", 2, "file = " + file.getAbsolutePath());
            FileInputStream inputStream = new FileInputStream(file);
            reader = new InputStreamReader(inputStream, "UTF-8");

        } catch (Exception e) {
            ALog.w("TBL_ConfigLoader", 2, e.getMessage());
        }

        if (reader != null) {
            useful = parseStream(reader, defaultConfig);
            try {
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return useful;
    }

    /**
     * 解析Stream为具体bean
     *
     * @param reader  回调读取流
     * @param news    incoming bean
     */
    private boolean parseStream(Reader reader, T news) {

        try {
            Gson gson = new Gson();
            Class<? extends BaseConfigBean> cls = news.getClass();
            // cachedConfig is set as a side effect here. If Gson yields null, the method returns
            // false and load moves on to the next source.
            cachedConfig = (T) gson.fromJson(reader, cls);
            
            if (cachedConfig != null) {
                return true;
            }
        } catch (Exception e) {
           ALog.e("TBL_ConfigLoader", 2, e.getMessage());
        }
        return false;
    }

    /**
     * 下载config.json配置
     *
     * @return void 返回类型
     */
    public void downloadConfig() {

        ConfigBizHandler helper = new ConfigBizHandler(context);

        // getConfig loads from disk first if nothing is cached, so the version sent is that of the
        // bean now in use.
        int version = getConfig().getVersion();

        String url = buildDownloadUrl(context, fileName, version);

        ALog.d("TBL_ConfigLoader", 2, "下载配置:" + fileName);
        // The returned request is dropped. Results arrive later through LoaderCallback, which
        // passes a successful body to handleDownloaded.
        helper.fetch(url, new LoaderCallback(this));
    }

    /**
     * 构造下载链接
     *
     * @param context  上下文
     * @param fileName 文件名
     * @param version  版本号
     */
    public String buildDownloadUrl(Context context, String fileName, int version) {
        // The base address comes from the app config, so downloading any file first reads the app
        // config.
        String url = AppConfigManager.getAppConfig(context).getProtocolUrl().getDownloadConfig();

        int moduleid = 0;

        // Names match case-insensitively, and any other name keeps moduleid 0. Example:
        // app_config.json at version 3 yields base + "?pubid=1003&moduleid=96&file_ver=3".
        if (fileName.equalsIgnoreCase("app_config.json")) {
            moduleid = 96;
        } else if (fileName.equalsIgnoreCase("result_config.json")) {
            moduleid = 97;
        } else if (fileName.equalsIgnoreCase("upgrade_config.json")) {
            moduleid = 99;
        } else if (fileName.equalsIgnoreCase("toolbox_config.json")) {
            moduleid = 98;
        }

        url += "?pubid=" + 1003 + "&moduleid=" + moduleid + "&file_ver=" +
                version;
        return url;
    }

    /**
     * 处理的config配置结果数据
     *
     * @param json 下载的原始json数据
     *
     * @return void 返回类型
     */
    void handleDownloaded(String json) {
        T news = parseBean(json, defaultConfig);

        // Only a parsed bean whose isValid passes replaces the cache. A rejected download leaves
        // both the current bean and the stored file as they were.
        if (news != null && news.isValid()) {
            // Listeners are told through onConfigLoaded; applyConfig is not called here. What gets
            // saved is the raw json string, not a re-serialised bean.
            cachedConfig = news;

            // 通知外界
            onConfigLoaded(cachedConfig);
            // 储存到本地
            saveToFile(context, fileName, json);
        }
    }

    /**
     * 解析config文件为具体的配置bean
     *
     * @param json  被解析的字符串
     * @param news  incoming bean
     */
    private T parseBean(String json, T news) {
        T value = null;
        try {
            Gson gson = new Gson();
            // A parse exception is logged and null returned, which handleDownloaded treats as a
            // rejected download.
            value = (T) gson.fromJson(json, news.getClass());
        } catch (Exception e) {
            ALog.e("TBL_ConfigLoader", 2, e.getMessage());
        }
        return value;
    }

    /**
     * 保存json字符串到本地文件
     *
     * @param json
     *            json字符串
     * @param context
     *            上下文
     * @param fileName
     *            文件名称
     */
    private boolean saveToFile(Context context, String fileName, String json) {
        boolean saved = false;

        if (json != null) {
            // Uses the same lock as loadFromInternal, and MODE_PRIVATE replaces the whole file on
            // each save.
            synchronized (ioLock) {
                try {
                    FileOutputStream fileOutputStream = context
                            .openFileOutput(fileName, Context.MODE_PRIVATE);
                    OutputStreamWriter writer = new OutputStreamWriter(
                            fileOutputStream, "UTF-8");
                    writer.write(json);
                    // Closing the writer flushes the text. If write throws, saved stays false.
                    writer.close();
                    saved = true;
                } catch (Exception e) {
                    ALog.e("TBL_ConfigLoader", 2, e.getMessage());
                }
            }
        }
        return saved;
    }

    /**
     * config文件加载成功返回
     * @param news
     */
    abstract public void onConfigLoaded(T news);

    /**
     * 设置配置，加载本地或者下载配置时调用
     * @param config
     */
    abstract public void applyConfig(T config);
}
