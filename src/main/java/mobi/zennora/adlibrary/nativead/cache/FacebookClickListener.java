/*
 * Opens the Facebook AdChoices link when the attached view is clicked. It first forwards the click
 * to the listener set through FacebookNativeAd.setClickListener, if there is one.
 */
package mobi.zennora.adlibrary.nativead.cache;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import mobi.zennora.adlibrary.util.AdLog;

/**
 * Handle triple-icon click.
 */
class FacebookClickListener implements View.OnClickListener {
    final FacebookNativeAd owner;
    final Context context;

    FacebookClickListener(FacebookNativeAd owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        if (owner.clickListener != null) {
            owner.clickListener.onClick(view);
        }
        AdLog.log("sample_dev", "Facebook triple icon clicked");
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(owner.getAdChoicesLinkUrl()));
        // NEW_TASK lets startActivity work from a non-Activity context; EXCLUDE_FROM_RECENTS keeps
        // the opened page out of the recents list.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(intent);
    }
}
