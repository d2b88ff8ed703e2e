/*
 * Shows a grid of tools built from the toolbox configuration and acts on taps. loadItems keeps
 * enabled entries of type exchange or function and gives them to the adapter.
 * ToolItemClickListener then sends taps to handleFunctionItem, which starts file transfer or opens
 * an activity looked up by class name, or to handleExchangeItem, which opens an installed app or
 * else its store or web link. When the fragment is the current page in MainActivity,
 * dispatchVisibility points the guide at the file transfer cell, and onPause clears the guide
 * queue.
 */
package mobi.zennora.abc.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.List;

import mobi.zennora.abc.support.FileTransferHelper;
import mobi.zennora.abc.ui.activity.MainActivity;
import mobi.zennora.abc.ui.guide.GuideManager;
import mobi.zennora.abc.ui.lifecycle.BasePagerFragment;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;
import mobi.zennora.toolboxlibrary.config.ToolboxConfigManager;
import mobi.zennora.toolboxlibrary.config.jsonbean.ToolboxConfigBean;
import mobi.zennora.toolboxlibrary.config.jsonbean.ToolboxConfigBean.Items;

import org.dragonboy.util.ApkInstallUtils;
import org.dragonboy.util.PrefUtil;

public class ToolsFragment extends BasePagerFragment {

	private GridView gridView;
	private ToolboxGridAdapter adapter;
	/**
	 * Filtered config items in grid order; ToolItemClickListener and dispatchVisibility treat a
	 * grid position as an index into this list.
	 */
	List<ToolboxConfigBean.Items> items;
	private GuideManager guideManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created in onCreate so it exists before dispatchVisibility or onPause use it.
		guideManager = new GuideManager(getActivity(), this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_tools, container, false);

		return view;
	}

	@DebugLog
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews(view);
		// Runs after initViews because loadItems hands the list to the adapter created there.
		loadItems();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	protected String getAnalyticsName() {
		return "ToolsFragment";
	}

	private void initViews(View view) {
		gridView = (GridView) view.findViewById(R.id.toolbox_gridview);
		adapter = new ToolboxGridAdapter(this, getActivity());
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new ToolItemClickListener(this));
	}

	void handleExchangeItem(Items item) {
		if (item != null) {
			// An exchange item is expected to carry an exchange card.
			trackAppClick(item.getExchangeCard().getAppName());
			openExchangeLink(item.getExchangeCard().getPackageName(), item.getExchangeCard().getLink(), item.getExchangeCard().getLinkGp());
		}
	}

	/**
	 * Sends an analytics event only for three known app names; an empty or unknown name sends
	 * nothing.
	 */
	private void trackAppClick(String appName) {
		if (!TextUtils.isEmpty(appName)) {
			if ("Flash Keyboard".equals(appName)) {
				ToolBoxAnalytics.sendEventWithValue("SwiftKeyboardToolClickEvent", null, null);
			} else if ("Flame Browser".equals(appName)) {
				ToolBoxAnalytics.sendEventWithValue("SwiftBrowserToolClickEvent", null, null);
			} else if ("FallenSouls".equals(appName)) {
				ToolBoxAnalytics.sendEventWithValue("FallensoulsClickEvent", null, null);
			}
		}
	}

	/**
	 * Launches the app if it is installed. Otherwise it opens link_gp when Google Play is present
	 * and link_gp is non-empty, and falls back to link. Example: with no Google Play and link set,
	 * link opens. If neither URL applies nothing happens, and an exception thrown while starting
	 * the activity is caught and printed.
	 */
	private void openExchangeLink(String packageName, String link, String link_gp) {
		if (ApkInstallUtils.isAppInstalled(getActivity(), packageName)) {
			launchApp(packageName);
		} else {
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				if (ApkInstallUtils.hasGooglePlay(getActivity()) && !TextUtils.isEmpty(link_gp)) {
					intent.setData(Uri.parse(link_gp));
					getActivity().startActivity(intent);
				} else if (!TextUtils.isEmpty(link)) {
					intent.setData(Uri.parse(link));
					getActivity().startActivity(intent);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	void handleFunctionItem(Items item) {
		if (item != null) {
			// A function item is expected to carry a function card.
			String functionName = item.getFunctionCard().getName();
			if ("fileTransfer".equals(functionName)) {
				PrefUtil.putBoolean(getActivity(), "file_transfer_key", true);
				FileTransferHelper.startTransfer(getActivity());
				ToolBoxAnalytics.sendEventWithValue("FileTransferToolClickEvent", null, null);
			} else if ("smartWifi".equals(functionName)) {
				// The activity class is resolved by name at run time; if it cannot be found,
				// loadClass returns null and the tap is ignored.
				Class clazz = loadClass("mobi.zennora.abc.ui.activity.SmartWifiActivity");
				if (clazz != null) {
					getActivity().startActivity(new Intent(getActivity(), clazz));
					ToolBoxAnalytics.sendEventWithValue("ToolClickSmartWifi", null, null);
				}
			} else if ("hotspot".equals(functionName)) {
				Class clazz = loadClass("mobi.zennora.abc.ui.activity.MobileWifiActivity");
				if (clazz != null) {
					getActivity().startActivity(new Intent(getActivity(), clazz));
					ToolBoxAnalytics.sendEventWithValue("ToolClickMobileAp", null, null);
				}
			}
		}
	}

	private void launchApp(String packageName) {
		// Only reached after isAppInstalled reported the package as installed.
		Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage(packageName);
		startActivity(intent);
	}

	/**
	 * Returns null instead of throwing when the class cannot be found, after printing the stack
	 * trace.
	 */
	private Class loadClass(String name) {
		Class clazz = null;
		try {
			clazz = Class.forName(name);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return clazz;
	}

	/**
	 * 加载items配置
	 */
	private void loadItems() {
		// Rebuilds items from scratch on each view creation. An entry passes only if it is enabled
		// and of type exchange or function; for example, a disabled function item is dropped. The
		// single & evaluates both sides, and getItemType() is called for every entry.
		ToolboxConfigBean toolboxConfigBean = ToolboxConfigManager.getToolboxConfig(getActivity());
		items = new ArrayList<Items>();
		for (ToolboxConfigBean.Items item : toolboxConfigBean.getItems()) {
			boolean enable = item.getEnable();
			if ((item.getItemType().equals("exchange") || item.getItemType().equals("function")) & enable) {
				items.add(item);
			}
		}
		adapter.setItems(items);
	}

	@Override
	public void dispatchVisibility(boolean visible, boolean isSelected) {
		FragmentActivity activity = getActivity();
		boolean isCurrentFragment = false;
		if (activity != null && activity instanceof MainActivity) {
			isCurrentFragment = ((MainActivity) activity).isCurrentFragment(this);
			if (isCurrentFragment) {
				int index = -1;
				if (items != null && !items.isEmpty()) {
					// Finds the fileTransfer function item; if there are several, the loop keeps
					// the last match.
					for (int i = 0; i < items.size(); i++) {
						if (items.get(i).getItemType().equals("function") && "fileTransfer".equals(items.get(i).getFunctionCard().getName())) {
							index = i;
						}
					}

				}
				if (index != -1) {
					gridView.getChildAt(index);
					guideManager.setFileView(gridView.getChildAt(index));
					guideManager.queueGuide(11);
					guideManager.showNextGuide();
				}
			}
			if (!isCurrentFragment) {
				super.dispatchVisibility(false, false);
				return;
			}
		}
		super.dispatchVisibility(visible, isSelected);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Clearing on pause drops any guide that dispatchVisibility queued but that has not been
		// shown yet.
		guideManager.clearQueue();
	}

}
