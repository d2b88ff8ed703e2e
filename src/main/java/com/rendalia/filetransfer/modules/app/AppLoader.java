/*
 * Process-wide holder for the launcher-app list, created lazily and keeping only the application
 * context. Each loadApps call starts a new thread running AppLoadTask, which fills apps and moves
 * loadState through its stages.
 */
package com.rendalia.filetransfer.modules.app;

import android.content.Context;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

public class AppLoader {

	List<AppItem> apps = new ArrayList<AppItem>();
	AppListListener listener;
	private static AppLoader instance;

	Context context;
	List<ResolveInfo> resolveInfos;
	/**
	 * 0 before any load, 1 once duplicates are dropped, 2 once items are labelled and sorted.
	 */
	int loadState = 0;
	
	private AppLoader(Context applicationContext) {
		context = applicationContext.getApplicationContext();
	}

	public static AppLoader getInstance(Context context) {
		if (instance == null) {
			instance = new AppLoader(context.getApplicationContext());
		}
		return instance;
	}

	public void setListener(AppListListener listener) {
		this.listener = listener;
	}

	public void loadApps() {
		new Thread(new AppLoadTask(this)).start();
	}

	/**
	 * Returns the live list itself, which a running load clears and refills.
	 */
	public List<AppItem> getApps() {
		return apps;
	}
	
	public int getLoadState() {
		return this.loadState;
	}
}
