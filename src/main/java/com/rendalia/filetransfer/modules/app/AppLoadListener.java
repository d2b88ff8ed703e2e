package com.rendalia.filetransfer.modules.app;

import android.util.Log;

import java.util.List;

/**
 * Takes the loader's finished list only when the fragment's view was created before loading ended
 * (appsLoaded false). It then installs the list and rebuilds the grid.
 */
class AppLoadListener implements AppListListener {
    final AppFragment fragment;

    AppLoadListener(AppFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onAppsLoaded(List<AppItem> apps) {
        if (!fragment.appsLoaded) {
            Log.i("OnAppLoadFinishListener", "loadFinish load");
            fragment.apps = apps;
            fragment.updateGrid();
        }
    }
}
