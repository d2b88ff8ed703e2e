/*
 * Loads the standby config from a stored URL at most once per three hours and writes its fields
 * into preferences. start sends the load action, onHandleIntent runs it on the worker thread, and
 * GetConfigTask's ConfigLoadListener calls back into applyConfig. applyConfig also turns the
 * power-limit switch back on and starts BackgroundService when the server's enforce count exceeds
 * a nonzero local count.
 */
package mobi.rendalia.defender.lib;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;

import mobi.rendalia.defender.lib.config.DefenderConfig;
import mobi.rendalia.defender.lib.config.GetConfigTask;
import mobi.rendalia.defender.lib.config.GetDefenderConfig;
import mobi.rendalia.defender.lib.stats.StatsReporter;
import mobi.rendalia.defender.lib.util.PrefUtils;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class DefenderIntentService extends IntentService {
	private static final String ACTION_LOAD_CONFIG = "mobi.rendalia.defender.lib.action.ACTION_LOAD_CONFIG";

	public static void start(Context context) {
		Intent intent = new Intent(context, DefenderIntentService.class);
		intent.setAction(ACTION_LOAD_CONFIG);
		context.startService(intent);
	}

	public DefenderIntentService() {
		super("DefenderIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		if (intent != null) {
			final String action = intent.getAction();
			if (ACTION_LOAD_CONFIG.equals(action)) {
				handleLoadConfig();
			}
		}
	}


	private void handleLoadConfig() {
		loadConfigIfDue();
	}

	private void loadConfigIfDue() {
		long prevTime = PrefUtils.getLong(this, "defender_config_lasttime", 0L);
		// 3600 * 3 is 10800 s, or three hours. Only a successful load writes the stamp, so after a
		// failure the next start tries again. An unset or empty URL does nothing.
		if (Math.abs(System.currentTimeMillis() / 1000 - prevTime) > 3600 * 3) {
			String configUrl = PrefUtils.getString(this, "defender_config_url", "");
			if (!TextUtils.isEmpty(configUrl)) {
				mobi.rendalia.defender.lib.util.Logger.debug("开始下载待机卫士配置");

				new GetConfigTask(this, configUrl, new ConfigLoadListener(this)).execute();
				StatsReporter.report("Standby_Get_Config", null, null);
			}
		} else {
			mobi.rendalia.defender.lib.util.Logger.debug("距离上次下载配置时间不足3小时");
		}
	}

	/**
	 * 保存待机卫士配置到本地
	 */
	void applyConfig(GetDefenderConfig.DefenderConfig config) {
		if (config != null) {
			mobi.rendalia.defender.lib.util.Logger.debug("配置下载完成，保存配置到本地");
			mobi.rendalia.defender.lib.util.Logger.debug(config.toString());
			//开关
			DefenderSettings.setDefenderEnabled(this, config.defenderEnable);
			PrefUtils.putInt(this, "AdShow_Interval", config.adFirstShowFromTimes);
			PrefUtils.putLong(this, "Defender_ShowTime", config.showDenfenderIntervalMillis);
			PrefUtils.putInt(this, "Defender_MaxTimesPerDay", config.showDenfenderMaxTimesPerDay);
			PrefUtils.putBoolean(this, "Defender_EvenIfAdEmpty", config.showDenfenderEvenIfAdEmpty);
			PrefUtils.putInt(this, "Defender_NewsNum", config.defenderNewsNum);
			PrefUtils.putLong(this, "Defender_News_UpdateTime", config.defenderNewsUpdateTime);
			PrefUtils.putBoolean(this, "Defender_iconShow", config.iconShow);
			PrefUtils.putBoolean(this, "Defender_titleShow", config.titleShow);

			// A null or empty list falls back to the default list, so every non-null config leaves
			// a JSON array in this preference.
			if(config.priority_list != null && config.priority_list.size()>0){
				PrefUtils.putString(this,"mddl_priority_list",new Gson().toJson(config.priority_list));
			}else{
				ArrayList<String> defaultPriority = DefenderConfig.getDefaultPriority();
				PrefUtils.putString(this,"mddl_priority_list",new Gson().toJson(defaultPriority));
			}
			// 服务端的强制开关计数大于本地记录（且本地已有记录）时，重新打开开关
			int enforce_count = PrefUtils.getInt(this, "defender_local_enforce_count", 0);
			// A local count of 0 means no earlier record, so the first config only stores its
			// count. For example, local 2 and server 3 force the switch on, while local 0 and
			// server 3 just save 3.
			if(config.enforce_count > enforce_count && enforce_count !=0){
				StatsReporter.report("Standby_Enforce_Toggle", null, null);
				mobi.rendalia.defender.lib.util.Logger.debug("强制开关开启,重置开关");
				DefenderSettings.setPowerLimitSwitch(this,true);
				//开启service
				BackgroundService.startBackground(this);
			}
			// The count is stored unconditionally, so a lower server count also replaces the local
			// one.
			PrefUtils.putInt(this,"defender_local_enforce_count",config.enforce_count);
		}
	}
}
