/*
 * Builds and runs a floating Wi-Fi panel, shown as a system-alert dialog over other apps. The
 * panel shows the connected network name, a live speed readout and a safety shield. Its buttons
 * run a safety check, a speed test or a signal boost, switch Wi-Fi, or open app screens. The
 * manager holds the views, helpers and run state, and the listener and callback classes in this
 * package read and call its package-private fields and methods; the safety, speed and booster
 * callbacks touch no views and instead post Messages keyed by a what code to handler. Views and
 * helpers are bound only when show() first builds the dialog, and a run moves the panel from the
 * settings row to a step list and then to a result, with disableClicks holding off other runs and
 * speed updates until showMain.
 */
package mobi.zennora.abc.ui.dialog;

import android.animation.AnimatorSet;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import mobi.zennora.app.MyApp;
import mobi.zennora.abc.bll.helper.safety.SafetyTestHelper;
import mobi.zennora.abc.bll.helper.signal.SignalBooster;
import mobi.zennora.abc.bll.helper.signal.SignalBoosterCallback;
import mobi.zennora.abc.bll.helper.speedtest.SpeedTestHelper;
import mobi.zennora.abc.ui.activity.FloatingWindowSettingActivity;
import mobi.zennora.abc.ui.activity.MainActivity;
import mobi.zennora.abc.ui.adapter.TestingAdapter;
import mobi.zennora.abc.ui.model.NameCount;
import mobi.zennora.abc.ui.model.RatioHolder;
import mobi.zennora.abc.ui.model.ValueHolder;
import mobi.zennora.abc.ui.result.summary.SecurityThreat;
import mobi.zennora.adlibrary.AdManager2;
import mobi.zennora.adlibrary.SlotInfoBuilder;
import mobi.zennora.adlibrary.WifiClonePlacement;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;
import mobi.zennora.wifilibrary.bean.AccessPoint;
import mobi.zennora.wifilibrary.hotspot.WifiApAdmin;
import mobi.zennora.wifilibrary.hotspot.WifiHotManager;
import mobi.zennora.wifilibrary.model.AccessPointHolder;
import mobi.zennora.wifilibrary.model.NetworkChangeEvent;
import mobi.zennora.wifilibrary.model.StateFlags;

import org.dragonboy.util.DisplayUtils;
import org.dragonboy.util.ToastUtils;

public class DeskFloatDialogMgr {
	private final String tag = "TB_DeskFloatDialogMgr";
	
	/**
	 * Source of Wi-Fi state and of the connected access point, taken from the application object
	 * in initViews; refreshWifiStatus does nothing while it is null.
	 */
	private WifiHotManager wifiManager;
	/**
	 * Re-read on every refreshWifiStatus; its BSSID keys the stored safety score and speed result,
	 * so callbacks save under whichever network is current when they report.
	 */
	AccessPoint accessPoint;
	
	private int wifiState;
	/**
	 * Gate for updateSpeedIfEnabled: disableClicks clears it when a run starts or Wi-Fi drops, and
	 * only showMain sets it again, not enableClicks.
	 */
	private boolean speedUpdatesEnabled = true;

	/**
	 * Set by createDialog and used by dismiss; when creation succeeds it is the same object as
	 * floatDialog, which show and isShowing use.
	 */
	private Dialog dialog;
	
	TestingAdapter adapter;
	SpeedTestHelper speedTester;
	SignalBooster signalBooster;
	SafetyTestHelper safetyChecker;
	
	Context context=null;
    private View rootView;
    private RelativeLayout layoutSafe;
    private RelativeLayout layoutScan;
    private RelativeLayout layoutSignal;
    private LinearLayout layoutSettings;
    private RelativeLayout layoutWifiSwitch;
    private RelativeLayout layoutGoApp;
    private RelativeLayout layoutGoSet;
    private RelativeLayout layoutCheck;
    
    LinearLayout layoutAdView;
    ImageView imgAdView;
    TextView adText;
    
    View adView;
    AnimatorSet flipAnimator;

    ListView itemListView;
    
    private RelativeLayout layoutSafeWarn;
    private ImageView imgSafeWarn;
    private ImageView imgSafeWarnBg;
    private ImageView imgWifiSwitch;
    
    private View line;
    private TextView tvCheckResultTitle;
    private TextView tvCheckResultSubtitle;
    private TextView tvSpeedNum;
    private TextView tvSpeedType;
    private TextView tvWifiName;
	
	/**
	 * Created on the first show() and reused after that; it stays null if createDialog failed, and
	 * show() then displays nothing but still runs the fade.
	 */
	private Dialog floatDialog=null;
	/**
	 * Non-null exactly while registered, so show() registers it once and dismiss() unregisters it
	 * once.
	 */
	private CloseDialogReceiver closeReceiver;
	FloatCallback callback=null;
	/**
	 * Threats found by the current safety check; SafetyCheckCallback appends to it.
	 */
	List<SecurityThreat> checkResults = new ArrayList<>();
    
    /**
     * The test callbacks reach the panel only through Messages posted here, told apart by their
     * what code.
     */
    Handler handler = new UpdateHandler(this);
    
    public DeskFloatDialogMgr(Context context) {
		this.context = context;
	}
    
    public void setCallback(FloatCallback callback)
    {
    	this.callback = callback;
    }
    
    /** 创建桌面悬浮窗口 */
    public Dialog createDialog() {
    	// Returns null and prints the stack trace if inflating or binding fails, so callers must
    	// check the result.
    	Dialog result = null;
    	try
    	{
    		rootView = LayoutInflater.from(context).inflate(R.layout.dialog_desk_float, null);
            initViews();
    		dialog = new Dialog(context, R.style.Theme_AppCompat_Dialog_NoActionBar);
    		// The content is rootView as reassigned inside initViews, whose views the fields are
    		// bound to.
    		dialog.setContentView(rootView);
    		result = dialog;
    	}
    	catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    	
        return result;
    }

    public void show()
    {
    	IntentFilter intentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);// 关闭系统对话框广播
    	// One receiver at a time: a second show() before dismiss() keeps the registered one.
    	if (this.closeReceiver == null) {
    		this.closeReceiver = new CloseDialogReceiver(this);
    		context.registerReceiver(closeReceiver, intentFilter);
    	}
    	
        // The dialog and every view are built only on the first call; later calls reuse them with
        // whatever state they were left in.
        if (floatDialog == null) {
        	floatDialog = createDialog();
        	// The dismiss listener routes back-button, outside-touch and other closes into
        	// dismiss() so its cleanup runs.
        	if(floatDialog != null)
        		floatDialog.setOnDismissListener(new DismissListener(this));
        }
        // Starts transparent; the animator set below fades it to full opacity over 300 ms.
        rootView.setAlpha(0);
        if(floatDialog != null)
        {
            floatDialog.setCancelable(true);
            floatDialog.setCanceledOnTouchOutside(true);
    		// A system-alert window type lets the panel appear over other apps from a non-activity
    		// context, which on the platform needs the overlay permission.
    		floatDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            floatDialog.show();
            ToolBoxAnalytics.sendUiEvent("ShowFloatingWin", null, null);
           
            // An ad view still attached from an earlier showing is detached before a new ad is
            // requested.
            if(adView != null && adView.getParent() != null)
            {
            	layoutAdView.removeView(adView);
            }
            AdCallback adCallback = new AdCallback(this);
            AdLoadListener loadListener = new AdLoadListener(this,adCallback);
            AdManager2.loadAd(new SlotInfoBuilder(WifiClonePlacement.wifi_clone_float_window).build(), loadListener);
            // Refreshes the shield from the stored score on each opening, since a finished check
            // may have saved a new one.
            updateSafeWarn();
        }
        {
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(rootView, "alpha", 0f, 1f);
            com.nineoldandroids.animation.AnimatorSet animatorSet = new com.nineoldandroids.animation.AnimatorSet();
            animatorSet.playTogether(alphaAnimator);
            animatorSet.setDuration(300);
            animatorSet.addListener(new ShowAnimListener(this));
            animatorSet.start();
    	}
    }
    
    public void dismiss()
    {
    	// Also reached from DismissListener when the dialog closes by itself; does nothing if
    	// createDialog never succeeded.
    	if(this.dialog != null)
    	{
    		this.dialog.dismiss();
            if(callback!=null)callback.onHidden();
    		if(closeReceiver != null)
    		{
    			context.unregisterReceiver(closeReceiver);
    			// Clearing the field lets the next show() register again and keeps a repeated
    			// dismiss from unregistering twice.
    			closeReceiver = null;
    		}
    		if(adView != null && adView.getParent() != null)
            {
            	layoutAdView.removeView(adView);
            }
    		ToolBoxAnalytics.sendUiEvent("CloseFloatingWin", null, null);    		
    	}    
    }
    
    public boolean isShowing()
    {
    	return (floatDialog != null && floatDialog.isShowing());
    }
    
    private void initViews() {
    	// Inflates the layout and binds every view, helper and Wi-Fi source the other methods use,
    	// then sets the starting screen with the settings row shown and the check area and shield
    	// hidden.
    	rootView = LayoutInflater.from(this.context).inflate(R.layout.dialog_desk_float, null);
    	
        layoutSafe = (RelativeLayout) rootView.findViewById(R.id.layout_safe);
        layoutScan = (RelativeLayout) rootView.findViewById(R.id.layout_scan);
        layoutSignal = (RelativeLayout) rootView.findViewById(R.id.layout_signal);
        layoutSettings = (LinearLayout) rootView.findViewById(R.id.layout_settings);
        layoutWifiSwitch = (RelativeLayout)rootView.findViewById(R.id.layout_wifi_switch);
        layoutGoApp = (RelativeLayout)rootView.findViewById(R.id.layout_go_app);
        layoutGoSet = (RelativeLayout)rootView.findViewById(R.id.layout_go_set);
        layoutAdView = (LinearLayout)rootView.findViewById(R.id.layout_ad_view);
        imgAdView = (ImageView)rootView.findViewById(R.id.img_ad_view);
        adText = (TextView)rootView.findViewById(R.id.ad_text);
        
        // Ad image flip: rotate 0° to 90°, then 90° to 180°, played in sequence, with
        // FlipAnimListener attached to the first half.
        android.animation.ObjectAnimator animator1 = android.animation.ObjectAnimator.ofFloat(imgAdView,View.ROTATION_Y, 0,90);
        animator1.addListener(new FlipAnimListener(this));
        android.animation.ObjectAnimator animator2 = android.animation.ObjectAnimator.ofFloat(imgAdView,View.ROTATION_Y, 90,180);
		flipAnimator = new AnimatorSet();
		flipAnimator.playSequentially(animator1, animator2);
        
        layoutCheck = (RelativeLayout) rootView.findViewById(R.id.layout_check);
    	itemListView = (ListView) rootView.findViewById(R.id.item_listview);
    	
    	layoutSafeWarn = (RelativeLayout) rootView.findViewById(R.id.layout_safe_warn);
    	imgSafeWarn = (ImageView) rootView.findViewById(R.id.img_safe_warn);
    	imgSafeWarnBg = (ImageView) rootView.findViewById(R.id.img_safe_warn_bg);
    	line = rootView.findViewById(R.id.line);
    	tvCheckResultTitle = (TextView) rootView.findViewById(R.id.tv_check_result_title);
    	tvCheckResultSubtitle = (TextView) rootView.findViewById(R.id.tv_check_result_subtitle);
    	tvSpeedNum = (TextView) rootView.findViewById(R.id.tv_speed_num);
    	tvSpeedType = (TextView) rootView.findViewById(R.id.tv_speed_type);
    	imgWifiSwitch = (ImageView) rootView.findViewById(R.id.img_wifi_switch);
    	tvWifiName = (TextView)rootView.findViewById(R.id.tv_wifi_name);
    	
    	layoutSettings.setVisibility(View.VISIBLE);
        layoutCheck.setVisibility(View.INVISIBLE);
        layoutSafeWarn.setVisibility(View.INVISIBLE);
 
        adapter = new TestingAdapter(context);
       
        speedTester = new SpeedTestHelper(context);
        signalBooster = new SignalBooster(context);
        safetyChecker = new SafetyTestHelper(context);
        
        // The context's application must be MyApp, or this cast fails.
        wifiManager = ((MyApp)context.getApplicationContext()).getWifiMonitor();
        accessPoint = wifiManager.getConnectedAccessPoint();
        
        // Needs safetyChecker, accessPoint and the shield views set above.
        updateSafeWarn();
        
        // updateWifiState calls refreshWifiStatus first, so name, buttons and shield reflect live
        // state before the dialog appears.
        wifiState = wifiManager.getWifiState();
        updateWifiState(wifiState);
        
        itemListView.setAdapter(adapter);
        // The list only displays progress, so it ignores touches.
        itemListView.setEnabled(false);
		
        bindClickListeners();
        
        refreshWifiStatus();
        
	}

	final void updateSafeWarn (){
    	// Score rules: 100 or -1 hides the shield, 60 to 99 shows yellow, anything below 60 shows
    	// red. With SafetyCheckCallback's deductions, a failed encryption check alone gives 80 and
    	// a failed ARP or DNS check alone gives 60, both yellow; encryption plus one other gives
    	// 40, red.
    	RatioHolder result = safetyChecker.getTestResult(accessPoint.getBssid());
		int score = (int)result.getRatio();
		if(score<100&&score!=-1)
		{	    	
   	    	if(score>=60)
   	    	{
   	    		layoutSafeWarn.setVisibility(View.VISIBLE);
       	    	imgSafeWarnBg.setBackgroundResource(R.drawable.ball_floater_shield_yellow);
       	    	imgSafeWarn.setBackgroundResource(R.drawable.icon_safe_warn);
   	    	}
   	    	else
   	    	{
   	    		layoutSafeWarn.setVisibility(View.VISIBLE);
       	    	imgSafeWarnBg.setBackgroundResource(R.drawable.ball_floater_shield_red);
       	    	imgSafeWarn.setBackgroundResource(R.drawable.icon_safe_error);
   	    	}
		}
		else
		{
  	    	layoutSafeWarn.setVisibility(View.INVISIBLE);
		}
    }
	
	public void updateSpeedIfEnabled(int speed)
	{
		// Ignored while a run or a Wi-Fi drop has cleared speedUpdatesEnabled.
		if(speedUpdatesEnabled)
		{
			if(tvSpeedNum != null && tvSpeedType != null)
			{	
				// speed is in KB/s; from 1024 up it shows in MB/s to one place, e.g. 1536 gives
				// 1.5 and 1100 gives 1.074… rounded to 1.1.
				if (speed < 1024) {
	            	tvSpeedNum.setText("" + speed);
	            	tvSpeedType.setText("KB/S");
	            } else {
	            	double speedMB = speed / 1024.0f;
	            	double dSpeedMB = round(speedMB, 1);
	            	tvSpeedNum.setText("" + dSpeedMB);
	            	tvSpeedType.setText("MB/S");
	            }
			}
		}
	}
	
	public void updateSpeed(int speed)
	{
		
		// Same formatting as updateSpeedIfEnabled without the gate; used for a finished speed
		// test.
		if (tvSpeedNum != null && tvSpeedType != null) {
        	double speedMB = speed / 1024.0f;
        	double dSpeedMB = round(speedMB, 1);
        	
        	if (speed < 1024.0f) {
            	tvSpeedNum.setText("" + speed);
            	tvSpeedType.setText("KB/S");
            } else {
            	tvSpeedNum.setText("" + dSpeedMB);
            	tvSpeedType.setText("MB/S");
            }
        }
	}
	
	public double round(double value, int places) {
        // NaN maps to 0; other values round half up from the exact binary value of the double,
        // e.g. 2.25, exact in binary, gives 2.3 at one place.
        if (Double.isNaN(value)) {
            return 0;
        }
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(places, BigDecimal.ROUND_HALF_UP);
        return bd.doubleValue();
    }
	
	public void onEventMainThread(StateFlags arg0) {
		// A null event is ignored; otherwise its state field drives the switch display.
		if (arg0 != null)
			updateWifiState(arg0.state);
	}
	
	public void onEventMainThread(AccessPointHolder arg0) {
		// Any access-point or network change re-reads the connection and redraws name, buttons and
		// shield.
		refreshWifiStatus();
	}
	
	public void onEventMainThread(NetworkChangeEvent arg0) {
		refreshWifiStatus();
	}

	private void refreshWifiStatus()
	{
		if(wifiManager != null)
		{
			boolean toggle = wifiManager.isWifiEnabled();
			accessPoint = wifiManager.getConnectedAccessPoint();
        	// Only a verified access point counts as connected; in that case alone the shield is
        	// shown and the run buttons enabled.
        	boolean isAvaliable = accessPoint.isVerified();
        	
       		if (toggle)
                {
            		if (isAvaliable)
            		{
               	   		tvWifiName.setText(accessPoint.getSsid());
               	   		enableClicks();
               	   		
               	   		updateSafeWarn();
               	   		
                    }
               		else
               		{
               	   		tvWifiName.setText(context.getResources().getString(R.string.notification_wifidisconnection));
               	   		layoutSafeWarn.setVisibility(View.INVISIBLE);
               	   		disableClicks();
               		}
                }
                else
                {
               	 	// Wi-Fi off: the closing icon is shown and every run button disabled, which
               	 	// also stops speed updates.
               	 	imgWifiSwitch.setImageResource(R.drawable.notification_wifi_isclosing);
               	 	tvWifiName.setText(context.getResources().getString(R.string.wifi_disconnect));
               	 	disableClicks();
               	 	layoutSafeWarn.setVisibility(View.INVISIBLE);
                }
		}
	}
	
	/**
     * 更新WIFI状态
     */
    private void updateWifiState(int arg0) {
    	// The refresh runs first so that the transitional labels below overwrite its network name;
    	// ENABLED keeps the name the refresh set.
    	refreshWifiStatus();
    	switch (arg0) {
            case WifiManager.WIFI_STATE_DISABLING:
            	// The switch is not clickable while Wi-Fi is turning off or on, and becomes
            	// clickable again once it settles.
            	layoutWifiSwitch.setClickable(false);
           	 	imgWifiSwitch.setImageResource(R.drawable.notification_wifi_isclosing);
           	 	tvWifiName.setText(context.getResources().getString(R.string.wifi_disconnectint));
                break;
            case WifiManager.WIFI_STATE_DISABLED:
           	 	imgWifiSwitch.setImageResource(R.drawable.notification_wifi_isclosing);
           	 	layoutWifiSwitch.setClickable(true);
           	 	tvWifiName.setText(context.getResources().getString(R.string.wifi_disconnect));
                break;
            case WifiManager.WIFI_STATE_ENABLING:
            	layoutWifiSwitch.setClickable(false);
           	 	imgWifiSwitch.setImageResource(R.drawable.notification_wifi_isopening);
           	 	tvWifiName.setText(context.getResources().getString(R.string.wifi_connecting));
           	 	break;
            case WifiManager.WIFI_STATE_ENABLED:
           	 	imgWifiSwitch.setImageResource(R.drawable.notification_wifi_isopening);
				layoutWifiSwitch.setClickable(true);
				break;
            default:
            	break;
         }
    }
	
	void toggleWifi()
	{
		// The analytics label reports the state before the toggle, so "on" means Wi-Fi is being
		// switched off.
		Boolean toogle = wifiManager.isWifiEnabled();
		 if (toogle) {
			 ToolBoxAnalytics.sendUiEvent("ClickWifiSwitch", "on", null);
		 }
		 else{
			 ToolBoxAnalytics.sendUiEvent("ClickWifiSwitch", "off", null);
		 }
		
         if (toogle){
             if (!wifiManager.setApEnabled(false)){
                 ToastUtils.show(context, R.string.close_wifi_fail); 
             }
         }
         else
         {
            WifiApAdmin wifiApAdmin =  WifiApAdmin.getInstance(context);
             // A running hotspot is stopped before Wi-Fi is switched on.
             if (wifiApAdmin.isWifiApEnabled()){
            	 wifiApAdmin.stopAp();
             }
             
             if (!wifiManager.setApEnabled(true)){
                 ToastUtils.show(context, R.string.open_wifi_fail);
             }
         }
	}
	

	void bindClickListeners()
	{
        layoutSafe.setOnClickListener(new SafeClickListener(this));
        layoutScan.setOnClickListener(new ScanClickListener(this));
        layoutSignal.setOnClickListener(new SignalClickListener(this));
        layoutWifiSwitch.setOnClickListener(new WifiSwitchClickListener(this));
        layoutGoApp.setOnClickListener(new GoAppClickListener(this));
        layoutGoSet.setOnClickListener(new GoSettingClickListener(this));
        // The ad container is handled by KeyboardClickListener.
        layoutAdView.setOnClickListener(new KeyboardClickListener(this));
	}
	
	void goApp()
    {
    	try
    	{
    		PendingIntent pIntent = null;
			Intent startIntent = new Intent();
			startIntent.setClass(context, MainActivity.class);
			// FLAG_ACTIVITY_NEW_TASK is needed because context need not be an activity; the intent
			// is sent through a PendingIntent with request code 0.
			startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			pIntent = PendingIntent.getActivity(context, 0, startIntent, 0);
			if (pIntent != null) { 
				pIntent.send(); 
			}
    	}
		catch (PendingIntent.CanceledException e) 
		{
			e.printStackTrace();
		}
    	// The panel closes whether or not the send succeeded.
    	this.dismiss();
    }
    
    void goSettings()
    {
    	// Same flow as goApp, opening FloatingWindowSettingActivity instead.
    	try
    	{
    		PendingIntent pIntent = null;
			Intent startIntent = new Intent();
			startIntent.setClass(context, FloatingWindowSettingActivity.class);
			startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			pIntent = PendingIntent.getActivity(context, 0, startIntent, 0);
			if (pIntent != null) { 
				pIntent.send(); 
			}
    	}
		catch (PendingIntent.CanceledException e) 
		{
			e.printStackTrace();
		}
    	this.dismiss();
    }
    
    final void startSafetyCheck()
    {
    	showScanning();
    	disableClicks();
    	
    	// One-element array, so SafetyCheckCallback can lower the shared score from 100 in place
    	// as checks fail.
    	final int[] scores={100};
    	// The threats of the last check are dropped, so the result shows only this check's.
    	checkResults.clear();
    	// Each name in the string array becomes one list row, with its count starting at 0.
    	setListItems(context.getResources().getStringArray(R.array.safety_check));
    	
    	safetyChecker.startTests(new SafetyCheckCallback(this,scores));
    }
    
    final void startSpeedTest()
    {
    	showScanning();
    	disableClicks();
    	setListItems(context.getResources().getStringArray(R.array.speed_test));
    	
    	// The callback posts progress and the final rate to handler and saves the final value
    	// under the current BSSID.
    	SpeedTestCallback cb = new SpeedTestCallback(this);
    	
    	speedTester.startTest(cb, true);
    }
    
    final void startSignalBooster()
    {
    	showScanning();
    	disableClicks();
    	setListItems(context.getResources().getStringArray(R.array.signal_boster));
    	
        SignalBoosterCallback signalBoosterCB = new SignalBoosterListener(this);
        signalBooster.startEnhance(signalBoosterCB);
    }
    
    void showScanning()
    {
    	// Swaps the settings row for the check area and shows the step list with the result texts
    	// hidden.
    	layoutSettings.setVisibility(View.INVISIBLE);
        layoutCheck.setVisibility(View.VISIBLE);
        line.setVisibility(View.INVISIBLE);
        itemListView.setVisibility(View.VISIBLE);
        tvCheckResultTitle.setVisibility(View.INVISIBLE);
        tvCheckResultSubtitle.setVisibility(View.INVISIBLE);
    }
    
    void disableClicks()
    {
    	// Blocks new runs and freezes the live speed readout; the Wi-Fi switch, app and settings
    	// buttons stay active.
    	speedUpdatesEnabled = false;
    	layoutSafe.setEnabled(false);
        layoutScan.setEnabled(false);
        layoutSignal.setEnabled(false);
    }
    
    void enableClicks()
    {
    	// Re-enables only the three run buttons and leaves speedUpdatesEnabled unchanged.
    	layoutSafe.setEnabled(true);
        layoutScan.setEnabled(true);
        layoutSignal.setEnabled(true);
    }
    
    void showResult(String title,String subtitle)
    {
    	itemListView.setVisibility(View.INVISIBLE);
    	tvCheckResultTitle.setVisibility(View.VISIBLE);
    	tvCheckResultSubtitle.setVisibility(View.VISIBLE);
    	tvCheckResultTitle.setText(title);
    	tvCheckResultSubtitle.setText(subtitle);
    	
    	// A what-100 message reaches handler 5 seconds after the result appears.
    	Message msg = new Message();
		msg.what=100;
		handler.sendMessageDelayed(msg, 5000);
    }
    
    void showMain()
    {
    	// The only place that turns speed updates back on; it returns the panel to the settings
    	// row.
    	enableClicks();
    	speedUpdatesEnabled = true;
    	layoutSettings.setVisibility(View.VISIBLE);
    	layoutCheck.setVisibility(View.INVISIBLE);
    	line.setVisibility(View.VISIBLE);
    }
    
    void onSpeedResult(ValueHolder result) {
		// Null results are ignored; the value is cast to int KB/s and shown through the ungated
		// updateSpeed.
		if(result != null)
		{
			updateSpeed((int)result.getValue());
		}
	}
    
    private void setListItems(String[] arrNames)
    {
    	List<NameCount> items = new ArrayList<>();
		for(int i=0;i<arrNames.length;i++)
		{
			NameCount nc = new NameCount();
			nc.name = arrNames[i];
			nc.count = 0;
			items.add(nc);
		}
		// With no adapter the built rows are dropped and the list keeps its size.
		if(adapter != null)
    	{
    		adapter.setItems(items);
    		adapter.notifyDataSetChanged();
    		
            // 列表宽度取最宽一项的测量宽度
            int maxWidth = 0;
            for (int i = 0; i < adapter.getCount(); i++) {
                View listItem = adapter.getView(i, null, itemListView);
                // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural width;
                // rows of 120, 200 and 150 px give a list 200 px wide.
                listItem.measure(0, 0);
                if(maxWidth<listItem.getMeasuredWidth()) {
                	maxWidth=listItem.getMeasuredWidth();
                }
            }
            
            ViewGroup.LayoutParams params = itemListView.getLayoutParams();
            params.width = maxWidth;
            // With two rows or fewer the height is fixed at 50 dp; otherwise the layout's height
            // is kept.
            if(adapter.getCount()<=2)
            {
            	params.height=DisplayUtils.dpToPx(context,50);
            }
            ((ViewGroup.MarginLayoutParams) params).setMargins(10, 10, 10, 10);
            itemListView.setLayoutParams(params);
    	}
    }
}
