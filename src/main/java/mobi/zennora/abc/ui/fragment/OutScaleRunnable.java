/*
 * Runnable that swaps WifiListFragment from its map-finding placeholder to the live map. It marks
 * the adapter as showing the map, hides the placeholder, shows the map and refresh views, and
 * plays out_scale on the refresh root. It then updates map enabling and queues two guides before
 * asking for the next guide.
 */
package mobi.zennora.abc.ui.fragment;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import mobi.zennora.deluxe.R;

class OutScaleRunnable implements Runnable {
    final WifiListFragment fragment;

    OutScaleRunnable(WifiListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.listAdapter.setMapShown(true);
        // INVISIBLE, not GONE, keeps the placeholder's space, so surrounding views do not shift as
        // the map appears.
        this.fragment.mapFindLayout.setVisibility(View.INVISIBLE);
        this.fragment.mapView.setVisibility(View.VISIBLE);
        this.fragment.refreshLayout.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this.fragment.getActivity(), R.anim.out_scale);
        this.fragment.refreshRoot.startAnimation(animation);
        this.fragment.updateMapEnable();
        // Guides 6 and then 4 are queued before showNextGuide, so both are waiting when the guide
        // manager picks the next guide.
        this.fragment.guideManager.queueGuide(6);
        this.fragment.guideManager.queueGuide(4);
        this.fragment.guideManager.showNextGuide();
    }
}
