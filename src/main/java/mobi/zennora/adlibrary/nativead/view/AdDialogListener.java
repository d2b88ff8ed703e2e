/*
 * Handles the result of an ad request made while the dialog activity shows its loading screen.
 * Every outcome first cancels the runnable posted to the activity's handler, so that delayed task
 * cannot run after a result has come in. An interstitial result hides the loading UI, closes the
 * activity and shows the ad on its own. A view result puts the view into the activity's ad
 * container. An error keeps the activity open and shows a failure state.
 */
package mobi.zennora.adlibrary.nativead.view;

import android.view.View;
import android.widget.LinearLayout;

import mobi.zennora.adlibrary.AdRequestCallback;
import mobi.zennora.adlibrary.AdViewHolder;
import mobi.zennora.adlibrary.DrawableRes;
import mobi.zennora.adlibrary.SlotInfo;
import mobi.zennora.adlibrary.StringRes;
import mobi.zennora.adlibrary.event.AdInterstitial;
import mobi.zennora.adlibrary.util.AdLog;

class AdDialogListener implements AdRequestCallback {
	final AdDialogActivity activity;
	final Runnable runnable;
	final SlotInfo adCallback;

	AdDialogListener(AdDialogActivity activity, Runnable runnable,
			SlotInfo adCallback) {
		this.activity = activity;
		this.runnable = runnable;
		this.adCallback = adCallback;
	}

	@Override
	public void onAdLoaded(AdInterstitial ad) {
		activity.handler.removeCallbacks(runnable);
		activity.ministoreLayout.setVisibility(View.GONE);
		activity.loadingAnimation.stop();
		// The dialog closes before the interstitial is shown, and show is called only if the
		// interstitial reports itself loaded.
		activity.finish();
		ad.setListener(new AdCallbackAdapter(this));
		if (ad != null && ad.isLoaded()) {
			ad.show();
		}
	}

	@Override
	public void onAdReady(AdViewHolder ad) {
		ad.setCancelListener(new ActivityFinishCancelListener(this));
		View adView = ad.getView();
		activity.handler.removeCallbacks(runnable);
		activity.ministoreLayout.setVisibility(View.GONE);
		activity.loadingAnimation.stop();
		if (adView != null) {
			AdLog.d("jdoe", "view is not null");
			// A view that arrives after the activity has started finishing is dropped instead of
			// being added to a closing window.
			if (!activity.isFinishing()) {
				// Clearing the container first keeps it to a single ad view, even if this callback
				// runs again.
				activity.adContainer.removeAllViewsInLayout();
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				activity.adContainer.addView(adView, params);
			}
		} else {
			AdLog.d("jdoe", "view is null");
			// With no view to show, the dialog closes instead of staying empty.
			activity.finish();
		}
	}

	@Override
	public void onError(int errorCode) {
		// The activity stays open here, and its text and image change to the failure resources.
		activity.handler.removeCallbacks(runnable);
		activity.loadingText
				.setText(StringRes.loading_failed);
		activity.loadingImage
				.setImageResource(DrawableRes.ministore_failed);
	}
}
