/*
 * Runnable that seeds the status preferences with a map of defaults only when they hold no value
 * yet. After seeding, it sends the stored statuses.
 */
package mobi.zennora.toolboxlibrary.analytics2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

final class StatusReportSaveTask implements Runnable {

    final Context context;
    final Map statusMap;

    StatusReportSaveTask(Context context, Map statusMap) {
        this.context = context;
        this.statusMap = statusMap;
    }

    @Override
    public void run() {
        Context app = context.getApplicationContext();
        SharedPreferences statusReport = app.getSharedPreferences("my_status_report", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = statusReport.edit();

        // check flag
        String key = (String) statusMap.keySet().toArray()[0];
        String value = statusReport.getString(key, null);
        if (value == null) {
            for (Object i : statusMap.keySet()) {
                String statusKey = (String) i;
                editor.putString(statusKey, (String) statusMap.get(statusKey));
            }
            editor.apply();

            ToolBoxAnalytics.sendStatusReports(context);
        }
    }
}
