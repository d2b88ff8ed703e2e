// Stands in for Facebook Audience Network 4.x com.facebook.ads.AdChoicesView (not served in a fitting version): a
// small "AdChoices" label that opens the ad's AdChoices link.
package com.facebook.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AdChoicesView extends LinearLayout {

    public AdChoicesView(final Context context, final NativeAd nativeAd, boolean expandable) {
        super(context);
        TextView label = new TextView(context);
        label.setText("AdChoices");
        label.setTextSize(10);
        addView(label);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String link = nativeAd.getAdChoicesLinkUrl();
                if (link != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });
    }
}
