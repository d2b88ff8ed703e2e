/*
 * Receives the partial app list again after each entry the loader adds.
 */
package oplayer.nmbb.com.myapplication;

import java.util.ArrayList;

interface AppListCallback {
  void onAppListLoaded(ArrayList<AppInfo> appInfos);
}
