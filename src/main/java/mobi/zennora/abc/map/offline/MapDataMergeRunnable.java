/*
 * Turns one downloaded offline map package into database rows on a background thread, using the
 * owning service for every check and path. The encrypted file is decrypted into a temporary file
 * in the service's map data directory, and that file is unzipped into a folder named after the
 * version. The extracted files are then handed to the service to verify and load. Only when that
 * step succeeds is the version marked updated and the encrypted file and extracted folder removed;
 * otherwise they stay on disk.
 */
package mobi.zennora.abc.map.offline;

import java.io.File;

import mobi.zennora.abc.map.model.MapOfflineVersion;
import mobi.zennora.abc.support.FileDecryptor;
import mobi.zennora.abc.support.ZipExtractor;
import mobi.zennora.abc.map.util.MapDebugger;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

import org.dragonboy.alog.ALog;
import org.dragonboy.util.FileUtils;

class MapDataMergeRunnable implements Runnable {
    private final MapOfflineVersion version;
    /**
     * Full path of the downloaded package; it is deleted only after a successful database load.
     */
    private final String encryptedPath;
    final MapDataIntentService service;

    public MapDataMergeRunnable(MapDataIntentService service, MapOfflineVersion version, String encryptedPath) {
        this.service = service;
        this.version = version;
        this.encryptedPath = encryptedPath;
    }

    @Override
    public void run() {
        // Nothing happens unless the service reports this version as downloaded.
        if (service.isDownloaded(version)) {
            ALog.d("MapDataIntentService", 4, "MergeDataRunnable " + version.getName());
            try {
                File encryptionFile = new File(encryptedPath);
                // The key is a fixed prefix followed by the version name, so each version decrypts
                // with its own key.
                String pwd = "DECRYPT_KEY_PLACEHOLDER" + version.getName();

                // mapDataDir is joined by plain concatenation, so it must end with a path
                // separator.
                String decryptPath = service.mapDataDir + version.getName() + ".tmp";
                FileUtils.createFile(decryptPath);
                File decryptFile = new File(decryptPath);
                //解密
                try {
                    MapDebugger.postMessageWhat(1, 2, version.getName() + "解密成功");
                    FileDecryptor.decrypt(pwd, encryptionFile, decryptFile);
                    ToolBoxAnalytics.sendEvent("OfflineMapDataDecrypt", version.getName() + "decrypt success");
                } catch (Exception e) {
                    MapDebugger.postMessageWhat(1, 2, version.getName() + "解密发生异常");
                    e.printStackTrace();
                    ToolBoxAnalytics.sendEvent("OfflineMapDataDecrypt", version.getName() + "decrypt fail");
                    // Only the partial temporary file is removed; the encrypted download is kept
                    // and nothing reaches the database.
                    FileUtils.deleteFile(decryptFile);
                    return;
                }

                //解压
                String unzipPath = service.mapDataDir + version.getName();
                // Extraction runs only if decryption succeeded; it catches its own
                // exception and the sequence carries on.
                try {
                    MapDebugger.postMessageWhat(1, 2, version.getName() + "解压成功");
                    ZipExtractor.unzip(decryptFile, unzipPath);
                    ToolBoxAnalytics.sendEvent("OfflineMapDataUpZip", version.getName() + "upzip success");
                } catch (Exception e) {
                    MapDebugger.postMessageWhat(1, 2, version.getName() + "解压发生异常");
                    e.printStackTrace();
                    ToolBoxAnalytics.sendEvent("OfflineMapDataUpZip", version.getName() + "upzip fail");
                }
                ALog.d("MapDataIntentService", 2, "离线数据解压成功!");
                // The temporary archive is dropped once extraction has been tried, whether or not
                // it worked.
                FileUtils.deleteFile(decryptFile);

                // listFiles returns null when the folder does not exist, so after a failed
                // extraction verifyFiles can receive null.
                File[] files = new File(unzipPath).listFiles();

                //将数据填充到数据库
                if (service.verifyFiles(version, files)) {
                    MapDebugger.postMessageWhat(1, 1, version.getName() + "插入数据库成功");
                    ToolBoxAnalytics.sendEvent("OfflineMapDataInsertDb", version.getName() + "insert db success");
                    service.markVersionUpdated(version);
                    FileUtils.deleteFile(encryptionFile);
                    FileUtils.deleteDir(unzipPath);
                } else {
                    MapDebugger.postMessageWhat(1, 1, version.getName() + "插入数据库失败");
                    ToolBoxAnalytics.sendEvent("OfflineMapDataInsertDb", version.getName() + "insert db fail");
                }
            } catch (Exception e) {
                // Failures outside the two inner blocks, such as creating the temporary file, end
                // the run here without cleanup or marking the version.
                e.printStackTrace();
                MapDebugger.postMessageWhat(1, 1, version.getName() + "merge发生异常");
            }
        }
    }
}
