package mobi.zennora.abc.ui.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import mobi.zennora.deluxe.R;

/**
 * First-run screen shown until the user agreement is accepted; its pages end with the consent page.
 */
public class GuideActivity extends FragmentActivity {
    RadioGroup radioGroup;
    GuidePagerAdapter pagerAdapter;
    private AppConfigChangeReceiver configChangeReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        ViewPager viewPager = (ViewPager) findViewById(R.id.guide_pager);
        pagerAdapter = new GuidePagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new GuidePageChangeListener(this));

        // The app config may change while the guide is open; the consent page then notes it.
        configChangeReceiver = new AppConfigChangeReceiver(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(configChangeReceiver,
                new IntentFilter("mobi.zennora.abc.APP_CONFIG_CHANGE"));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(configChangeReceiver);
        super.onDestroy();
    }
}
