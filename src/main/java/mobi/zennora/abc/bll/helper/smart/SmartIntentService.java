/*
 * Reacts to screen and Wi-Fi state changes that arrive as four intent actions, each queued by a
 * static start helper and handled one at a time on the IntentService worker thread. Screen-off may
 * schedule a delayed message on closeHandler, depending on the standby and sleep-window switches
 * in SmartSettings. Screen-on turns Wi-Fi back on and clears the flag, but only when the
 * auto-close flag is set. Wi-Fi off records a timestamp only while that flag is set. Wi-Fi on
 * turns the stored timestamp into minutes added to today's total, resets it and posts a WifiBeanL
 * event.
 */
package mobi.zennora.abc.bll.helper.smart;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Handler;

import de.greenrobot.event.EventBus;

import java.util.Calendar;

import mobi.zennora.abc.a.WifiBeanL;

import org.dragonboy.alog.ALog;
import org.dragonboy.util.NetworkUtils2;

public class SmartIntentService extends IntentService {
	private final String logTag = "SmartIntentService";
	/**
	 * 300000 ms, five minutes between screen-off and the delayed message.
	 */
	private final long closeDelayMillis = 5*60*1000;
	private Handler closeHandler = new WifiCloseHandler(this);
	public SmartIntentService() {
		super(SmartIntentService.class.getSimpleName());
	}
	
	public static final String ACTION_SCREEN_ON="mobi.zennora.abc.bll.helper.smart.action.SCREEN_ON";
	public static final String ACTION_SCREEN_OFF="mobi.zennora.abc.bll.helper.smart.action.SCREEN_OFF";
	public static final String ACTION_WIFI_ON="mobi.zennora.abc.bll.helper.smart.action.WIFI_ON";
	public static final String ACTION_WIFI_OFF="mobi.zennora.abc.bll.helper.smart.action.WIFI_OFF";
	
	public static void startActionScreenOn(Context context){
		 Intent intent = new Intent(context, SmartIntentService.class);
		 intent.setAction(ACTION_SCREEN_ON);
		 context.startService(intent);
	}
	
	public static void startActionScreenOff(Context context){
		 Intent intent = new Intent(context, SmartIntentService.class);
		 intent.setAction(ACTION_SCREEN_OFF);
		 context.startService(intent);
	}
	public static void startActionWifiOn(Context context){
		 Intent intent = new Intent(context, SmartIntentService.class);
		 intent.setAction(ACTION_WIFI_ON);
		 context.startService(intent);
	}
	
	public static void startActionWifiOff(Context context){
		 Intent intent = new Intent(context, SmartIntentService.class);
		 intent.setAction(ACTION_WIFI_OFF);
		 context.startService(intent);
	}
	
	@Override
	protected void onHandleIntent(Intent intent) {
		if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_SCREEN_ON.equals(action)) {
                handleActionScreenOn();
            } else if (ACTION_SCREEN_OFF.equals(action)) {
            	handleActionScreenOff();
            }else if (ACTION_WIFI_ON.equals(action)) {
                handleActionWifiOn();
            } else if (ACTION_WIFI_OFF.equals(action)) {
            	handleActionWifiOff();
            }
        }
	}
	
	private void handleActionWifiOff(){
		ALog.i(logTag, 4, "handleActionWifiOff");
		// Only a shutdown made while the auto-close flag is true is timed; a manual shutdown
		// leaves the stored time at 0, so the next Wi-Fi-on adds nothing.
		if (SmartSettings.isWifiCloseAuto(this)) {
			SmartSettings.setWifiOffTime(this, System.currentTimeMillis());
		}
	}
	
	private void handleActionWifiOn() {
		ALog.i(logTag, 4, "handleActionWifiOn");
		// The stored time is reset to 0 right after use, so a second on-event only logs and never
		// counts the same interval twice. An example is the direct call from handleActionScreenOn
		// followed by an ACTION_WIFI_ON intent.
		calcSaveTime(SmartSettings.getWifiOffTime(this));
		SmartSettings.setWifiOffTime(this, 0);
		EventBus.getDefault().post(new WifiBeanL());
	}
	
	/**
	 * Credits the minutes Wi-Fi stayed off to today's total, with local midnight as the boundary;
	 * 0 means nothing was recorded. Integer division truncates, so 89.9 minutes counts as 89.
	 */
	private void calcSaveTime(long wifiOffTime) {
		ALog.i(logTag, 4, "calcSaveTime");
		Calendar currentCalendar = Calendar.getInstance();
		Calendar todayCalendar = Calendar.getInstance();
		todayCalendar.set(Calendar.HOUR_OF_DAY, 0);
		todayCalendar.set(Calendar.MINUTE, 0);
		todayCalendar.set(Calendar.SECOND, 0);
		todayCalendar.set(Calendar.MILLISECOND, 0);
		  
		if (wifiOffTime == 0) { // 最近未记录过关闭wifi
			ALog.i(logTag, 4, "wifiOffTime 没有记录");
		} else {
			Calendar offCalendar = Calendar.getInstance();
			offCalendar.setTimeInMillis(wifiOffTime);
			// Off after today's midnight: off at 08:00, now 09:30, so 90 is added to the stored
			// total.
			if(offCalendar.after(todayCalendar)){ // 大于今日0点
				long todaySaveTime = (currentCalendar.getTimeInMillis() - offCalendar.getTimeInMillis()) / 1000 / 60;
				long todaySaveTimeTotal = SmartSettings.getTodaySaveTimeTotal(this) + todaySaveTime;
				ALog.i(logTag, 4, "节省了: "+todaySaveTime+"分钟"+",一共"+todaySaveTimeTotal+"分钟");
				SmartSettings.setTodaySaveTimeTotal(SmartIntentService.this, todaySaveTimeTotal);
			}else{//小于今日零点
				// Off on an earlier day: only minutes since midnight count, and they replace the
				// stored total instead of being added; now 01:15 stores 75.
				long todaySaveTimeTotal = (currentCalendar.getTimeInMillis() - todayCalendar.getTimeInMillis()) / 1000 / 60;
				ALog.i(logTag, 4, "一共节省了: "+todaySaveTimeTotal+"分钟");
				SmartSettings.setTodaySaveTimeTotal(SmartIntentService.this, todaySaveTimeTotal);
			}
		}
		
	}

	private void handleActionScreenOff(){
		ALog.i(logTag, 4, "handleActionScreenOff");
		tryToCloseWifi();
	}
	
	private void handleActionScreenOn(){
		ALog.i(logTag, 4, "handleActionScreenOn");
		// Re-enables Wi-Fi and credits the off interval, then clears the flag so a later Wi-Fi-off
		// is no longer timed.
		boolean autoClose = SmartSettings.isWifiCloseAuto(this);
		ALog.i(logTag, 4, "auto close "+autoClose);
		if (autoClose) {
			setWifiEnabled(true);
			handleActionWifiOn();
			SmartSettings.setWifiCloseAuto(this, false);
		}
	}
	
	private void tryToCloseWifi(){
		boolean autoCloseWifiIfScreenOff = SmartSettings.isSmartWifiScreenAuto(this);
		boolean sleepAuto = SmartSettings.isSmartWifiSleepAuto(this);
		ALog.i(logTag, 4, "tryToCloseWifi isSmartWifiScreenAuto:"+autoCloseWifiIfScreenOff+", isSmartWifiSleepAuto:"+sleepAuto);
		// The standby switch is checked first, and the sleep window only when it is off. Removing
		// pending message 1 before sending keeps at most one queued, so repeated screen-offs
		// restart the five-minute wait.
		if (autoCloseWifiIfScreenOff) {
			//屏幕关闭5分钟后关闭wifi
			ALog.i(logTag, 4, "待机关闭wifi");
			closeHandler.removeMessages(1);
			closeHandler.sendEmptyMessageDelayed(1, closeDelayMillis);
		}else if(sleepAuto){
			if (isDuringSleepAuto()) {
				ALog.i(logTag, 4, "睡眠期间关闭wifi");
				closeHandler.removeMessages(1);
				closeHandler.sendEmptyMessageDelayed(1, closeDelayMillis);
			}
		}
	}

	/**
	 * Both ends are exclusive, and the bounds are today at the stored hour and minute, with stop
	 * moved to tomorrow when earlier than start; a 23:00 to 07:00 window gives true at 23:30.
	 */
	public boolean isDuringSleepAuto() {
		Calendar startCalendar = SmartSettings.getSmartWifiSleepStart(this);
		Calendar stopCalendar = SmartSettings.getSmartWifiSleepStop(this);
		Calendar nowCalendar = Calendar.getInstance();
		boolean duringSleepAuto = false;
		if(nowCalendar.after(startCalendar) && nowCalendar.before(stopCalendar)) {
			duringSleepAuto = true;
			ALog.i(logTag, 4, "isDuringSleepAuto true");
		} else {
			duringSleepAuto = false;
			ALog.i(logTag, 4, "isDuringSleepAuto false");
		}
		return duringSleepAuto;
	}
	
	
	
	/**
	 * 设置wifi是否打开
	 * @param enable true:打开，false关闭
	 */
	private void setWifiEnabled(boolean enable){
		// Nothing is requested when Wi-Fi already has the wanted state; turning it off also
		// disables mobile data if the mobile-network switch is on.
		WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		
		boolean wifiEnabled = wifiManager.isWifiEnabled();
		if (enable == wifiEnabled) {
			ALog.i(logTag, 4, "wifi has been "+(enable?"on":"off"));
		}else{
			if (enable) {//打开wifi
				boolean openWifi = wifiManager.setWifiEnabled(true);
				ALog.i(logTag, 4, "openWifi:"+openWifi);
			}else{//关闭wifi
				boolean closeWifi = wifiManager.setWifiEnabled(false);
				ALog.i(logTag, 4, "closeWifi:"+closeWifi);
				if(SmartSettings.isSmartWifiMobileNetwork(this)){
					NetworkUtils2.setMobileDataEnabled(this, false);
				}
			}
		}
		
	}
}
