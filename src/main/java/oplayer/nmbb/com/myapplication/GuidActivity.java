/*
 * A guide screen shown while the app lacks notification-listener access. Each time it resumes, it
 * first checks CommonLibrary location blocking and finishes if blocked. Otherwise it reads the
 * secure enabled_notification_listeners setting, and once this package is listed it opens
 * NotificationActivity and finishes. A text view opens notification settings, the back row
 * finishes, and onCreate registers the screen as the AppListManager listener.
 */
package oplayer.nmbb.com.myapplication;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentalix.swift.common.library.CommonLibrary;

import java.util.ArrayList;

public class GuidActivity extends android.support.v7.app.AppCompatActivity implements AppListCallback {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutResources.mnmn_activity_guide);
		TextView textView = (TextView) findViewById(IdResources.guide_text);
		textView.setOnClickListener(new NotificationSettingsClickListener(this));
		RelativeLayout backButton = (RelativeLayout) findViewById(IdResources.guide_back);
		backButton.setOnClickListener(new FinishClickListener(this));
		registerAppListListener();
	}

	private void registerAppListListener() {
		AppListManager.getInstance().setListener(this);
	}

	/**
	 * Taking the listener detaches a NotificationActivity that sent the user here and is finishing,
	 * so its pending list load is dropped.
	 */
	@Override
	public void onAppListLoaded(ArrayList<AppInfo> appInfos) {
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The location check comes first, so a blocked location finishes the screen even when
		// access is granted.
		boolean isBlockedLocation = CommonLibrary.isLocationBlocked(this);
		if(isBlockedLocation){
			finish();
		}else{
			boolean isEnabled = isNotificationListenerEnabled();
			// Because this runs on every resume, returning from the settings screen with access
			// granted moves on at once.
			if (isEnabled) {
				startActivity(new Intent(this, NotificationActivity.class));
				finish();
			}
		}
	}

	/**
	 * The setting is a colon-separated list of flattened component names, such as
	 * "com.a/.Svc:com.b/.Other". Each entry is parsed, and only its package is compared with this
	 * app's, so any listener of this package counts. A null or empty setting returns false, and
	 * entries that fail to parse are skipped.
	 */
	private boolean isNotificationListenerEnabled() {
		String pkgName = getPackageName();
		final String flat = Settings.Secure.getString(getContentResolver(),
				"enabled_notification_listeners");
		if (!TextUtils.isEmpty(flat)) {
			final String[] names = flat.split(":");
			for (int i = 0; i < names.length; i++) {
				final ComponentName cn = ComponentName
						.unflattenFromString(names[i]);
				if (cn != null) {
					if (TextUtils.equals(pkgName, cn.getPackageName())) {
						return true;
					}
				}
			}
		}
		return false;
	}
}
