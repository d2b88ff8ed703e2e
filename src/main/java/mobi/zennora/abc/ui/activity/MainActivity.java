package mobi.zennora.abc.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;

import mobi.zennora.abc.ad.GifConfigLoader;
import mobi.zennora.abc.ad.a.AdLoaderHelper;
import mobi.zennora.abc.bll.helper.CoinAndShareHelper;
import mobi.zennora.abc.consts.UIConstants;
import mobi.zennora.abc.ui.adapter.MainTabPagerAdapter;
import mobi.zennora.abc.ui.fragment.FreeWifiIntroductionFragment;
import mobi.zennora.abc.ui.fragment.NavigationFragment;
import mobi.zennora.abc.ui.lifecycle.AnalyticsActivity;
import mobi.zennora.adlibrary.AdManager2;
import mobi.zennora.adlibrary.SlotInfo;
import mobi.zennora.adlibrary.SlotInfoBuilder;
import mobi.zennora.adlibrary.WifiClonePlacement;
import mobi.zennora.app.MyApp;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.dal.store.WifiInfoEntity;
import mobi.zennora.wifilibrary.bean.AccessPoint;
import mobi.zennora.wifilibrary.bean.BaseAccessPoint;
import mobi.zennora.wifilibrary.hotspot.WifiHotManager;
import mobi.zennora.wifilibrary.model.StateFlags;

import org.dragonboy.util.ToastUtils;
import pl.droidsonroids.gif.GifDrawable;

/**
 * Main screen: the navigation drawer, the tabs over the Wi-Fi, toolbox and news pages, the gift ad
 * button, the store and Wi-Fi actions, and the password and reward dialogs the pages ask for.
 */
public class MainActivity extends AnalyticsActivity {
    /**
     * Set by the first Back press; message 0 of the handler clears it two seconds later.
     */
    boolean backPressed = false;
    WifiHotManager wifiManager;
    DrawerLayout drawerLayout;
    NavigationFragment navigationFragment;
    GifDrawable giftDrawable;
    View imageLayout;

    private final Handler handler = new MainActivityHandler(this);
    private ViewPager viewPager;
    private MainTabPagerAdapter pagerAdapter;
    private MainDrawerToggle drawerToggle;
    private SlotInfo giftSlot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        wifiManager = MyApp.getInstance().getWifiMonitor();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerToggle = new MainDrawerToggle(this, this, drawerLayout, toolbar, R.string.main_drawer_open,
                R.string.main_drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        // The navigation button opens the drawer through the listener that also queues its guide.
        toolbar.setNavigationOnClickListener(new MainDrawerClickListener(this));

        FragmentManager fm = getSupportFragmentManager();
        navigationFragment = (NavigationFragment) fm.findFragmentById(R.id.navigation_drawer);
        if (navigationFragment == null) {
            navigationFragment = new NavigationFragment();
            fm.beginTransaction().replace(R.id.navigation_drawer, navigationFragment).commit();
        }

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        pagerAdapter = new MainTabPagerAdapter(fm, this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new MainPageChangeListener(this));
        TabLayout tabs = (TabLayout) findViewById(R.id.sliding_tabs);
        tabs.setupWithViewPager(viewPager);
        tabs.setSelectedTabIndicatorColor(new MainTabColorProvider(this).getIndicatorColor(viewPager.getCurrentItem()));

        imageLayout = findViewById(R.id.gift_layout);
        loadGift();

        handler.post(new MapDataLoadRunnable(this));
    }

    /**
     * The downloaded gift GIF plays on the gift button once its ad is loaded; a tap shows the ad.
     */
    private void loadGift() {
        String path = GifConfigLoader.getGifPath(this);
        if (new File(path).exists()) {
            try {
                giftDrawable = new GifDrawable(path);
                giftDrawable.addAnimationListener(new MainGifAnimationListener(this));
                ((ImageView) findViewById(R.id.iv_gift)).setImageDrawable(giftDrawable);
            } catch (IOException e) {
                giftDrawable = null;
            }
        }
        giftSlot = new SlotInfoBuilder(WifiClonePlacement.wifi_clone_gift_button).build();
        imageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager2.showAd(giftSlot);
            }
        });
        AdLoaderHelper.getInstance().loadAdWithListener(new GiftAdCallback(this), giftSlot);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_wifi_main, menu);
        bindActionView(menu.findItem(R.id.action_store), new MainStoreClickListener(this));
        MenuItem wifiItem = menu.findItem(R.id.action_wifi);
        boolean wifiOn = wifiManager.isWifiEnabled();
        wifiItem.setTitle(wifiOn ? R.string.main_wifi_off : R.string.main_wifi_on);
        bindActionView(wifiItem, new MainWifiClickListener(this));
        return super.onCreateOptionsMenu(menu);
    }

    private void bindActionView(MenuItem item, View.OnClickListener listener) {
        View actionView = MenuItemCompat.getActionView(item);
        if (actionView instanceof ImageView) {
            ((ImageView) actionView).setImageDrawable(item.getIcon());
            actionView.setContentDescription(item.getTitle());
            actionView.setOnClickListener(listener);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        if (item.getItemId() == R.id.action_store || item.getItemId() == R.id.action_wifi) {
            handleMenuAction(item.getItemId());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Store opens the mini store; Wi-Fi switches Wi-Fi off or on.
     */
    void handleMenuAction(int id) {
        if (id == R.id.action_store) {
            startActivity(new Intent(this, MiniStoreActivity.class));
        } else if (id == R.id.action_wifi) {
            wifiManager.setWifiEnabled(!wifiManager.isWifiEnabled());
        }
    }

    /**
     * True when the given page is the one the pager shows.
     */
    public boolean isCurrentFragment(Fragment fragment) {
        return viewPager != null && pagerAdapter != null
                && pagerAdapter.getItem(viewPager.getCurrentItem()) == fragment;
    }

    public void startWifiTesting(UIConstants.TestItemType type) {
        Intent intent = new Intent(this, WifiTestingActivity.class);
        intent.putExtra("type", type.name());
        startActivity(intent);
    }

    /**
     * Shows the free Wi-Fi introduction over the pages; Back closes it.
     */
    public void openFreeWifiIntro() {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.main_overlay, new FreeWifiIntroductionFragment())
                .addToBackStack("FreeWifiIntroduction").commit();
    }

    /**
     * The Wi-Fi action's title follows the Wi-Fi state.
     */
    public void onWifiStateChanged(StateFlags stateFlags) {
        if (stateFlags.state == WifiManager.WIFI_STATE_ENABLED || stateFlags.state == WifiManager.WIFI_STATE_DISABLED) {
            supportInvalidateOptionsMenu();
        }
    }

    /**
     * Asks for the password of the network and connects with it.
     */
    public void showAccessPointDialog(AccessPoint accessPoint) {
        final MainConnectCallback callback = new MainConnectCallback(this, accessPoint);
        final EditText passwordEdit = new EditText(this);
        passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordEdit.setHint(R.string.main_password_hint);
        new AlertDialog.Builder(this)
                .setTitle(accessPoint.getSsid())
                .setView(passwordEdit)
                .setPositiveButton(R.string.main_connect, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onShare(passwordEdit.getText().toString());
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onCancel();
                    }
                })
                .show();
    }

    /**
     * Offers to thank the person who shared the network with coins.
     */
    public void showShareDialog(BaseAccessPoint accessPoint) {
        // the share as loadSharedWifi keeps it: the sharer's uid and the share's wid
        WifiInfoEntity entity = new CoinAndShareHelper(this).findWifiInfo(accessPoint.getBssid());
        final MainScanCallback callback = new MainScanCallback(this, entity);
        final String[] choices = getResources().getStringArray(R.array.main_reward_coins);
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.main_reward_title, accessPoint.getSsid()))
                .setItems(choices, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onRewardSelected(Integer.parseInt(choices[which]));
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onCancel();
                    }
                })
                .show();
    }

    /**
     * Back closes the drawer or the introduction first; otherwise a second press within two
     * seconds leaves the app.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else if (backPressed) {
            finish();
        } else {
            backPressed = true;
            ToastUtils.show(this, getString(R.string.main_press_again_to_exit));
            handler.sendEmptyMessageDelayed(0, 2000);
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (giftDrawable != null) {
            giftDrawable.stop();
            giftDrawable.recycle();
        }
        super.onDestroy();
    }
}
