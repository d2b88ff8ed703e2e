/*
 * Click handler set by InMobiNativeAd.setClickThrough. It forwards the click to the owner's
 * clickListener if one is set, then starts an ACTION_VIEW activity for the owner's AdChoices link
 * URL.
 */
package mobi.zennora.adlibrary.nativead.cache;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class InMobiIntentClickListener implements View.OnClickListener {
    final InMobiNativeAd owner;
    final Context context;

    InMobiIntentClickListener(InMobiNativeAd owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        if (owner.clickListener != null) {
            owner.clickListener.onClick(view);
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(owner.getAdChoicesLinkUrl()));
        // NEW_TASK lets the intent start from a non-Activity context, and EXCLUDE_FROM_RECENTS
        // keeps it out of the recents list.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(intent);
    }
}
