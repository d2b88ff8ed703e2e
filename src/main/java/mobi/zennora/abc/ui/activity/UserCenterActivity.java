/*
 * Builds the user-center screen: a collapsing header with the user's name, avatar and coin count,
 * a two-page ViewPager with tabs, and controls to rename the user, pick a built-in face or sign in
 * with Facebook or Google+. The account data comes from the CoinTask returned by
 * coinManager.getCurrentTask(). Each edit writes back through CoinManager with saveTask and save,
 * or with updateNickname. Results from CoinManager, the two login helpers and EventBus events all
 * end in refreshUserInfo, which redraws the header from that task. onCreate must create the
 * helpers and register listeners before the views are bound and refreshed, and onDestroy undoes
 * those registrations.
 */
package mobi.zennora.abc.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.Profile;

import java.util.Arrays;
import java.util.List;

import mobi.rendalia.google.callback.LoginListener;
import mobi.rendalia.google.callback.StatusCallback;
import mobi.rendalia.google.callback.StatusListener;
import mobi.rendalia.account.facebook.FacebookHelper;
import mobi.rendalia.google.signin.GooglePlusHelper;
import mobi.zennora.abc.a.WifiBeanN;
import mobi.zennora.abc.bll.helper.account.AccountActionListener;
import mobi.zennora.abc.bll.helper.account.AccountCallback;
import mobi.zennora.abc.bll.helper.account.AvatarLoader;
import mobi.zennora.abc.bll.helper.account.CoinManager;
import mobi.zennora.abc.bll.helper.account.CoinTask;
import mobi.zennora.abc.bll.helper.account.UserInfoCallback;
import mobi.zennora.abc.event.RefreshUserInfoEvent;
import mobi.zennora.abc.ui.adapter.ChangeFaceAdapter;
import mobi.zennora.abc.ui.adapter.UserInfoPagerAdapter;
import mobi.zennora.abc.ui.dialog.LogoutDialog;
import mobi.zennora.abc.ui.dialog.WelcomeDialog;
import mobi.zennora.abc.ui.fragment.MyShareFragment;
import mobi.zennora.abc.ui.fragment.SwiftCreditsFragment;
import mobi.zennora.abc.ui.guide.GuideFactory;
import mobi.zennora.abc.ui.widget.imageview.CircleImageView;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.LoginType;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;
import mobi.zennora.toolboxlibrary.config.AppConfigManager;

import org.dragonboy.AppContext;
import org.dragonboy.alog.ALog;
import org.dragonboy.util.DensityUtil;
import org.dragonboy.util.PrefUtil;
import org.dragonboy.util.ScreenUtil;
import org.dragonboy.util.ToastUtils;
import de.greenrobot.event.EventBus;

/**
 * Listens to the app bar offset to switch pull-to-refresh in both pages on and off, and handles
 * clicks for every view that bindViews wires to this activity.
 */
public class UserCenterActivity extends android.support.v7.app.AppCompatActivity implements AppBarLayout.OnOffsetChangedListener, View.OnClickListener
{

    /**
     * Log tag passed to ALog.d in this class.
     */
    private final String tag = "UserCenterActivity";

    CollapsingToolbarLayout collapsingToolbar;
    private ViewPager viewPager;
    private UserInfoPagerAdapter pagerAdapter;
    private MyShareFragment shareFragment;
    private SwiftCreditsFragment creditsFragment;
    private AppBarLayout appBarLayout;

    private TextView nameText;
    private EditText nameEdit;
    private TextView coinCount;
    CircleImageView userIcon;
    CircleImageView changeFaceIcon;
    private LinearLayout loginLayout;
    private LinearLayout fbLoginLayout;
    private LinearLayout gpLoginLayout;
    private ImageView closeButton;
    private ImageView editNameButton;
    private ImageView saveNameButton;
    private ImageView editFaceButton;
    private ImageView editLine;
    private GridView faceGrid;
    RelativeLayout containsLayout;
    private RelativeLayout changeFaceLayout;
    private RelativeLayout userInfoLayout;

    private ChangeFaceAdapter changeFaceAdapter;
    private WelcomeDialog welcomeDialog;
    private MenuItem signOutItem;

    FacebookHelper facebookHelper;
    GooglePlusHelper googlePlusHelper;
    CoinManager coinManager;

    /**
     * Built-in avatars indexed by grid position: the face grid's adapter is built from this array,
     * and a tap at position p shows faceResources[p] and stores p with setIconNum, so positions
     * run 0 to 8.
     */
    int[] faceResources = new int[]{R.drawable.face1, R.drawable.face2, R.drawable.face3, R.drawable.face4, R.drawable.face5, R.drawable.face6, R.drawable.face7, R.drawable.face8, R.drawable.face9};

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center);

        // Registered before anything else so the onEventMainThread handlers can receive events;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);

        // Defaults to true when the key is absent, so the very first visit shows the welcome
        // dialog and the flag is then stored as false.
        Boolean firstEnter = PrefUtil.getBoolean(this, "first_enter_usercenter", true);
        if (firstEnter)
        {
            welcomeDialog = new WelcomeDialog(this);
            // A color of 0 is fully transparent, so only the dialog's own layout is drawn over the
            // activity.
            welcomeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            welcomeDialog.show();
            PrefUtil.putBoolean(this, "first_enter_usercenter", false);
        }

        reportPushClick();

        // The helpers are created and given the three callback fields before restoreState and
        // onSessionStart, so any restored session can report through them.
        facebookHelper = new FacebookHelper(this);
        googlePlusHelper = new GooglePlusHelper(this);

        facebookHelper.addCallback(statusCallback);
        facebookHelper.addCallback(statusListener);
        facebookHelper.addCallback(loginListener);

        googlePlusHelper.addCallback(statusCallback);
        googlePlusHelper.addCallback(statusListener);
        googlePlusHelper.addCallback(loginListener);

        facebookHelper.restoreState(savedInstanceState);
        googlePlusHelper.onSessionStart(savedInstanceState);

        // The same three listeners are removed in onDestroy; each is built with a reference to
        // this activity.
        coinManager = CoinManager.getInstance(this);

        coinManager.addListener(accountActionListener);
        coinManager.addListener(accountCallback);
        coinManager.addListener(userInfoCallback);

        // Order matters: refreshUserInfo uses collapsingToolbar from initViews and the header
        // views from bindViews, so it has to run after both.
        initViews();
        bindViews();
        refreshUserInfo();

        // Runs after the listeners are added, so its results can reach accountActionListener,
        // accountCallback and userInfoCallback.
        coinManager.refresh();

        // The explain guide and the welcome dialog are never shown in the same onCreate: the first
        // visit gets only the dialog.
        if (!firstEnter)
        {
            showExplainGuide();
        }
    }

    /**
     * Sends one analytics event when the launching intent carries a known "type" extra: 5 gives
     * "TypeWifiConnect", 6 gives "TypeFriendInvited" and 10 gives "TypeWifiReward". Any other
     * value, including the default -1 when the extra is missing, leaves event null and sends
     * nothing.
     */
    private void reportPushClick()
    {
        if (getIntent() != null)
        {
            int type = getIntent().getIntExtra("type", -1);
            String event = null;
            if (type == 5)
            {
                event = "TypeWifiConnect";
            }
            else if (type == 6)
            {
                event = "TypeFriendInvited";
            }
            else if (type == 10)
            {
                event = "TypeWifiReward";
            }

            if (!TextUtils.isEmpty(event))
            {
                ToolBoxAnalytics.sendUiEvent("ClickPushNotification", event, Long.valueOf(-1L));
            }
        }
    }

    private void showExplainGuide()
    {
        GuideFactory.showExplainGuide(this, R.id.tc_guide);
    }

    /**
     * Both helpers add their own state to the bundle that onCreate later passes to restoreState
     * and onSessionStart.
     */
    @Override public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        facebookHelper.saveState(outState);
        googlePlusHelper.saveState(outState);
    }

    @Override protected void onResume()
    {
        super.onResume();
        // The offset listener is attached only while the activity is resumed and removed in
        // onPause, so onOffsetChanged runs only while the screen is in front.
        appBarLayout.addOnOffsetChangedListener(this);
    }

    @Override protected void onPause()
    {
        super.onPause();
        appBarLayout.removeOnOffsetChangedListener(this);
    }

    @Override public void onDestroy()
    {
        super.onDestroy();
        // Undoes the EventBus registration and the three CoinManager listeners added in onCreate,
        // so the activity stops receiving their results after it is destroyed.
        EventBus.getDefault().unregister(this);

        facebookHelper.onDestroy();
        googlePlusHelper.onPause();

        coinManager.removeListener(accountActionListener);
        coinManager.removeListener(accountCallback);
        coinManager.removeListener(userInfoCallback);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result is given to both helpers without checking the request code, so each helper
        // sees every result and can pick out the ones it handles.
        facebookHelper.onActivityResult(requestCode, resultCode, data);
        googlePlusHelper.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Named for greenrobot EventBus, so it is called on the main thread. It redraws the header,
     * updates the sign-out item and asks each page to refresh if it is visible; the fragments are
     * null-checked because they are set only in setupViewPager.
     */
    public void onEventMainThread(RefreshUserInfoEvent ev)
    {
        ALog.d(tag, 4, "RefreshUserInfoEvent");
        refreshUserInfo();
        updateSignOutMenu();
        if (creditsFragment != null)
        {
            creditsFragment.refreshIfVisible();
        }
        if (shareFragment != null)
        {
            shareFragment.refreshIfVisible();
        }
    }

    public void setCoinCount(int count)
    {
        coinCount.setText(String.valueOf(count));
    }

    /**
     * These listener fields are set when the object is constructed, before onCreate runs, so they
     * are never null when onCreate registers them.
     */
    private AccountActionListener accountActionListener = new UserCenterLoginCallback(this);

    private AccountCallback accountCallback = new LoginStatusCallback(this);

    private UserInfoCallback userInfoCallback = new ProfileReadyCallback(this);

    /**
     * Sets up the toolbar, the pager with its tabs and the app bar; collapsingToolbar must be set
     * here before refreshUserInfo sets its title.
     */
    private void initViews()
    {
        setupToolbar();

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(viewPager);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.sliding_tabs);
        tabLayout.setupWithViewPager(viewPager);

        appBarLayout = (AppBarLayout) findViewById(R.id.appbarlayout);
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        // Applies the TransparentText style to the title while the toolbar is expanded.
        collapsingToolbar.setExpandedTitleTextAppearance(R.style.TransparentText);
    }

    private void setupToolbar()
    {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // use the toolbar as action bar, showing the back indicator
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                UserCenterActivity.this.finish();
            }
        });
    }

    /**
     * Looks up the header and face-picker views and sends their clicks to onClick; it must run
     * before refreshUserInfo, which changes these views.
     */
    private void bindViews()
    {
        containsLayout = (RelativeLayout) findViewById(R.id.ll_contains);
        changeFaceLayout = (RelativeLayout) findViewById(R.id.rl_changeface);
        loginLayout = (LinearLayout) findViewById(R.id.ll_login);
        fbLoginLayout = (LinearLayout) findViewById(R.id.ll_fblogin);
        gpLoginLayout = (LinearLayout) findViewById(R.id.ll_gplogin);
        closeButton = (ImageView) findViewById(R.id.iv_close);
        editNameButton = (ImageView) findViewById(R.id.iv_editname);
        saveNameButton = (ImageView) findViewById(R.id.iv_savename);
        editLine = (ImageView) findViewById(R.id.ll_editline);
        editFaceButton = (ImageView) findViewById(R.id.iv_editface);
        changeFaceIcon = (CircleImageView) findViewById(R.id.iv_changeface);
        userIcon = (CircleImageView) findViewById(R.id.icon_user);
        nameText = (TextView) findViewById(R.id.tv_username);
        nameEdit = (EditText) findViewById(R.id.et_username);
        coinCount = (TextView) findViewById(R.id.coincount);
        faceGrid = (GridView) findViewById(R.id.gridview);
        userInfoLayout = (RelativeLayout) findViewById(R.id.ll_userinfo);

        containsLayout.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        changeFaceLayout.setOnClickListener(this);
        editFaceButton.setOnClickListener(this);
        fbLoginLayout.setOnClickListener(this);
        gpLoginLayout.setOnClickListener(this);
        editNameButton.setOnClickListener(this);
        saveNameButton.setOnClickListener(this);
        userInfoLayout.setOnClickListener(this);
        userIcon.setBorderColor(getResources().getColor(R.color.white));
        // Both avatars get a white 4 dp border, converted to pixels for this screen's density.
        userIcon.setBorderWidth(DensityUtil.dpToPx(this, 4f));

        changeFaceIcon.setBorderColor(getResources().getColor(R.color.white));
        changeFaceIcon.setBorderWidth(ScreenUtil.dpToPx(this, 4));

        // The keyboard's Done action goes through saveNameButton.performClick, so it takes the
        // same onClick path as tapping the save button; returning true consumes every editor
        // action, Done or not.
        nameEdit.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                if (actionId == EditorInfo.IME_ACTION_DONE)
                {
                    saveNameButton.performClick();
                }
                return true;
            }
        });

        changeFaceAdapter = new ChangeFaceAdapter(this, faceResources);
        faceGrid.setAdapter(changeFaceAdapter);
        // Picking a face shows it in both avatar views, closes the picker overlay, clears the
        // avatar URL and stores the grid position as the icon number. For example, the third cell
        // (position 2) shows face3 and stores 2, and saveTask followed by save writes the task
        // back.
        faceGrid.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                CoinTask task = coinManager.getCurrentTask();
                int resId = faceResources[position];
                userIcon.setImageResource(resId);
                changeFaceIcon.setImageResource(resId);
                containsLayout.setVisibility(View.GONE);
                task.setAvatarUrl(null);
                task.setIconNum(position);
                coinManager.saveTask(task);
                coinManager.save();
            }
        });
    }

    /**
     * Page 0 holds the credits fragment and page 1 the share fragment; the references are kept so
     * events and app bar offsets can reach them.
     */
    private void setupViewPager(ViewPager viewPager)
    {
        ALog.d(tag, 4, "userCenterAdapter");
        pagerAdapter = new UserInfoPagerAdapter(getSupportFragmentManager(), this);
        creditsFragment = (SwiftCreditsFragment) pagerAdapter.getItem(0);
        shareFragment = (MyShareFragment) pagerAdapter.getItem(1);
        // With a limit of 2, both pages stay alive while either one is shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        // The launching intent can open a given page through "init_tab"; without it page 0 is
        // shown.
        int index = getIntent().getIntExtra("init_tab", 0);
        viewPager.setCurrentItem(index);
    }

    /**
     * Redraws the header from the current CoinTask. Without a task it shows the face4 avatar, the
     * device model as the name and a coin count of 0. With a task, an empty nickname also falls
     * back to Build.MODEL, and the avatar is loaded from the task's avatar URL.
     */
    final void refreshUserInfo()
    {
        CoinTask task = coinManager.getCurrentTask();

        if (task == null)
        {
            userIcon.setImageResource(R.drawable.face4);
            nameEdit.setText(Build.MODEL);
            nameText.setText(Build.MODEL);
            coinCount.setText("0");
            collapsingToolbar.setTitle(Build.MODEL);
        }
        else
        {
            String name = task.getNickname();
            if (TextUtils.isEmpty(name))
            {
                name = Build.MODEL;
            }
            nameEdit.setText(name);
            nameText.setText(name);
            collapsingToolbar.setTitle(name);
            setCoinCount(task.getCoinCount());

            AvatarLoader.loadAvatar(this, task.getAvatarUrl(), userIcon);
            AvatarLoader.loadAvatar(this, task.getAvatarUrl(), changeFaceIcon);

            LoginType type = task.getLoginType();
            // Facebook and Google+ accounts take their name and face from the provider, so the
            // edit buttons and login buttons are hidden and the face area is disabled; any other
            // login type shows them again.
            if (type == LoginType.FACEBOOK || type == LoginType.GOOGLE_PLUS)
            {
                editNameButton.setVisibility(View.GONE);
                editFaceButton.setVisibility(View.GONE);
                loginLayout.setVisibility(View.GONE);
                changeFaceLayout.setEnabled(false);
            }
            else
            {
                editNameButton.setVisibility(View.VISIBLE);
                editFaceButton.setVisibility(View.VISIBLE);
                loginLayout.setVisibility(View.VISIBLE);
                changeFaceLayout.setEnabled(true);
            }
        }
    }

    /**
     * One Intent is built up front and given a target class only by the two cases that start an
     * activity; every case still falls through to the superclass result.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item)
    {
        Intent intent = new Intent();
        switch (item.getItemId())
        {
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_signout:
                new LogoutDialog(this, facebookHelper, googlePlusHelper).show();
                break;
            case R.id.menu_points:
                ToolBoxAnalytics.sendUiEvent("UserCoinShopClick", null, null);
                intent.setClass(this, SwiftCoinExchangeActivity.class);
                startActivity(intent);
                break;
            case R.id.menu_explanation:
                ToolBoxAnalytics.sendUiEvent("UserCoinSaywhyClick", null, null);
                intent.setClass(this, ExplanationActivity.class);
                startActivity(intent);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_usercenter, menu);
        // Treats the third item of menu_usercenter as the sign-out item and stores it so
        // updateSignOutMenu can enable or disable it later.
        signOutItem = menu.getItem(2);

        updateSignOutMenu();

        return true;
    }

    /**
     * Sign-out is enabled only for a task whose login type is not ANONYMOUS. Before
     * onCreateOptionsMenu sets signOutItem, calls do nothing, which is why onCreateOptionsMenu
     * calls this again once the item exists.
     */
    private void updateSignOutMenu()
    {
        CoinTask currentTask = coinManager.getCurrentTask();
        if (currentTask == null || currentTask.getLoginType() == LoginType.ANONYMOUS)
        {
            if (signOutItem != null)
            {
                signOutItem.setEnabled(false);
            }
        }
        else
        {
            if (signOutItem != null)
            {
                signOutItem.setEnabled(true);
            }
        }
    }

    /**
     * Changing the face and editing the name work only for ANONYMOUS accounts. A tap on the user
     * info area while the name field is visible saves the name. Clicks on ll_contains match no
     * case and do nothing, but the registered listener makes that overlay consume taps.
     */
    @Override public void onClick(View v)
    {
        CoinTask task = coinManager.getCurrentTask();
        switch (v.getId())
        {
            case R.id.iv_close:
                containsLayout.setVisibility(View.GONE);
                break;
            case R.id.rl_changeface:
                if (task.getLoginType() == LoginType.ANONYMOUS)
                {
                    containsLayout.setVisibility(View.VISIBLE);
                    ToolBoxAnalytics.sendUiEvent("UserChangeImage", "edit", null);
                }
                break;
            case R.id.iv_editname:
                if (task.getLoginType() == LoginType.ANONYMOUS)
                {
                    editUserName();
                }
                break;
            case R.id.iv_savename:
                saveUserName();
                break;
            case R.id.ll_fblogin:
                loginWithFacebook();
                ToolBoxAnalytics.sendUiEvent("UserLoginClick", "facebook_usercenter", null);
                break;
            case R.id.ll_gplogin:
                loginWithGooglePlus();
                ToolBoxAnalytics.sendUiEvent("UserLoginClick", "google_usercenter", null);
                break;
            case R.id.ll_userinfo:
                if (nameEdit.getVisibility() == View.VISIBLE)
                {
                    saveUserName();
                }
                break;
        }
    }

    /**
     * Trims the typed name, so " Bob " becomes "Bob", shows it and passes it to
     * coinManager.updateNickname. An empty result is passed on as it is, and refreshUserInfo shows
     * Build.MODEL whenever the task's nickname is empty. It then hides the keyboard and restores
     * the read-only view of the name, the reverse of editUserName.
     */
    final void saveUserName()
    {
        String name = nameEdit.getText().toString().trim();
        nameText.setText(name);
        coinManager.updateNickname(name);

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(nameEdit.getWindowToken(), 0);

        editLine.setVisibility(View.INVISIBLE);
        editNameButton.setVisibility(View.VISIBLE);
        nameText.setVisibility(View.VISIBLE);
        nameEdit.setVisibility(View.INVISIBLE);
        saveNameButton.setVisibility(View.GONE);
        ToolBoxAnalytics.sendUiEvent("UserChangeName", "save", null);
    }

    /**
     * Swaps the name label for the edit field, brings up the keyboard with toggleSoftInput and
     * puts the cursor after the last character so typing appends to the current name.
     */
    private void editUserName()
    {
        editLine.setVisibility(View.VISIBLE);
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        nameEdit.setSelection(nameEdit.getText().length());

        nameText.setVisibility(View.INVISIBLE);
        nameEdit.setVisibility(View.VISIBLE);
        editNameButton.setVisibility(View.GONE);
        saveNameButton.setVisibility(View.VISIBLE);
        ToolBoxAnalytics.sendUiEvent("UserChangeName", "edit", null);
    }

    /**
     * Back first closes the face picker overlay and consumes the key. With the overlay closed it
     * finishes the activity and returns false; other keys go to the superclass.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            if (containsLayout.getVisibility() == View.VISIBLE)
            {
                containsLayout.setVisibility(View.GONE);
                result = true;
            }
            else
            {
                finish();
            }
        }
        else
        {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * An offset of 0 means the app bar is fully expanded, and only then can the pages pull to
     * refresh. Any collapse, such as an offset of -120, turns it off so the scroll gesture goes to
     * the app bar.
     */
    @Override public void onOffsetChanged(AppBarLayout appBarLayout, int offset)
    {
        if (offset == 0)
        {
            creditsFragment.setRefreshEnabled(true);
            shareFragment.setRefreshEnabled(true);
        }
        else
        {
            creditsFragment.setRefreshEnabled(false);
            shareFragment.setRefreshEnabled(false);
        }
    }

    /**
     * Records the login type on the current task, clears its sync-pending flag and, for Facebook
     * or Google+, copies the provider's name and picture URL into the task; Facebook asks for a
     * 200 x 200 picture. The task is then saved. When success is true a toast shows the
     * bind-account coin amount from the app config with a plus sign, for example 50 shown as
     * "+50".
     */
    void applyLogin(LoginType loginType, boolean success)
    {
        CoinTask task = coinManager.getCurrentTask();
        task.setLoginType(loginType);
        task.setSyncPending(false);

        // when logged in with FB or G+, take over the user info
        if (loginType == LoginType.FACEBOOK)
        {
            Profile profile = facebookHelper.getProfile();
            if (profile != null)
            {
                task.setNickname(profile.getName());
                Uri oportunityUrl = profile.getProfilePictureUri(200, 200);
                if (oportunityUrl != null)
                {
                    task.setAvatarUrl(oportunityUrl.toString());
                }
            }
        }
        else if (loginType == LoginType.GOOGLE_PLUS)
        {
            com.google.android.gms.plus.model.people.Person person = googlePlusHelper.getCurrentPerson();
            if (person != null)
            {
                String displayName = person.getDisplayName();
                com.google.android.gms.plus.model.people.Person.Image image = person.getImage();
                task.setNickname(displayName);
                if (image != null)
                {
                    task.setAvatarUrl(image.getUrl());
                }
            }
        }

        coinManager.saveTask(task);
        coinManager.save();

        if (success)
        {
            int addCoins = AppConfigManager.getAppConfig(AppContext.getContext()).getSwiftCoin().getBindAccountCoin();
            ToastUtils.showToast(this, String.format(getString(R.string.user_change_coin_login), "+" + addCoins));
        }
    }

    /**
     * A stored Facebook session is reused when the token and user id are both non-empty and the
     * token has not expired, and is passed to coinManager.loginWithToken. Otherwise a new login is
     * started with the email, user_photos and public_profile permissions; the "UserSignin" event
     * is sent only on that path.
     */
    public void loginWithFacebook()
    {
        boolean tokenExpired = facebookHelper.isTokenExpired();
        String facebookToken = facebookHelper.getAccessToken();
        String facebookId = facebookHelper.getUserId();
        if (!TextUtils.isEmpty(facebookToken) && !TextUtils.isEmpty(facebookId) && !tokenExpired)
        {
            coinManager.loginWithToken(facebookToken, facebookId);
        }
        else
        {
            ToolBoxAnalytics.sendUiEvent("UserSignin", LoginType.FACEBOOK.name(), null);
            List<String> permissions = Arrays.asList("email", "user_photos", "public_profile");
            facebookHelper.logInWithPermissions(permissions);
        }
    }

    /**
     * Always starts a new Google+ sign-in, unlike loginWithFacebook, and sends the "UserSignin"
     * event first.
     */
    public void loginWithGooglePlus()
    {
        ToolBoxAnalytics.sendUiEvent("UserSignin", LoginType.GOOGLE_PLUS.name(), null);
        googlePlusHelper.signIn();
    }

    /**
     * A WifiBeanN event only redraws the header; unlike the RefreshUserInfoEvent handler it does
     * not touch the menu or the pages.
     */
    public void onEventMainThread(WifiBeanN hidWifiBean)
    {
        refreshUserInfo();
    }

    /**
     * These three fields are attached to both login helpers in onCreate, each built with a
     * reference to this activity.
     */
    StatusCallback statusCallback = new SigninResultCallback(this);

    LoginListener loginListener = new ProfileLoadCallback(this);

    StatusListener statusListener = new SigninErrorCallback(this);
}
