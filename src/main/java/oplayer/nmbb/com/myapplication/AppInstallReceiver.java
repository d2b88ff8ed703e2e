/*
 * Reacts to package-added broadcasts. If the new package is in NotificationController.packageList,
 * it cancels notification 1111, clears NotificationMonitor's notification list and resets
 * blockedState to -1. Otherwise it looks up the app's label and appends it to a comma-separated
 * "appname" preference. The static state of the other classes is changed directly.
 */
package oplayer.nmbb.com.myapplication;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;

public class AppInstallReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		PackageManager pm = context.getPackageManager();
		Uri uri = intent.getData();
		// Package broadcasts carry a "package:<name>" data URI, so the scheme-specific part is the
		// package name; the code assumes the intent has data.
		final String packageName = uri.getSchemeSpecificPart();
		ArrayList<String> list = NotificationController.packageList;
		// Other actions are ignored.
		if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
			Log.i("===", list.toString());
			Log.i("===", packageName);
			try {
				if(list.contains(packageName)){
					NotificationManager manager = (NotificationManager) context
							.getSystemService(Context.NOTIFICATION_SERVICE);
					manager.cancel(1111);
					NotificationMonitor.notifications.clear();
					NotificationMonitor.blockedState = -1;
				}else{
					// If the package cannot be found, for example because it was removed again,
					// the exception is logged and nothing is appended.
					ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
					String appName = info.loadLabel(pm).toString();
					appendAppName(context, appName);
				}
				
			} catch (NameNotFoundException e) {
				e.printStackTrace();
			}
		}
	}
	private void appendAppName(Context context, String name){
		SharedPreferences preferences = context.getSharedPreferences("notificationapp", 0);
		// With no stored value the string starts as "aa,aa", so installing an app labelled Foo
		// stores "aa,aa,Foo"; repeated names are not checked.
		String string = preferences.getString("appname", "aa,aa");
		string += ("," + name);
		// commit writes synchronously on the thread that is receiving the broadcast.
		preferences.edit().putString("appname", string).commit();
		
	}
}
