/*
 * Lists notifications collected by NotificationMonitor and lets the user open or dismiss them.
 * onResume rebuilds the local list from NotificationMonitor.notifications, or shows a state panel
 * when listener access is missing or nothing is held. A tap sends the notification's PendingIntent
 * and then removes the row, while a swipe only removes it. Each removal broadcasts
 * "notification.delete" with the position, or with -1 when the position is past the end. An ad
 * loads only once the screen has been opened a configured number of times.
 */
package oplayer.nmbb.com.myapplication;

import android.app.PendingIntent;
import android.app.PendingIntent.CanceledException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import mobi.zennora.adlibrary.AdManager2;
import mobi.zennora.adlibrary.ProductType;
import mobi.zennora.adlibrary.SlotInfo;
import mobi.zennora.adlibrary.SlotInfoBuilder;
import mobi.zennora.adlibrary.WifiClonePlacement;

@SuppressWarnings("deprecation")
public class HistoryActivity extends android.support.v7.app.AppCompatActivity implements
		AdapterView.OnItemClickListener {
	/**
	 * Local copy of the monitor's list, refilled on each resume; positions in it are the ones sent
	 * in the delete broadcasts.
	 */
	ArrayList<NotificationInfo> notifications = new ArrayList<NotificationInfo>();
	HistoryListAdapter adapter;
	ListView listView;
	LinearLayout greatStateLayout;
	RelativeLayout clearAllButton; 
	BroadcastReceiver historyUpdateReceiver = new HistoryUpdateReceiver(this);
	TextView authorityText;
	private ImageView deleteAllView;
	LinearLayout adLayout;
	private SharedPreferences preferences;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutResources.mnmn_activity_history);
		NotificationController.getInstance().notifyPosted(null, null, null);
		initViews();
		preferences =getSharedPreferences("notificationapp", 0);
		// mnmn_ad_appear defaults to 3. With nothing stored, alreadyAppear starts at 1, so the
		// first open stores 2 and the second stores 3. From the third open on, 3 < 3 is false, so
		// loadAd runs on every open and the counter stops rising.
		int appearTime = preferences.getInt("mnmn_ad_appear", 3);
		int alreadyAppear = preferences.getInt("mnmn_aleady_appear", 1);
		if(alreadyAppear < appearTime){
			preferences.edit().putInt("mnmn_aleady_appear", alreadyAppear + 1).commit();
		}else{
			loadAd();
		}
	}

	private void initViews() {
		listView = (ListView) findViewById(IdResources.history_listview);
		ImageView setting = (ImageView) findViewById(IdResources.notification_setting);
		clearAllButton = (RelativeLayout) findViewById(IdResources.clear_all_button);
		RelativeLayout backButton = (RelativeLayout) findViewById(IdResources.notification_back);
		adapter = new HistoryListAdapter(this);
		listView.setAdapter(adapter);
		IntentFilter filter = new IntentFilter();
		filter.addAction("notificition.come");
		// Registered here and unregistered in onDestroy, so the receiver lives for the whole
		// activity rather than only while it is visible.
		registerReceiver(historyUpdateReceiver, filter);
		greatStateLayout = (LinearLayout) findViewById(IdResources.great_state);
		authorityText = (TextView) findViewById(IdResources.should_start_authority);
		setting.setOnClickListener(new HistoryOpenSettingsListener(this));
		deleteAllView = (ImageView) findViewById(IdResources.delete_all);
		clearAllButton.setOnClickListener(new HistoryClearAllListener(this));
		backButton.setOnClickListener(new HistoryCloseListener(this));
		adLayout = (LinearLayout) findViewById(IdResources.adLinearLayout);
	}
	private void loadAd() {
		// The library is initialised with the app context before the slot is preloaded and loaded;
		// the result goes to HistoryAdListener.
		AdManager2.initInternal(getApplicationContext(), ProductType.WIFI_CLONE);
		SlotInfo slotInfo = new SlotInfoBuilder(WifiClonePlacement.wifi_clone_wifi_notification).build();
		AdManager2.preloadAd(slotInfo);
		AdManager2.loadAd(slotInfo, new HistoryAdListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The list is cleared and the adapter notified before refilling, so the missing-access
		// state shows an empty list.
		notifications.clear();
		adapter.notifyDataSetChanged();
		if (!isNotificationListenerEnabled()) {
			greatStateLayout.setVisibility(View.VISIBLE);
			authorityText.setText(getResources().getText(StringResources.mnmn_notification_tv_authority_text));
			clearAllButton.setVisibility(View.GONE);
		} else {
			ArrayList<NotificationInfo> asbs = NotificationMonitor.notifications;
			// The list was just cleared, so inserting at index i appends in the monitor's order.
			for (int i = 0; i < asbs.size(); i++)
				notifications.add(i, asbs.get(i));

			// With access granted but nothing held, the same panel shows the great-state text
			// instead of the access prompt.
			if (notifications.size() == 0) {
				greatStateLayout.setVisibility(View.VISIBLE);
				clearAllButton.setVisibility(View.GONE);
				authorityText.setText(getResources().getText(StringResources.mnmn_notification_great_state));
			} else {
				adapter.notifyDataSetChanged();
				greatStateLayout.setVisibility(View.GONE);
				clearAllButton.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(historyUpdateReceiver);
	}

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

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		handleItemClick(position);
	}
	private void removeItem(int position) {
		// A position at or past the end clears the list, shows the panel and broadcasts -1. For
		// example, removing row 1 of 3 leaves 2 rows, hides the panel and broadcasts 1, while
		// removing the only row shows the panel.
		if (notifications.size()<= position) {
			notifications.clear();
			greatStateLayout.setVisibility(View.VISIBLE);
			adapter.notifyDataSetChanged();
			authorityText.setText(getResources().getText(StringResources.mnmn_notification_great_state));
			Intent intent = new Intent();
			intent.setAction("notification.delete");
			intent.putExtra("position", -1);
			this.sendBroadcast(intent);
		} else {
			notifications.remove(position);
			if (notifications.size() == 0) {
				greatStateLayout.setVisibility(View.VISIBLE);
				clearAllButton.setVisibility(View.GONE);
				authorityText.setText(getResources().getText(StringResources.mnmn_notification_great_state));
			} else {
				greatStateLayout.setVisibility(View.GONE);
				clearAllButton.setVisibility(View.VISIBLE);
			}
			adapter.notifyDataSetChanged();
			Intent intent = new Intent();
			intent.setAction("notification.delete");
			intent.putExtra("position", position);
			this.sendBroadcast(intent);
		}
		
	}

	private void handleItemClick(int position) {
		// Out-of-range positions are handled the same way as in removeItem.
		if (notifications.size()<= position) {
			notifications.clear();
			greatStateLayout.setVisibility(View.VISIBLE);
			adapter.notifyDataSetChanged();
			authorityText.setText(getResources().getText(StringResources.mnmn_notification_great_state));
			Intent intent = new Intent();
			intent.setAction("notification.delete");
			intent.putExtra("position", -1);
			this.sendBroadcast(intent);
		} else {
			NotificationInfo info = notifications.get(position);
			try {
				PendingIntent pending = info.pendingIntent;
				if (pending != null) {
					pending.send();
				}
				// The row is removed whether the PendingIntent was sent, was absent or threw
				// CanceledException.
				scheduleDelete(position);
			} catch (CanceledException e) {
				scheduleDelete(position);
			}
		}
	}

	/** A tap on a row (DeleteItemView onAccept) opens the original notification and removes the row. */
	static void deleteItem(HistoryActivity activity, int position) {
		activity.handleItemClick(position);
	}

	/** A swipe on a row (DeleteItemView onDecline) only removes the row. */
	static void cancelDelete(HistoryActivity activity, int position) {
		activity.removeItem(position);
	}

	private void scheduleDelete(int position) {
		// runOnUiThread runs the task immediately when called on the UI thread, and otherwise
		// posts it.
		runOnUiThread(new DeleteItemTask(this, position)); 
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity explicitly, and the default key handling still runs
		// afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
