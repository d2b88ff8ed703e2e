/*
 * Reacts to the bird ad slot's preload. When the preload starts and the daily gate allows it, the
 * animated bird is shown and the hello bubble is scheduled shortly before the GIF ends. Any
 * progress report hides both views again.
 */
package mobi.zennora.abc.ui.fragment;

import android.os.Handler;
import android.view.View;

import java.io.IOException;

import mobi.zennora.adlibrary.AdPreloadListener;

import org.dragonboy.alog.ALog;

import pl.droidsonroids.gif.GifDrawable;

class WiwiSlotAdListener implements AdPreloadListener {
    final WifiConnectedApFragment owner;

    WiwiSlotAdListener(WifiConnectedApFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        ALog.d("TB_WifiConnectedApFragment", 4, "slotInfo view loaded...");
        // Both null checks run before shouldShowWiwi, so a missing GIF or a detached fragment
        // doesn't use up the day's showing.
        if (owner.wiwiGif != null && owner.getActivity() != null) {
            if (owner.shouldShowWiwi()) {
                // A GIF recycled by onDestroy is reloaded from the wiwi.gif asset before being
                // shown.
                if (owner.wiwiGif.isRecycled()) {
                    try {
                        owner.wiwiGif = new GifDrawable(
                                owner.getActivity().getAssets(), "wiwi.gif");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                owner.wiwiGifView.setVisibility(View.VISIBLE);
                owner.wiwiGifView.setBackgroundDrawable(owner.wiwiGif);
                // The bubble appears one second before the GIF's duration ends. For example, a
                // 3000 ms GIF shows it after 2000 ms.
                new Handler().postDelayed(new ShowWiwiLayoutRunnable(this),
                        owner.wiwiGif.getDuration() - 1000);
            }

        }
    }

    @Override
    public void onProgress(int progress) {
        // Any progress report is treated as a failed load, so both the bird and its bubble are
        // hidden.
        ALog.d("TB_WifiConnectedApFragment", 4, "slotInfo view loaded failed...");
        owner.wiwiGifView.setVisibility(View.GONE);
        owner.wiwiSayHelloLayout.setVisibility(View.GONE);
    }

    @Override
    public void onFinish() {

    }

}
