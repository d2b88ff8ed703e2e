/*
 * Builds the loader's list of launchable apps on whichever thread runs it, writing straight into
 * the AppLoader's package fields. It queries launcher activities and keeps one AppItem per
 * distinct source directory. It then sets each item's label and sorts the list, raising loadState
 * to 1 and then 2. Last, it calls the listener on that same thread.
 */
package com.rendalia.filetransfer.modules.app;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class AppLoadTask implements Runnable {

	final AppLoader loader;

	AppLoadTask(AppLoader loader) {
		this.loader = loader;
	}

	@Override
	public void run() {
		Context context = loader.context;
		if (context == null) {
			return;
		}
		// Clearing first makes a repeat run rebuild the list instead of appending; readers of
		// getApps see it shrink while this runs.
		loader.apps.clear();
		// list to save not duplicate resolveInfos
		List<ResolveInfo> tempList = new ArrayList<ResolveInfo>();

		// get resolveInfos(exclude duplicated)

		Intent intent = new Intent(Intent.ACTION_MAIN, null);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		loader.resolveInfos = context.getPackageManager().queryIntentActivities(
				intent, 0);
		for (int i = 0; i < loader.resolveInfos.size(); i++) {
			ResolveInfo info = loader.resolveInfos.get(i);
			AppItem item = new AppItem(
					info.activityInfo.applicationInfo.sourceDir);
			boolean exist = false;
			for (AppItem current : loader.apps) {
				if (current.equals(item)) {
					exist = true;
					break;
				}
			}
			if (!exist) {
				// tempList stays index-aligned with loader.apps, so the label loop below can read
				// the ResolveInfo for apps.get(i) at tempList.get(i).
				tempList.add(info);
				loader.apps.add(item);
			}
		}
		loader.loadState = 1;
		// get label
		PackageManager pm = context.getPackageManager();
		for (int i = 0; i < loader.apps.size(); i++) {
			loader.apps.get(i).setCustomName(
					tempList.get(i).activityInfo.applicationInfo.loadLabel(pm)
							.toString());
		}
		// Sorting must come after labelling: before it, apps and tempList share indices, and
		// sorting earlier would pair items with the wrong labels.
		Collections.sort(loader.apps);
		loader.loadState = 2;

		// The listener runs on the loading thread, not the UI thread.
		if (loader.listener != null) {
			loader.listener.onAppsLoaded(loader.apps);
		}
	}
}
