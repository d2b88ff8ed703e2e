package nativesdk.ad.adsdk.modules.activityad;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * The app market screen: hosts FeatureFragment with the market source's offers.
 */
public class MarketActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new FeatureFragment())
                    .commit();
        }
    }
}
