/*
 * Page that shows result cards in a RecyclerView and reloads them off the main thread each time it
 * becomes visible. onActivityCreated sets up an empty adapter. A visible dispatch then starts a
 * LoadListRunnable thread, which posts the list to messageHandler, and MoreListHandler puts that
 * list into resultAdapter. While the page is resumed, each WifiBeanD event from EventBus opens a
 * Facebook link share.
 */
package mobi.zennora.abc.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.share.model.ShareLinkContent;

import de.greenrobot.event.EventBus;

import hugo.weaving.DebugLog;

import java.util.ArrayList;

import mobi.rendalia.account.facebook.FacebookHelper;
import mobi.zennora.abc.a.WifiBeanD;
import mobi.zennora.abc.ui.lifecycle.BasePagerFragment;
import mobi.zennora.abc.ui.result.ResultCardAdapter;
import mobi.zennora.abc.ui.result.card.SpacingItemDecoration;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.config.AppConfigManager;
import mobi.zennora.toolboxlibrary.config.jsonbean.ResultConfigBean;
import mobi.zennora.toolboxlibrary.util.GooglePlayLauncher;

import org.dragonboy.alog.ALog;
import org.dragonboy.util.DisplayUtil;

public class WifiConnectedMoreFragment extends BasePagerFragment{
	private View rootView;
	private RecyclerView recyclerView;
	private LinearLayoutManager layoutManager;
	ResultCardAdapter resultAdapter;
    private int itemSpacing;
    /**
     * The handler is created with the fragment, so it is bound to the constructing thread's
     * looper; LoadListRunnable posts to it from a worker thread.
     */
    Handler messageHandler = new MoreListHandler(this);
    
    private int screenWidth;
    private FacebookHelper shareHelper;
	
	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Converts 11 dp to pixels for the current display; this value is the spacing between
		// cards.
		itemSpacing = DisplayUtil.dp2px(getActivity(), 11);
	}
	
	@DebugLog @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_wifi_connected_more, container, false);
		recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
		recyclerView.setHasFixedSize(true);
		layoutManager = new LinearLayoutManager(getActivity()); 
		recyclerView.setLayoutManager(layoutManager);
		
		screenWidth = DisplayUtil.getScreenWidth(getActivity());
		
		return rootView;
	}

	@Override public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
	}

	/**
	 * Starts the adapter with an empty list so the RecyclerView has something to bind before the
	 * first load arrives. The cast requires an AppCompatActivity host.
	 */
	private void setUpAdapter() {
		ArrayList<ResultConfigBean.Item> results = new ArrayList<ResultConfigBean.Item>();
		
		resultAdapter = new ResultCardAdapter((android.support.v7.app.AppCompatActivity) getActivity(), null, results);		
		recyclerView.setAdapter(resultAdapter);
		recyclerView.setEnabled(false);
		recyclerView.addItemDecoration(new SpacingItemDecoration(itemSpacing));
	}

	/**
	 * Each call starts a new plain thread, so repeated visibility changes can run several loads at
	 * once, and each load posts its own message.
	 */
	private void loadList() {
		ALog.d("WifiConnectedMoreFragment", 4, "loading list");
		Runnable runnable = new LoadListRunnable(this);
		Thread thread = new Thread(runnable);
		thread.start();
	}

	@Override
	protected String getAnalyticsName() {
		return "WifiConnectedMoreFragment";
	}

    @Override public void onResume() {
        super.onResume();
        // Because registration follows resume and pause, WifiBeanD events are delivered only while
        // the fragment is in the foreground.
        EventBus.getDefault().register(this);
    }

    @Override public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }
    
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
	}
    
    /**
     * The event's contents are never read; any WifiBeanD triggers a share of the app's store link
     * with the configured dialog share image.
     */
    public void onEventMainThread(WifiBeanD event) {
		// The share helper is created on the first event and reused for later events.
		if (shareHelper == null) {
			shareHelper = new FacebookHelper(getActivity());
		}

		String imageUrl = AppConfigManager.getAppConfig(getActivity()).getCdnUrl().getDialogShareImage();
		String contentTitle = getString(R.string.dialog_shared_content);
		String contentUrl = GooglePlayLauncher.getStoreUrl(getActivity());
		
		ShareLinkContent linkContent = new ShareLinkContent.Builder()
				.setContentTitle(contentTitle)
				.setImageUrl(Uri.parse(imageUrl))
				.setContentUrl(Uri.parse(contentUrl)).build();
			
		shareHelper.share(linkContent, null);
    }
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setUpAdapter();
	}
	
	@Override
	public void dispatchVisibility(boolean visible, boolean notifyChildren) {
		// Nothing happens unless the base class reports the fragment as effectively visible; after
		// that, every visible dispatch reloads the list.
		if(isEffectivelyVisible()){
			super.dispatchVisibility(visible, notifyChildren);	

			if (visible) {
					loadList();
			}
		}		
	}
	
	@Override
	public void onDestroy() {
		// Pending messages are removed before teardown, including a queued 301 list update.
		messageHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
