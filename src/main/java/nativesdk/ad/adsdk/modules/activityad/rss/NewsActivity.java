package nativesdk.ad.adsdk.modules.activityad.rss;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import nativesdk.ad.adsdk.modules.activityad.FeatureFragment;

/**
 * The news feed screen: the offers of the news source id (sdk_preference "news_source_id", set by
 * AdSdk.setNewsSourceId / enableApxNativeAdInNewsFeed).
 */
public class NewsActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            FeatureFragment fragment = new FeatureFragment();
            Bundle args = new Bundle();
            args.putString("source_key", "news_source_id");
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, fragment)
                    .commit();
        }
    }
}
