/*
 * Drives the APK download for an upgrade through the system DownloadManager, keyed by one download
 * id that UpgradePrefs stores. downloadApk reads that id, checks the stored task's URI and status
 * against the requested version, and either leaves the task running or calls restartDownload.
 * restartDownload removes the old task, calls UpgradeUtils.clearUpgradeData and enqueues a new
 * request whose id is written back. onApkDownloaded checks a finished task's local file by MD5
 * against VersionInfo.md5; on a match it sends the local broadcast
 * mobi.zennora.abc.APK_DOWNLOADED, and on a miss it drops the task and the id. The static
 * isApkReady and isApkFileValid give a similar check without an instance.
 */
package mobi.zennora.abc.upgrade;

import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import java.io.File;

import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

import org.dragonboy.alog.ALog;
import org.dragonboy.util.FileUtils;

class DownloadHelper {
	private final Context context;
	private final DownloadManager downloadManager;
	private final VersionInfo upgradeInfo;

	public DownloadHelper(Context ctx, VersionInfo versionInfo) {
		this.context = ctx;
		this.upgradeInfo = versionInfo;
		downloadManager = (DownloadManager) context
				.getSystemService(Context.DOWNLOAD_SERVICE);
		// This runs on every construction, so each new helper calls
		// UpgradeUtils.deleteUpgradeFiles before any download decision is made.
		UpgradeUtils.deleteUpgradeFiles(context);
	}

	/**
	 * slient is only passed on to startDownload, where it chooses between a hidden notification
	 * (true) and one shown on completion (false).
	 */
	public void downloadApk(boolean slient) {
		String tag = "Upgrade.DownloadHelper";
		ALog.i(tag, 4, "downloadApk slient " + slient);

		// Order of decisions: with no stored id, start a new download. If the task's source URI
		// differs from url, restart. Otherwise go by status: successful but failing verification
		// restarts, failed restarts, and any other status leaves the running task alone.
		final long downloadId = UpgradePrefs.getApkDownloadId(context);
		String url = upgradeInfo.downloadUrl;
		// A null or empty downloadUrl stops here, before any stored task is inspected or removed.
		if (TextUtils.isEmpty(url)) {
			ALog.i(tag, 4, "downloadApk invalid url");
			return;
		}
		// 下载的文件路径，使用版本号命名
		File file = new File(UpgradeUtils.getUpgradeDir(context),
				UpgradeUtils.getApkFileName(upgradeInfo.versionCode));
		// 如果没有本地历史下载任务，开始新的下载任务
		if (downloadId <= 0) {
			// downloadId is zero or negative here, so restartDownload skips its removal step and
			// only clears data and enqueues.
			restartDownload(slient, downloadId, url, file);
		} else {
			ALog.i(tag, 4, "有历史下载任务");
			// 有本地历史下载任务
			String historyUrl = queryDownloadString(downloadManager,
					downloadId, DownloadManager.COLUMN_URI);
			// A null URI falls through to the status check. For example, if the stored id no
			// longer exists in DownloadManager, the URI query gives null and the status query
			// gives -1, so neither status branch fires and nothing is enqueued.
			if (historyUrl != null && !url.equals(historyUrl)) {
				ALog.i(tag, 4, "历史下载任务跟新任务url 不一致 " + historyUrl);
				restartDownload(slient, downloadId, url, file);
			} else {
				final int historyDownloadStatus = queryDownloadInt(
						downloadManager, downloadId,
						DownloadManager.COLUMN_STATUS);
				ALog.i(tag, 4, "历史下载任务 status" + historyDownloadStatus);

				if (historyDownloadStatus == DownloadManager.STATUS_SUCCESSFUL) {
					// 已经下载完
					boolean onApkDownloaded = onApkDownloaded();
					if (!onApkDownloaded) {
						// 校验都没有通过
						restartDownload(slient, downloadId, url, file);
					}
				}else if(historyDownloadStatus == DownloadManager.STATUS_FAILED){
					restartDownload(slient, downloadId, url, file);
				}
			}
		}
	}

	private void restartDownload(boolean slient, long downloadId, String url,
			File file) {
		// 移除本地遗留的下载任务，并清空下载数据
		if (downloadId > 0) {
			removeOldDownloadInfo(downloadId);
		}
		// This runs even when there was no old task, and always before the new request is
		// enqueued.
		UpgradeUtils.clearUpgradeData(context);
		// 开始一个新的下载任务
		startDownload(slient, url, file.getPath());
	}

	/**
	 * Returns -1 when the cursor is null or no row has this id, so a missing task matches none of
	 * the DownloadManager status constants that callers compare against.
	 */
	private static int queryDownloadInt(DownloadManager dm, long id,
			String column) {
		int result = -1;
		DownloadManager.Query query = new DownloadManager.Query().setFilterById(id);
		Cursor c = null;
		try {
			c = dm.query(query);
			if (c != null && c.moveToFirst()) {
				int index = c.getColumnIndex(column);
				result = c.getInt(index);
			}
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return result;
	}

	/**
	 * String counterpart of queryDownloadInt: it gives null when no row matches, and the cursor is
	 * closed in finally on every path.
	 */
	private static String queryDownloadString(DownloadManager dm, long id,
			String column) {
		String result = null;
		DownloadManager.Query query = new DownloadManager.Query().setFilterById(id);
		Cursor c = null;
		try {
			c = dm.query(query);
			if (c != null && c.moveToFirst()) {
				int index = c.getColumnIndex(column);
				result = c.getString(index);
			}
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return result;
	}

	/**
	 * Ready means three things: the stored id is above zero, DownloadManager reports that task as
	 * successful, and isApkFileValid passes. Any other case returns false.
	 */
	public static boolean isApkReady(Context context, VersionInfo versionInfo) {
		long downloadId = UpgradePrefs.getApkDownloadId(context);
		if (downloadId > 0) {
			DownloadManager dm = (DownloadManager) context
					.getSystemService(Context.DOWNLOAD_SERVICE);
			int status = queryDownloadInt(dm, downloadId,
					DownloadManager.COLUMN_STATUS);
			if (status == DownloadManager.STATUS_SUCCESSFUL) {
				return isApkFileValid(context, versionInfo);
			}
		}
		return false;
	}

	/**
	 * Checks the versioned file name in the upgrade directory, not the path DownloadManager
	 * reports. isNonEmptyEqual must accept versionInfo.md5 against the computed MD5.
	 */
	public static boolean isApkFileValid(Context context, VersionInfo versionInfo) {
		File file = new File(UpgradeUtils.getUpgradeDir(context),
				UpgradeUtils.getApkFileName(versionInfo.versionCode));
		if (file.exists()) {
			String localMd5 = FileUtils.getFileMd5(file
					.getAbsolutePath());
			if (UpgradeUtils.isNonEmptyEqual(versionInfo.md5, localMd5)) {
				return true;
			}
		}
		return false;
	}

	public boolean onApkDownloaded() {
		String tag = "Upgrade.DownloadHelper";
		ALog.d(tag, 4, "onApkDownloaded");
		long downloadId = UpgradePrefs.getApkDownloadId(context);
		// Only a negative id stops here; -1 is the value removeOldDownloadInfo stores after
		// dropping a task.
		if (downloadId < 0) {
			return false;
		}
		// Below API 11 the local URI column is read instead of the file name column, and either
		// value is then used directly as a file path.
		String localFilePathColumn = Build.VERSION.SDK_INT < 11 ? DownloadManager.COLUMN_LOCAL_URI
				: DownloadManager.COLUMN_LOCAL_FILENAME;
		String localFilePath = queryDownloadString(downloadManager, downloadId,
				localFilePathColumn);
		ALog.i(tag, 4, "downloadFilePath :" + localFilePath);

		File file = localFilePath == null ? null : new File(localFilePath);
		// A successful task whose file is gone resets both the task and the stored id, so the next
		// downloadApk call sees id -1 and starts a new download.
		if (file == null || !file.exists()) {
			removeOldDownloadInfo(downloadId);
			UpgradeUtils.clearUpgradeData(context);
			ALog.e(tag, 4, "下载任务成功，但下载的文件不在了");
			return false;
		}

		String localMd5 = FileUtils.getFileMd5(file.getAbsolutePath());
		if (!UpgradeUtils.isNonEmptyEqual(upgradeInfo.md5, localMd5)) {
			ALog.i(tag, 4, "下载成功，MD5校验没有通过");
			removeOldDownloadInfo(downloadId);
			UpgradeUtils.clearUpgradeData(context);
			ToolBoxAnalytics.sendEvent("DownloadApkValid", "下载成功，MD5校验没有通过");
			return false;
		}

		ALog.d(tag, 4, "下载任务成功，MD5校验通过，发送本地广播");
		// Sent through LocalBroadcastManager, so only receivers registered with it inside this
		// process get the action.
		LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(context);
		Intent intent = new Intent("mobi.zennora.abc.APK_DOWNLOADED");
		lbm.sendBroadcast(intent);
		ToolBoxAnalytics.sendEvent("DownloadApkValid", "下载成功，MD5校验通过");
		return true;
	}

	/**
	 * @param slient 是否静默下载，静默时不在通知栏显示
	 */
	@TargetApi(11)
	private void startDownload(boolean slient, String fileUrl, String filePath) {
		String tag = "Upgrade.DownloadHelper";
		// If the downloads provider is disabled, ensureDownloadManagerEnabled shows its dialog and
		// nothing is enqueued, so no new id is stored.
		if (!DownloadManagerSettings.ensureDownloadManagerEnabled(context)) {
			// Download manager 被禁止使用了
			ALog.d(tag, 4, "Download manager 被禁止使用了");
		} else {
			ALog.d(tag, 4, "startDownload " + slient + "," + fileUrl
					+ "," + filePath);
			ToolBoxAnalytics.sendEventWithValue("DownloadApk", fileUrl + "", slient ? 1l : 0l);
			File file = new File(filePath);
			DownloadManager.Request request = new DownloadManager.Request(Uri.parse(fileUrl));
			// The destination is the same versioned path that isApkFileValid later reads.
			request.setDestinationUri(Uri.fromFile(file));
			request.setVisibleInDownloadsUi(true);
			if (slient) {
				request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
			} else {
				request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
			}
			// The new id replaces the stored one; downloadApk, isApkReady, onApkDownloaded and
			// UpgradeReceiver all read it back.
			long downloadId = downloadManager.enqueue(request);
			UpgradePrefs.setApkDownloadId(context, downloadId);
		}

	}

	private void removeOldDownloadInfo(long downloadId) {
		// Removes the task and stores -1, which every check in this class treats as no task.
		if (downloadId >= 0) {
			ALog.d("Upgrade.DownloadHelper", 4, "removeOldDownloadInfo");
			downloadManager.remove(downloadId);
			UpgradePrefs.setApkDownloadId(context, -1);
		}
	}
}
