/*
 * Shows a full-screen placeholder while it either sends the user to an app store for an ad click
 * or refreshes downloaded resources before opening a news or market screen. The intent's
 * loadingType picks the path. "jump_to_market" hands clickUrl to AdClickHandler, which reports
 * back through the AdJumpListener callbacks, with a 60-second timer as a backstop. Any other value
 * checks the last download time in the "sdk_preference" store, then either starts
 * ResourceDownloadTask, whose listener callbacks drive the UI, or goes straight to onLoadingDone.
 * The jump callbacks, the timer and onLoadingDone each end in finish(), and onDestroy cancels the
 * task and the pending timer.
 */
package nativesdk.ad.adsdk.modules.activityad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import nativesdk.ad.adsdk.app.AdJumpListener;
import nativesdk.ad.adsdk.app.AdResourceDownloadTaskListener;
import nativesdk.ad.adsdk.common.utils.L;
import nativesdk.ad.adsdk.modules.activityad.adclick.AdClickHandler;
import nativesdk.ad.adsdk.modules.activityad.rss.NewsActivity;
import nativesdk.ad.adsdk.modules.activityad.update.ResourceDownloadTask;
import nativesdk.ad.adsdk.modules.activityad.widget.AdLoadingView;

public class AvLoadingActivity extends Activity implements AdJumpListener, AdResourceDownloadTaskListener {
	
	private FrameLayout container;
	private Context context;
	private ResourceDownloadTask downloadTask;
	private String loadingType;
	private String clickUrl;
	private String pictureUrl;

	/**
	 * Created with the activity on the main thread, so posted runnables run on the UI thread.
	 */
	Handler handler = new Handler();

	/**
	 * Runs if neither jump callback arrives within the delay set in onCreate; it finishes as a
	 * failure and shows the toast.
	 */
	Runnable timeoutTask = new Runnable() {

		@Override
		public void run() {
			finishJump(false);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView, so these lines come before the
		// content is set.
		getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB
				&& getActionBar() != null) {
			getActionBar().hide();
		}

		super.onCreate(savedInstanceState);
		
		Intent intent = getIntent();		
		// getExtras() must be non-null, and loadingType must be present because it is later
		// dereferenced with equals.
		loadingType = intent.getExtras().getString("loadingType");
		clickUrl = intent.getExtras().getString("clickUrl");
		pictureUrl = intent.getExtras().getString("pictureUrl");

		context = this;
		container = new FrameLayout(this);
		container.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		container.setId(android.R.id.primary);

		setContentView(container);
		
		if (loadingType.equals("jump_to_market")) {
			L.d("JUMP_TO_MARKET");
			
			// The click is handled before the timer is posted. If AdClickHandler calls back
			// synchronously, finishJump runs first and its removeCallbacks comes before
			// postDelayed, so the timer stays pending until onDestroy removes it.
			AdClickHandler.create(this, this).onAdClick(clickUrl);
			handler.postDelayed(timeoutTask, 60000L);
			showAdView();
		}
		else{
			
			SharedPreferences sp = this.getSharedPreferences("sdk_preference", MODE_PRIVATE);
			// Defaults to -1 when no success is recorded, so the age check below is then always
			// true.
			long lastDownloadSuccess = sp.getLong("download_resource_task_last_success", -1L);
			
			// refresh the resources at most once a day
			if(System.currentTimeMillis() - lastDownloadSuccess > 86400000L){
				// Example: a success 25 hours ago gives 90,000,000 ms, above 86,400,000, so this
				// branch runs; 23 hours gives 82,800,000 and takes the else branch.
				L.d("start download task");
				startResourceDownload();				
			}else{
				// last download success during last one day, there is no need to update
				L.d("no need to update");
				onLoadingDone();
			}			
		}
	}

	@Override
	protected void onDestroy() {
		if (downloadTask != null) {
			downloadTask.cancel(false);
		}
		
		// The timer is removed so timeoutTask cannot call finish on a destroyed activity.
		handler.removeCallbacks(timeoutTask);		
		super.onDestroy();
	}

	@Override
	public void onLoadResourceSuccess() {
		onLoadingDone();
	}

	@Override
	public void onLoadResoueceStart() {
		L.d("onLoadResoueceStart");
		showLoadingIndicator();
	}

	@Override
	public void onLoadResourceFailed() {
		// A failed refresh still goes ahead if an earlier download succeeded or local pictures
		// exist; otherwise the user gets a Retry button.
		if (isResourceReady()) {
			onLoadingDone();
		} else {
			showRetryView(true, true);
		}
	}
	
	@Override
	public void onJumpToMarketSuccess() {
		// Cancelling the timer first keeps timeoutTask from calling finishJump a second time.
		handler.removeCallbacks(timeoutTask);
		L.d("onJumpToMarketSuccess");
		finishJump(true);
	}

	@Override
	public void onJumpToMarketFail() {
		handler.removeCallbacks(timeoutTask);
		L.d("onJumpToMarketFail");
		finishJump(false);
	}

	/**
	 * Either flag counts as ready; both default to false when absent, so with neither flag stored
	 * the result is false.
	 */
	private boolean isResourceReady() {
		SharedPreferences sp = getSharedPreferences("sdk_preference",
				Context.MODE_PRIVATE);

		boolean lastDownloadSuccess = sp.getBoolean(
				"last_download_resource_success", false);
		boolean hasLocalResource = sp.getBoolean(
				"local_picture_resource", false);

		return lastDownloadSuccess || hasLocalResource;
	}


	/**
	 * Any previous task is cancelled before a new one starts, so repeated Retry taps replace the
	 * task rather than stack them.
	 */
	final void startResourceDownload() {
		if (downloadTask != null) {
			downloadTask.cancel(false);
		}
		downloadTask = new ResourceDownloadTask(context, this);
		downloadTask.execute();
	}

	private void showLoadingIndicator() {
		// Each show method clears the container first, so only one state view is visible at a
		// time.
		container.removeAllViews();

		ProgressBar pb = new ProgressBar(this);
		pb.setIndeterminate(true);

		android.widget.FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.CENTER);
		pb.setLayoutParams(lp);

		container.addView(pb);
	}
	
	private void showAdView() {
		container.removeAllViews();
		
		AdLoadingView adv = new AdLoadingView(context);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		// pictureUrl must not be null here; an empty string skips setIcon and keeps the view's
		// default.
		if(!pictureUrl.equals(""))
			adv.setIcon(pictureUrl);
		container.addView(adv, lp);
	}

	final void finishJump(boolean success) {
		// The toast appears only on failure; success closes quietly.
		if (!success) {
			Toast.makeText(
					context,
					"Loading failed, please check your internet connection",
					Toast.LENGTH_SHORT).show();
		}
		finish();
	}

	/**
	 * needRetry picks the layout: either a centered vertical LinearLayout with the message and a
	 * Retry button, or the message alone centered in the container. LinearLayout children get
	 * weighted LinearLayout params, while the lone TextView gets FrameLayout params because its
	 * parent is then the container.
	 */
	private void showRetryView(boolean needRetry, boolean resourceReady) {

		container.removeAllViews();
		TextView tv = new TextView(this);
		tv.setText("Loading failed, please check your internet connection");

		if (needRetry) {
			tv.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));
			Button retryBtn = new Button(this);
			retryBtn.setText("Retry");
			retryBtn.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));

			retryBtn.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Retry reruns the download, and its listener callbacks replace this view
					// again.
					startResourceDownload();
				}
			});

			LinearLayout ll = new LinearLayout(this);
			ll.setOrientation(LinearLayout.VERTICAL);

			ll.setLayoutParams(new FrameLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
					Gravity.CENTER));

			ll.addView(tv);
			ll.addView(retryBtn);

			container.addView(ll);
		} else {
			tv.setLayoutParams(new FrameLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
					Gravity.CENTER));
			container.addView(tv);
		}

	}

	private void onLoadingDone() {

		L.d("setDone");

		container.removeAllViews();

		L.d("mLoadingType", loadingType);

		// Any other loadingType just finishes without opening a screen.
		if (loadingType.equals("update_news_resource")) {
			L.d("UPDATE_NEWS_RESOURCE");
			startActivity(new Intent(this, NewsActivity.class));
		} else if (loadingType.equals("update_market_resource")) {
			L.d("UPDATE_MARKET_RESOURCE");
			startActivity(new Intent(this, MarketActivity.class));
		}

		// Zero animations remove the transition, so the loading screen hands off without a visible
		// switch.
		overridePendingTransition(0, 0);
		finish();
	}

}
