/*
 * Callback that receives the app loader's finished, sorted list of launchable apps.
 */
package com.rendalia.filetransfer.modules.app;

import java.util.List;

public interface AppListListener {
	void onAppsLoaded(List<AppItem> list);
}
