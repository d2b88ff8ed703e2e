/*
 * Top-level Wi-Fi screen that switches a JazzyViewPager between three pages: 0 when Wi-Fi is off,
 * 1 when Wi-Fi is on without a verified connection, and 2 when verified (page 2 is cast to
 * WifiConnectedPagerFragment in onLoaded). Pages are chosen by updateState in onStart and by
 * EventBus events for Wi-Fi state, connect, disconnect and password errors. Every page change goes
 * through showPage, which also refreshes the floating action button. The fragment listens to
 * EventBus between onStart and onStop.
 */
package mobi.zennora.abc.ui.fragment;

import android.content.res.Resources;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.greenrobot.event.EventBus;

import hugo.weaving.DebugLog;

import java.util.List;

import mobi.zennora.app.MyApp;
import mobi.zennora.abc.bll.helper.CoinAndShareHelper;
import mobi.zennora.abc.bll.helper.WifiItemsCallback;
import mobi.zennora.abc.a.AdBeanHolder;
import mobi.zennora.abc.a.BaseAccessPointHolder;
import mobi.zennora.abc.share.PromptDialogs;
import mobi.zennora.abc.ui.activity.MainActivity;
import mobi.zennora.abc.ui.adapter.ListPagerAdapter;
import mobi.zennora.abc.ui.dialog.PasswordDialog;
import mobi.zennora.abc.ui.lifecycle.BasePagerFragment;
import mobi.zennora.abc.ui.model.AccessPointInfo;
import mobi.zennora.abc.ui.model.ItemDetail;
import mobi.zennora.abc.ui.widget.button.FloatingActionButton;
import mobi.zennora.abc.ui.widget.viewpager.DefaultPageTransformer;
import mobi.zennora.abc.ui.widget.viewpager.JazzyViewPager;
import mobi.zennora.abc.ui.widget.viewpager.ScalePageTransformer;
import mobi.zennora.abc.ui.widget.viewpager.TransitionEffect;
import mobi.zennora.deluxe.R;
import mobi.zennora.wifilibrary.WifiConsts.APCheckResult;
import mobi.zennora.wifilibrary.bean.AccessPoint;
import mobi.zennora.wifilibrary.bean.BaseAccessPoint;
import mobi.zennora.wifilibrary.hotspot.WifiHotManager;
import mobi.zennora.wifilibrary.model.AccessPointHolder;
import mobi.zennora.wifilibrary.model.LabelHolder;
import mobi.zennora.wifilibrary.model.StateFlags;
import mobi.zennora.wifilibrary.model.WifiDisconnectEvent;

import org.dragonboy.ThreadUtils;
import org.dragonboy.alog.ALog;
import org.dragonboy.util.ToastUtils;

public class WifiMainFragment extends BasePagerFragment implements WifiItemsCallback {
	private final String logTag = "TB_WifiFragment"; 
	
	JazzyViewPager pager;
	private PageChangeListener pageChangeListener;
	
	/**
	 * This is the application's Wi-Fi monitor from MyApp. It is package-visible so that
	 * DelayedConnectRunnable can read the connected access point.
	 */
	WifiHotManager wifiManager;
    /**
     * Holds the connected access point saved in onPause; updateState compares it by reference
     * after a restart.
     */
    private AccessPoint lastAccessPoint;
    /**
     * While this is true, onStart skips updateState and the fab refresh; every showPage call sets
     * it back to false.
     */
    private boolean refreshPending;
	CoinAndShareHelper connectHelper;
	FloatingActionButton fab;
    private ListPagerAdapter pagerAdapter;
	
	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTrackingEnabled(false);
			
		wifiManager = ((MyApp) getActivity().getApplication()).getWifiMonitor();
		connectHelper = new CoinAndShareHelper(getActivity());
		
		// When a connection already exists and its check succeeded at creation, this runs the same
		// report-then-load steps that DelayedConnectRunnable runs after a later connection.
		if (wifiManager.getConnectedAccessPoint() != null) {
			AccessPoint apItem = wifiManager.getConnectedAccessPoint();
			if (apItem.getApCheckResult() == APCheckResult.SUCCESS) {
				
				if(apItem.isDownloadPassword()){
					connectHelper.reportConnect(getActivity(), apItem);
				}
				
				connectHelper.loadSharedWifi(getActivity(), this, apItem, null);
			}
		}
	}
	
	@Override public void onDestroy() {
		super.onDestroy();
	}
	
	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ALog.d(logTag, 4, "onCreateView");
		
		return inflater.inflate(R.layout.fragment_wifi, container, false);
	}

	@DebugLog @Override public void onViewCreated(View view, Bundle savedInstanceState) {
		ALog.d(logTag, 4, "onViewCreated");
		super.onViewCreated(view, savedInstanceState);
		
		pager = (JazzyViewPager) view.findViewById(R.id.jazzy_pager);
		
		fab = (FloatingActionButton) view.findViewById(R.id.fab);
		fab.setOnClickListener(fabClickListener);
		
		pagerAdapter = new ListPagerAdapter(getChildFragmentManager());
		pagerAdapter.setCurrentFragment(this);
		
		pager.setTransitionEffect(TransitionEffect.FlipHorizontal);
		pager.setPagingEnabled(false);
		// The offscreen limit equals the page count, so every page fragment stays alive and
		// getFragment can reach any of them.
		pager.setOffscreenPageLimit(pagerAdapter.getCount());
		pager.setAdapter(pagerAdapter);
		
		pageChangeListener = new PageChangeListener(this);
		pager.addOnPageChangeListener(pageChangeListener);
	}

	/**
	 * With Wi-Fi off this always shows page 0. With Wi-Fi on, the page moves only when the
	 * connected access point differs from the one saved in onPause: to page 2 if verified, to page
	 * 1 if not. That move has no animation and no posted select.
	 */
	private void updateState() {
		final boolean wifiEnabled = wifiManager.isWifiEnabled();
		AccessPoint apItem = wifiManager.getConnectedAccessPoint();
		boolean verified = apItem.isVerified();
		
		ALog.d(logTag, 4, "setUpState currentPage" + pager.getCurrentItem() + "," + apItem.toString());
		
		//如果WiFi可用
		if(wifiEnabled){
			//改用了另一个ap
			if(lastAccessPoint != apItem){
				if(verified){
					//应为已连接页
					showPage(2, false, false);
				}
				//应为未连接页
				else{
					showPage(1, false, false);
				}
			}
		}
		else{
            showPage(0);
        }
	}
	
	@Override protected String getAnalyticsName() {
		return "WifiFragment";
	}

    @Override public void onStart() {
    	super.onStart();
    	EventBus.getDefault().register(this);
    	
    	// Skipped while a refresh is pending, so a page that was just chosen from outside is not
    	// overwritten.
    	if (!this.refreshPending) {
    		updateState();
    		refreshFabState();
    	}
    }
	
	@Override public void onResume() {
		super.onResume();
	}

	@Override public void onPause() {
		super.onPause();
		
		lastAccessPoint = wifiManager.getConnectedAccessPoint();
	}
	
	@Override public void onStop() {
		super.onStop();
        // Unregistering in onStop matches the registration in onStart, so events still arrive
        // while the fragment is paused.
        EventBus.getDefault().unregister(this);
	}
	
	/**
	 * Each state is passed to a MainActivity host first. Enabled then shows page 1 and disabled
	 * shows page 0; other states change no page. The whole event is ignored while detached.
	 */
	public void onEventMainThread(StateFlags stateFlags){
        final int state = stateFlags.state;
        
        final FragmentActivity activity = getActivity();
        if (null != activity) {
        	if(activity instanceof MainActivity){
        		((MainActivity)activity).onWifiStateChanged(stateFlags);            		
        	}
            
            ALog.d(logTag, 4, "WifiStateChangedEvent state" + state);
            switch (state) {
            case WifiManager.WIFI_STATE_ENABLED:
            	showPage(1);
                break;

            case WifiManager.WIFI_STATE_DISABLED:
            	showPage(0);
            	
                break;
            }
        }
        
	}
	
    public void onEventMainThread(AdBeanHolder holder) {
    	showPasswordDialog(holder.adBean);
    }
    
	/**
	 * On a verified connection this schedules DelayedConnectRunnable after 500 ms, shares the
	 * Wi-Fi when BSSID and SSID both match the current AP, and animates to page 2. An unverified
	 * connection only updates the fab.
	 */
	public void onEventMainThread(AccessPointHolder holder){
    	ALog.d(logTag, 4, "WifiConnectEvent :" + holder.toString());
    	AccessPoint apItem = holder.accessPoint;
    	
    	boolean fullConnected = false;
    	if (apItem.isVerified()) {
    		fullConnected = true;
    		ThreadUtils.postDelayed(new DelayedConnectRunnable(this, this), 500);
    		
    		BaseAccessPoint current = wifiManager.getCurrentApInfo();
			 if(current != null){
				 if (apItem.getBssid().equals(current.getBssid()) && apItem.getSsid().equals(current.getSsid())) {
					 connectHelper.shareWifi(apItem);
				 }
			 }
					
			showPage(2, true);
			
			AccessPoint apItem2 = wifiManager.getConnectedAccessPoint();
			// The share prompt reads the connected access point again instead of using the event's
			// access point.
			if(apItem2.isDownloadPassword()){
				PromptDialogs.showShareDialog(getActivity(), false, "a");
			}
		}else{
			fullConnected = false;
		}
        
        refreshFab(fullConnected, !fullConnected);
    }
	
    /**
     * After a disconnect the fab is hidden and the page falls back to 1 if Wi-Fi is still on, or
     * to 0 if it is off.
     */
    public void onEventMainThread(WifiDisconnectEvent disconnectEvent){
    	ALog.d(logTag, 4, "WifiDisconnectEvent");
    	refreshFab(false, true);
    	
    	if(wifiManager.isWifiEnabled()){
    		showPage(1);
    	}else{
    		showPage(0);
    	}
    }
    
    private void showPasswordDialog(AccessPointInfo item) {
    	if(getActivity() != null){
	    	// The dialog opens only with valid credentials and a non-zero level; the access point
	    	// info is set after show().
	    	if(item.hasValidCredentials() && (item.getLevel() != 0)){
	        	PasswordDialog dialog = new PasswordDialog(getActivity());
	            dialog.show();
	            dialog.setAccessPointInfo(item);
	        }
    	}
	}
    
    public void onEventMainThread(LabelHolder accessPointInfoHolder){
    	ALog.d(logTag, 4, "PasswordErrorEvent:" + accessPointInfoHolder.label);
    	
    	AccessPoint apItem = wifiManager.findAccessPoint(accessPointInfoHolder.label);
    	AccessPointInfo info = new AccessPointInfo(apItem);
    	
    	showPasswordError(info);
    }
    
    /**
     * A zero level or a detached fragment shows nothing. Otherwise the SSID is shown with the
     * wrong-password text and the password dialog opens again.
     */
    private void showPasswordError(AccessPointInfo accessPointItem) {
		if(getActivity() != null){
			if((accessPointItem.getLevel() != 0)){
				Resources mResources = MyApp.getAppContext().getResources();
				ToastUtils.showToast(getActivity(), new StringBuilder().append(accessPointItem.getSsid()).append(" ").append(mResources.getString(R.string.wifi_password_wrong)).toString());
				
				showPasswordDialog(accessPointItem);
			}
		}
	}

	/**
	 * The first flag shows the fab when true. The second flag picks the icon task posted on the
	 * fab after 100 ms: back when true, list otherwise. Example: showPage(1) on an unverified
	 * network gives refreshFab(false, true).
	 */
	final void refreshFab(boolean isDisonnectFab, boolean backShow) {
		ALog.d(logTag, 4, "refreshFab :" + isDisonnectFab + "," + backShow);
    	fab.setVisibility(isDisonnectFab ? View.VISIBLE : View.INVISIBLE);
		
		if (backShow) {
    		fab.postDelayed(new SetFabBackIconTask(this), 100);
    	} else {
    		fab.postDelayed(new SetFabListIconTask(this), 100);
    	}
	}
	
	/**
	 * This overload and the two-argument one both post the page select; this one never animates.
	 */
	public void showPage(int toItem) {
		showPage(toItem, false, true);
	}
	
	public void showPage(int toItem, boolean animate){
		showPage(toItem, animate, true);
	}
	
	/**
	 * Chooses the scale transformer when animating and the default one otherwise, then refreshes
	 * the fab for the target page. The page changes only if the target differs from the current
	 * item.
	 */
	public void showPage(int toItem, boolean animate, boolean hasSelectTransition){
		refreshPending = false;
		
		ALog.d(logTag, 4, "setCurrentItem is toItem:" + toItem);
		
		int currentItem = pager.getCurrentItem();
		try {
	    	if(animate){
	    		pager.setPageTransformer(true, new ScalePageTransformer());	    
	      	}else{
	      		pager.setPageTransformer(true, new DefaultPageTransformer());	    
	      	}
		} catch (Exception e) {
			e.printStackTrace();
		}

		final boolean isConnectedFragment = toItem == 1;
		refreshFab(wifiManager.getConnectedAccessPoint().isVerified(), isConnectedFragment);
		
	    if(currentItem != toItem) {
			pageChangeListener.cancelPendingSelect();
			
			if(hasSelectTransition) {
				// Posting SelectPageTask delays the switch to the pager's message queue; without a
				// select transition the switch happens at once.
				pager.post(new SelectPageTask(this, toItem));	
			} else {
				pager.setCurrentItem(toItem);
			}
		} 
	}

	@Override public void dispatchVisibility(boolean visible, boolean notifyChildren) {
		FragmentActivity activity = getActivity();
		// When the MainActivity host says this is not its current fragment, the base class is told
		// invisible, with no child notification and no fab refresh.
		if(activity != null && activity instanceof MainActivity && !((MainActivity) activity).isCurrentFragment(this)) {
			super.dispatchVisibility(false, false);
			return;
		} else {
			super.dispatchVisibility(visible, notifyChildren);
		}
		
		if (visible) {
			refreshFabState();
		}
		
		// Only the current page's fragment is told, and only when it is resumed.
		if (notifyChildren) {
			int pos = pager.getCurrentItem();
			BasePagerFragment fragment = pagerAdapter.getFragment(pos);
			if(fragment.isResumed()){
				fragment.dispatchVisibility(visible, notifyChildren);
			}
		}
	}

	private void refreshFabState() {
		// The fab shows when the connection is verified, and the back icon is chosen when the
		// pager is on page 1.
		refreshFab(wifiManager.getConnectedAccessPoint().isVerified(), pager.getCurrentItem() == 1);
	}
	
	public void setRefreshPending(boolean refreshPending) {
		this.refreshPending = refreshPending;
	}
	
    private View.OnClickListener fabClickListener = new FabClickListener(this);
	
	@Override
	public void onLoaded(List<ItemDetail> items) {
		// A non-empty list is added by AddItemsTask in the background; whether or not items came,
		// the connected pager refreshes its first page once page 2 exists.
		if (items != null && items.size() > 0) {
			ThreadUtils.runInBackground(new AddItemsTask(this, items));
		}
		
        if(pagerAdapter == null || pagerAdapter.getFragment(2) == null) {
        	
        } else {
        	WifiConnectedPagerFragment wifiConnectedFragment = (WifiConnectedPagerFragment) pagerAdapter.getFragment(2);
        	wifiConnectedFragment.refreshFirstPage(); 
        }
	}

	/**
	 * The event's access point is copied into a new AccessPoint before the dialog receives it.
	 */
	public void onEventMainThread(mobi.zennora.abc.a.AccessPointHolder holder) {
    	ALog.d(logTag, 4, "ShowWifiShareDialogEvent");
    	
        AccessPoint accessPoint = new AccessPoint();
        accessPoint.copyFromAccessPoint(holder.accessPoint);
        
		// A null activity passes the cast without error and only skips the dialog.
		MainActivity activity = (MainActivity) getActivity();
		if (activity != null) {
			activity.showAccessPointDialog(accessPoint);
		}
    }
    
    /**
     * A new BaseAccessPoint built from the event's access point goes to showShareDialog, but only
     * while attached.
     */
    public void onEventMainThread(BaseAccessPointHolder holder) {
    	ALog.d(logTag, 4, "ShowWifiShareDialogEvent");
    	
    	BaseAccessPoint accessPoint = new BaseAccessPoint(holder.baseAccessPoint);
        
		MainActivity activity = (MainActivity) getActivity();
		if (activity != null) {
			activity.showShareDialog(accessPoint);
		}
    }
     
}
