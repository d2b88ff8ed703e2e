/*
 * Holds one process-wide run mode, read from preferences once when the single instance is first
 * built and written back on each change. A mode of 2 is both the default and the value that puts
 * ALog into release.
 */
package mobi.zennora.toolboxlibrary.config.door;

import org.dragonboy.AppContext;
import org.dragonboy.alog.ALog;
import org.dragonboy.util.PrefUtil;

/**
 * App模式控制
 */
public class ApplicationModeManager {
    /**
     * 单例对象
     */
    private static ApplicationModeManager instance = null;
    /**
     * Application 模式
     */
    private int mode = 2;

    private static final String APPLICATION_MODE_PREF = "application_mode_pref";

    private ApplicationModeManager() {
        mode = PrefUtil.getInt(AppContext.getContext(), APPLICATION_MODE_PREF, 2);
    }

    /**
     * 创建ApplicationModeManager单例
     *
     */
    public synchronized static ApplicationModeManager getInstance() {
        if (instance == null) {
            instance = new ApplicationModeManager();
        }
        return instance;
    }

    /**
     * 获取运行模式
     */
    public int getMode() {
        return mode;
    }

    /**
     * 设置运行模式
     */
    public void setMode(int mode) {
        // The mode is saved before the field changes. ALog's release flag is set only here, not
        // when the constructor reads the saved mode.
        PrefUtil.putInt(AppContext.getContext(), APPLICATION_MODE_PREF, mode);
        this.mode = mode;
        ALog.setRelease(this.mode == 2);
    }
}
