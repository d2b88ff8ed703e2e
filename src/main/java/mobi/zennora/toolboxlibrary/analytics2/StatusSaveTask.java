/*
 * Runnable that stores one status key and value in the status preferences. It then asks
 * ToolBoxAnalytics to send the status report if the report has not gone out today.
 */
package mobi.zennora.toolboxlibrary.analytics2;

import android.content.Context;

final class StatusSaveTask implements Runnable {

    final Context context;
    final String key;
    final String value;

    StatusSaveTask(Context context, String first, String second) {
        this.context = context;
        this.key = first;
        this.value = second;
    }

    @Override
    public void run() {
        context.getApplicationContext().getSharedPreferences("my_status_report", Context.MODE_PRIVATE).edit().putString(key, value).apply();

        ToolBoxAnalytics.sendStatusReportOnce(context);
    }
}
