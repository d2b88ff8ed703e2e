/*
 * Holds the context and tag shared with VersionCheckCallback, and caches the last usable
 * VersionInfo in memory and in the private file version.cfg as Gson JSON. checkVersion starts the
 * network request, and VersionCheckCallback calls saveVersionInfo back on a usable newer version.
 * getCachedInfo loads the file only while the memory copy is null.
 */
package mobi.zennora.abc.upgrade;

import android.content.Context;

import com.google.gson.Gson;

import org.dragonboy.alog.ALog;
import org.dragonboy.util.AppVersionInfo;
import org.dragonboy.util.FileUtils;

public class VersionHelper {
    final Context context;
    private VersionInfo cachedInfo;
    String tag = "Upgrade.VersionHelper";

    public VersionHelper(Context context) {
        this.context = context;
    }

    /**
     * A missing or unreadable file yields null, which is not cached, so each later call retries
     * the load.
     */
    public VersionInfo getCachedInfo() {
        if (cachedInfo == null) {
            cachedInfo = loadVersionInfo();
        }
        return cachedInfo;
    }

    public void checkVersion(UpgradeCallback callback) {
        ALog.d(tag, 4, "checkVersion");
        VersionCheckRequest checkRequest = new VersionCheckRequest(context);
        checkRequest.requestVersion(new VersionCheckCallback(this, callback));
    }

    /**
     * Returns false for null. Otherwise it compares integers; a non-numeric versionCode makes
     * Integer.valueOf throw here.
     */
    public boolean isNewerVersion(VersionInfo versionInfo) {
        boolean hasNew = false;
        if (versionInfo != null) {
            int clientCode = AppVersionInfo.getInstance(context).getVersionCode();
            int serverCode = Integer.valueOf(versionInfo.versionCode);
            hasNew = serverCode > clientCode;
        }
        return hasNew;
    }

    /**
     * The memory cache is updated only after the write succeeds, so memory and file hold the same
     * version.
     */
    final void saveVersionInfo(VersionInfo info) {
        try {
            Gson gson = new Gson();
            String data = gson.toJson(info);
            boolean success = FileUtils.writeFile(context, data, "version.cfg", "UTF-8");
            if (success) {
                this.cachedInfo = info;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any read or JSON error is printed and becomes null, which getCachedInfo treats as no cache.
     */
    private VersionInfo loadVersionInfo() {
        VersionInfo info = null;
        try {
            if (FileUtils.fileExists(context, "version.cfg")) {
                String data = FileUtils.readFile(context, "version.cfg", "UTF-8");
                Gson gson = new Gson();
                info = gson.fromJson(data, VersionInfo.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }
}
