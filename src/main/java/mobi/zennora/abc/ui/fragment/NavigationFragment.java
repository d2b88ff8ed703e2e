/*
 * Builds the navigation drawer page: a user header with name, avatar and coin count, a
 * settings-style menu list, a grid of three tool entries and a five-star rating strip. Sign-in
 * goes through the Facebook and Google helpers, whose callbacks are all wired to the same listener
 * objects, while CoinManager holds the current CoinTask that refreshUserInfo reads to choose
 * between the signed-in and no-user header. Setup happens in onCreate, views are bound in
 * onViewCreated, and each onResume redraws the header and works out from the "star" preferences
 * whether the rating strip shows. Listeners added in onCreate and onCreateView are removed in
 * onDestroy and onDestroyView.
 */
package mobi.zennora.abc.ui.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.Profile;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mobi.rendalia.google.callback.StatusListener;
import mobi.rendalia.account.callback.OnSigninListener;
import mobi.rendalia.account.facebook.FacebookHelper;
import mobi.rendalia.google.signin.GooglePlusHelper;
import mobi.zennora.abc.bll.helper.account.AccountActionListener;
import mobi.zennora.abc.bll.helper.account.AccountCallback;
import mobi.zennora.abc.bll.helper.account.AvatarLoader;
import mobi.zennora.abc.bll.helper.account.CoinManager;
import mobi.zennora.abc.bll.helper.account.CoinTask;
import mobi.zennora.abc.bll.helper.account.UserInfoCallback;
import mobi.zennora.abc.event.RefreshUserInfoEvent;
import mobi.zennora.push.MessageStore;
import mobi.zennora.push.StoreListener;
import mobi.zennora.abc.ui.activity.FeedbackActivity;
import mobi.zennora.abc.ui.activity.InviteFriendAcitivity;
import mobi.zennora.abc.ui.activity.MessageActivity;
import mobi.zennora.abc.ui.activity.SettingsActivity;
import mobi.zennora.abc.ui.activity.UserCenterActivity;
import mobi.zennora.abc.ui.adapter.DrawerListAdapter;
import mobi.zennora.abc.ui.lifecycle.BasePagerFragment;
import mobi.zennora.abc.ui.guide.GuideManager;
import mobi.zennora.abc.ui.model.ItemTag;
import mobi.zennora.abc.ui.model.DrawerMenuItem;
import mobi.zennora.abc.ui.model.ToolItemType;
import mobi.zennora.abc.ui.widget.gridview.NavigationGridView;
import mobi.zennora.abc.ui.widget.gridview.NavigationListView;
import mobi.zennora.abc.ui.widget.imageview.CircleImageView;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.LoginType;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;
import mobi.zennora.toolboxlibrary.config.AppConfigManager;

import org.dragonboy.AppContext;
import org.dragonboy.alog.ALog;
import org.dragonboy.util.DisplayUtils;
import org.dragonboy.util.NetworkUtils2;
import org.dragonboy.util.ToastUtils;
import de.greenrobot.event.EventBus;

/**
 * Also acts as the MessageStore StoreListener, so store changes reach onChanged while the view
 * exists.
 */
public class NavigationFragment extends BasePagerFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener, StoreListener {

	String tag = "TB_NavigationFragment";

	/**
	 * Set in onCreate only when getActivity() is non-null, then used for the menu adapter, toasts,
	 * intents and dimension conversion.
	 */
	Activity activity;

	private NavigationListView listView;
	private NavigationGridView gridView;

	mobi.zennora.abc.ui.adapter.NavigationGridAdapter exchangeAdapter;

	DrawerListAdapter menuAdapter;

	CoinManager loginHelper;

	FacebookHelper facebookHelper;

	GooglePlusHelper googleHelper;

	AnimationDrawable birdAnimation;

	private GuideManager guideManager;

	List<DrawerMenuItem> menuItems;

	private TextView usernameView;
	private TextView coinCountView;
	private CircleImageView userIconView;

	/**
	 * Read only as the value sent with the message-page analytics event in onItemClick.
	 */
	int unreadCount;
	private ImageView birdView;
	private ImageView starImage1;
	private ImageView starImage2;
	private ImageView starImage3;
	private ImageView starImage4;
	private ImageView starImage5;
	/**
	 * Holds the "append" flag and "time" stamp that rateStar writes and onResume reads to decide
	 * whether the rating strip shows.
	 */
	private SharedPreferences prefs;
	/**
	 * Container of the star rating strip whose visibility onResume sets.
	 */
	private LinearLayout appendLayout;

	/**
	 * Each of the three callback objects goes to both sign-in helpers, so either provider's result
	 * reaches the same handlers. The callback fields are set by field initializers, which run at
	 * construction, so they are non-null by the time this method registers them.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getActivity() != null) {
			activity = getActivity();
		}
		EventBus.getDefault().register(this);

		guideManager = new GuideManager(getActivity(), this);

		menuAdapter = new DrawerListAdapter(activity);
		facebookHelper = new FacebookHelper(getActivity());
		googleHelper = new GooglePlusHelper(getActivity());
		facebookHelper.addCallback(facebookCallback);
		facebookHelper.addCallback(authCallback);
		facebookHelper.addCallback(googleCallback);
		googleHelper.addCallback(facebookCallback);
		googleHelper.addCallback(authCallback);
		googleHelper.addCallback(googleCallback);

		// Pairs with onSaveInstanceState, so helper state written there comes back here after the
		// fragment is recreated.
		facebookHelper.restoreState(savedInstanceState);
		googleHelper.onSessionStart(savedInstanceState);

		// The three listeners added here are removed one for one in onDestroy. Without that, the
		// shared CoinManager instance would keep calling into a destroyed fragment.
		loginHelper = CoinManager.getInstance(getActivity());
		loginHelper.addListener(loginStateListener);
		loginHelper.addListener(accountListener);
		loginHelper.addListener(loginListener);
		// Fetches the profile, signing in first when there is no session.
		loginHelper.refresh();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		facebookHelper.saveState(outState);
		googleHelper.saveState(outState);
	}

	/**
	 * Tears down what onCreate set up: pending handler messages, the EventBus registration, both
	 * helpers and the three CoinManager listeners.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
        // A null token removes every pending callback and message, including the one onResume
        // posts.
        handler.removeCallbacksAndMessages(null);
		EventBus.getDefault().unregister(this);
		facebookHelper.onDestroy();
		googleHelper.onPause();
		loginHelper.removeListener(loginStateListener);
		loginHelper.removeListener(accountListener);
		loginHelper.removeListener(loginListener);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		facebookHelper.onActivityResult(requestCode, resultCode, data);
		googleHelper.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * The MessageStore listener is added here and removed in onDestroyView, so onChanged can only
	 * run while the views that loadCoinInfo feeds exist.
	 */
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		MessageStore.getInstance(getActivity()).addListener(this);
		return inflater.inflate(R.layout.fragment_navigation, container, false);
	}

	@Override
	public void onDestroyView() {
		MessageStore.getInstance(getActivity()).removeListener(this);
		super.onDestroyView();
	}

	/**
	 * Binds every view and click target that refreshUserInfo, onClick and onResume later touch, so
	 * those methods depend on this having run first.
	 */
	@DebugLog
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		view.setOnClickListener(new NavigationClickListener(this));
        appendLayout = (LinearLayout) view.findViewById(R.id.swifi_wifi_append);
        // Rating state lives in its own private preferences file named "star".
        prefs = getActivity().getSharedPreferences("star", Context.MODE_PRIVATE);
		birdView = (ImageView) view.findViewById(R.id.bird);
		starImage1 = (ImageView) view.findViewById(R.id.ima1);
		starImage2 = (ImageView) view.findViewById(R.id.ima2);
		starImage3 = (ImageView) view.findViewById(R.id.ima3);
		starImage4 = (ImageView) view.findViewById(R.id.ima4);
		starImage5 = (ImageView) view.findViewById(R.id.ima5);
		starImage1.setOnClickListener(this);
		starImage2.setOnClickListener(this);
		starImage3.setOnClickListener(this);
		starImage4.setOnClickListener(this);
		starImage5.setOnClickListener(this);
		// The bird view's background must be an AnimationDrawable; any other drawable makes this
		// cast throw ClassCastException.
		birdAnimation = (AnimationDrawable) birdView.getBackground();
		listView = (NavigationListView) view.findViewById(R.id.list);
		listView.setOnItemClickListener(this);
		// The menu items are created here and passed to the adapter before it is attached to the
		// list.
		menuItems = createMenuItems();
		menuAdapter.setItems(menuItems);
		listView.setAdapter(menuAdapter);
		usernameView = (TextView) view.findViewById(R.id.tv_username);
		userIconView = (CircleImageView) view.findViewById(R.id.iv_usericon);
		userIconView.setBorderColor(getResources().getColor(R.color.user_icon));
		userIconView.setBorderWidth(DisplayUtils.dpToPx(activity, 4));

		coinCountView = (TextView) view.findViewById(R.id.coincount);

		// These sign-in layouts are declared further down. refreshUserInfo switches their
		// visibility according to the signed-in state.
		thirdLoginLayout = (LinearLayout) view
				.findViewById(R.id.ll_thridlogin);
		facebookSignLayout = (LinearLayout) view
				.findViewById(R.id.sign_facebook);
		googleSignLayout = (LinearLayout) view.findViewById(R.id.sign_google);

		facebookSignLayout.setOnClickListener(this);

		googleSignLayout.setOnClickListener(this);
		userIconView.setOnClickListener(this);

        haveUserLayout = (LinearLayout) view.findViewById(R.id.ll_haveuser);
        noUserLayout = (RelativeLayout) view.findViewById(R.id.ll_nouser);
        noUserLayout.setOnClickListener(this);


		retryLoginView = (ImageView) view.findViewById(R.id.iv_retrylogin);

		userIconLayout = (LinearLayout) view.findViewById(R.id.ll_usericon);
		userIconLayout.setOnClickListener(this);

		// The guide manager gets the third-party login panel as its account view.
		guideManager.setAccountView(thirdLoginLayout);

		gridView = (NavigationGridView) view
				.findViewById(R.id.navigation_exchange_layout);
		exchangeAdapter = new mobi.zennora.abc.ui.adapter.NavigationGridAdapter(
				getActivity());
		gridView.setAdapter(exchangeAdapter);
		loadExchangeItems();

		gridView.setOnItemClickListener(new NavigationItemClickListener(this));
	}

	/**
	 * Fills the tool grid with three entries, each starting with enabled false. startIndex holds a
	 * string resource and endIndex a drawable resource, which the grid adapter receives through
	 * setItems.
	 */
	private void loadExchangeItems() {
		List<ItemTag> items = new ArrayList<ItemTag>();
		ItemTag shareTag = new ItemTag(ToolItemType.FILE_TRANSFER);
		shareTag.startIndex = R.string.ft_app_name;
		shareTag.endIndex = R.drawable.navigation_easy_share_selecter;
		shareTag.enabled = false;
		items.add(shareTag);

		ItemTag keyboardTag = new ItemTag(ToolItemType.FLASH_KEYBOARD);
		keyboardTag.startIndex = R.string.title_keyboard;
		keyboardTag.endIndex = R.drawable.navigation_flash_keyboard_selecter;
		keyboardTag.enabled = false;
		items.add(keyboardTag);

		ItemTag browserTag = new ItemTag(ToolItemType.SWIFT_BROWSER);
		browserTag.startIndex = R.string.title_swift_browser;
		browserTag.endIndex = R.drawable.navigation_swift_browser_selecter;
		browserTag.enabled = false;
		items.add(browserTag);

		exchangeAdapter.setItems(items);
	}

	/**
	 * Redraws the header from CoinManager's current task. Coin loading starts before the branch,
	 * so it runs whether or not there is a user.
	 */
	final void refreshUserInfo() {
        loadCoinInfo();
		CoinTask task = loginHelper.getCurrentTask();
		// A missing task or a user id of 0 or less counts as no user. The header then shows the
		// device model, and the no-user layout, whose click runs retryLogin, becomes the only
		// visible action.
		if (task == null || task.getUserId() <= 0L) {
			usernameView.setText(Build.MODEL);
            facebookSignLayout.setVisibility(View.GONE);
            googleSignLayout.setVisibility(View.GONE);
            thirdLoginLayout.setVisibility(View.GONE);
            haveUserLayout.setVisibility(View.GONE);
            noUserLayout.setVisibility(View.VISIBLE);
			userIconView.setClickable(false);
			userIconLayout.setClickable(false);
		} else {
			userIconView.setClickable(true);
			userIconLayout.setClickable(true);
            haveUserLayout.setVisibility(View.VISIBLE);
            noUserLayout.setVisibility(View.GONE);
			facebookSignLayout.setVisibility(View.VISIBLE);
			googleSignLayout.setVisibility(View.VISIBLE);
			// An empty or null nickname falls back to the device model, the same text shown when
			// there is no user.
			String name = task.getNickname();
			if (TextUtils.isEmpty(name)) {
				name = Build.MODEL;
			}
			usernameView.setText(name);
			setCoinCount(task.getCoinCount());
            AvatarLoader.loadAvatar(getActivity(), task.getAvatarUrl(), userIconView);
			// For tasks signed in through Facebook or Google+ the third-party login panel is
			// hidden; any other login type shows it.
			LoginType type = task.getLoginType();
			if (type == LoginType.FACEBOOK || type == LoginType.GOOGLE_PLUS) {
				thirdLoginLayout.setVisibility(View.GONE);
			} else {
				thirdLoginLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * The first constructor argument, 0 to 3 in order, is the key that onItemClick switches on.
	 */
	private List<DrawerMenuItem> createMenuItems() {
		List<DrawerMenuItem> models = new ArrayList<DrawerMenuItem>();
		models.add(new DrawerMenuItem(0, R.string.settings,
				R.drawable.menu_icon_sz_selector));
		models.add(new DrawerMenuItem(1,
				R.string.lbl_facebook_invite,
				R.drawable.menu_icon_yq_selector));
		models.add(new DrawerMenuItem(2,
				R.string.nav_item_message,
				R.drawable.menu_icon_message_selector));
		models.add(new DrawerMenuItem(3,
				R.string.nav_item_opt_out_of_wifi_sharing,
				R.drawable.menu_icon_opt_out_sharing_selector));
		return models;
	}

	/**
	 * The switch uses the adapter's item id rather than the position. Cases 0 to 3 match the keys
	 * given in createMenuItems, and any other id does nothing.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent;
		int key = (int) menuAdapter.getItemId(position);
		switch (key) {
			case 0:
                openSettings();
                ToolBoxAnalytics.sendUiEvent("SlidingSettings", null, null);
				break;
			case 1:
                openInviteFriend();
                ToolBoxAnalytics.sendUiEvent("UserInveterClick", "Navigation", null);
				break;
			case 2:
                openMessages();
                ToolBoxAnalytics.sendUiEvent("ClickEnterMessagePage", "unread_msg", Long.valueOf(unreadCount));
				break;
			// Opens the user center on tab index 1 and passes it through the "init_tab" extra.
			case 3:
				intent = new Intent(getActivity(), UserCenterActivity.class);
				intent.putExtra("init_tab", 1);
				startActivity(intent);
                ToolBoxAnalytics.sendUiEvent("SlidingOptOutOfSharing", null, null);
				break;
			default:
				break;
		}
	}

	/**
	 * Starts the settings screen with the HOME category and the FLAG_ACTIVITY_NEW_TASK flag.
	 */
	private void openSettings() {
		Intent intent = new Intent(getActivity(),
				SettingsActivity.class);
		intent.addCategory(Intent.CATEGORY_HOME);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	private void openInviteFriend() {
		startActivity(new Intent(getActivity(),
				InviteFriendAcitivity.class));
	}

	private void openMessages() {
		startActivity(new Intent(getActivity(),
				MessageActivity.class));
	}

	/**
	 * A new Intent is built on every click but only used by the user-icon cases. Each star case
	 * paints that star and all lower stars yellow before calling rateStar with its count.
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
			// The icon layout and the icon open the user center only while CoinManager reports a
			// login; otherwise the click does nothing.
			case R.id.ll_usericon:
				if (CoinManager.isLoggedIn()) {
					intent.setClass(activity, UserCenterActivity.class);
					startActivity(intent);
				}
                break;
            case R.id.iv_usericon:
                if (CoinManager.isLoggedIn()) {
                    intent.setClass(activity, UserCenterActivity.class);
                    startActivity(intent);
                }
                break;
			case R.id.ll_nouser:
				retryLogin();
				break;
			case R.id.sign_facebook:
				signInFacebook();
                ToolBoxAnalytics.sendUiEvent("UserLoginClick", "facebook_navigation", null);
				break;
			case R.id.sign_google:
				signInGoogle();
                ToolBoxAnalytics.sendUiEvent("UserLoginClick", "google_navigation", null);
				break;

			case R.id.ima1:
				starImage1.setImageResource(R.drawable.swift_wifi_yellowstart);
				rateStar(1);
				break;

			case R.id.ima2:
				starImage1.setImageResource(R.drawable.swift_wifi_yellowstart);
				starImage2.setImageResource(R.drawable.swift_wifi_yellowstart);
				rateStar(2);
				break;

			case R.id.ima3:
				starImage1.setImageResource(R.drawable.swift_wifi_yellowstart);
				starImage2.setImageResource(R.drawable.swift_wifi_yellowstart);
				starImage3.setImageResource(R.drawable.swift_wifi_yellowstart);
				rateStar(3);
				break;

			case R.id.ima4:
				starImage1.setImageResource(R.drawable.swift_wifi_yellowstart);
				starImage2.setImageResource(R.drawable.swift_wifi_yellowstart);
				starImage3.setImageResource(R.drawable.swift_wifi_yellowstart);
				starImage4.setImageResource(R.drawable.swift_wifi_yellowstart);
				rateStar(4);
				break;

			case R.id.ima5:
				starImage1.setImageResource(R.drawable.swift_wifi_yellowstart);
				starImage2.setImageResource(R.drawable.swift_wifi_yellowstart);
				starImage3.setImageResource(R.drawable.swift_wifi_yellowstart);
				starImage4.setImageResource(R.drawable.swift_wifi_yellowstart);
				starImage5.setImageResource(R.drawable.swift_wifi_yellowstart);
				rateStar(5);
				break;
		}
	}

	/**
	 * Ratings of 1 to 4 open the feedback screen and store "append" as "1" with the current time.
	 * A rating of 5 opens the store page and stores "0", which keeps the strip hidden in onResume.
	 * The analytics event is sent in both cases, with the count as text, for example "3".
	 */
	private void rateStar(int count) {
        if (count <= 4) {
            Intent intent = new Intent(getActivity(), FeedbackActivity.class);
            startActivity(intent);
            prefs.edit().putString("append", "1").commit();
            prefs.edit().putLong("time", System.currentTimeMillis()).commit();
            ToolBoxAnalytics.sendUiEvent("FeedBackInfo", "Enter from star!", null);
        } else {
            String packageName = getActivity().getPackageName();
            try {
                startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=".concat(packageName))));
            } catch (ActivityNotFoundException anfe) {
                // Used when nothing handles the market scheme: the same id is opened as a web
                // address.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id="
                                .concat(packageName))));
            }
            prefs.edit().putString("append", "0").commit();
        }
        ToolBoxAnalytics.sendUiEvent("ClickStarCount", count + "", null);
	}

	/**
	 * In both branches the token is marked expired and the retry icon spins. When not logged in,
	 * both steps are skipped if no network is available, and a no-network toast is shown instead.
	 * When logged in, the header is first redrawn from the current task.
	 */
	private void retryLogin() {
		if (!CoinManager.isLoggedIn()) {
			boolean result = NetworkUtils2.isNetworkAvailable(activity);
			if(result){
				loginHelper.setTokenExpired(true);
				Animation animation = AnimationUtils.loadAnimation(
						getActivity(), R.anim.retrylogin_rotate);
				retryLoginView.startAnimation(animation);
			}else {
				String msg = activity.getString(R.string.no_network);
				ToastUtils.show(activity,msg);
			}
		} else {
			refreshUserInfo();
			loginHelper.setTokenExpired(true);
			Animation animation = AnimationUtils.loadAnimation(getActivity(),
					R.anim.retrylogin_rotate);
			retryLoginView.startAnimation(animation);
		}
	}

	/**
	 * Returns the simple class name, here "NavigationFragment".
	 */
	@Override
	protected String getAnalyticsName() {
		return getClass().getSimpleName();
	}

	ImageView retryLoginView;

	/**
	 * Redraws the header on every resume, because sign-in and coin changes can happen while the
	 * fragment is paused.
	 */
	@Override
	public void onResume() {
		super.onResume();
		refreshUserInfo();
        // A missing "append" value reads as "2". The value "0" hides the strip, "1" hides it until
        // the wait runs out, and anything else shows it.
        String str = prefs.getString("append", "2");
        if (str.equals("0")) {
            appendLayout.setVisibility(View.GONE);
        } else if (str.equals("1")){
            // The wait is 259,200,000 ms. Feedback stored at time T keeps the strip hidden at T
            // plus 2 days. Once the wait has passed the strip shows again and "append" becomes
            // "2", so later resumes show it without checking the time.
            long val = prefs.getLong("time", 0);
            long now = System.currentTimeMillis();
            // show the rating bar again three days after feedback was sent
            if (now - val - 1000*60*60*24*3 > 0) {
                appendLayout.setVisibility(View.VISIBLE);
                prefs.edit().putString("append", "2").commit();
            } else {
                appendLayout.setVisibility(View.GONE);
            }

        } else {
            appendLayout.setVisibility(View.VISIBLE);
        }
        // Posts message 11 to the handler on every resume; onDestroy clears any copy still
        // pending.
        handler.sendEmptyMessage(11);
	}

	/**
	 * Dismisses any guide the GuideManager is showing when the fragment is paused.
	 */
	@Override
	public void onPause() {
		super.onPause();

		if (guideManager != null) {
			guideManager.dismiss();
		}
	}

	/**
	 * greenrobot EventBus calls methods named onEventMainThread on the main thread once the
	 * fragment is registered in onCreate.
	 */
	public void onEventMainThread(RefreshUserInfoEvent event) {
		ALog.d(tag, 4, "RefreshUserInfoEvent");
		// Skipped while the fragment is not visible; the next onResume redraws the header anyway.
		if (isVisible()) {
			refreshUserInfo();
		}
	}

	private LinearLayout facebookSignLayout;
	private LinearLayout googleSignLayout;
	private LinearLayout thirdLoginLayout;

	private LinearLayout userIconLayout;
    private RelativeLayout noUserLayout;

    private LinearLayout haveUserLayout;

	/**
	 * Created at construction, so onResume and onDestroy always find a handler.
	 */
	private Handler handler = new NavigationHandler(this);

	public void setCoinCount(int count) {
		coinCountView.setText(String.valueOf(count));
	}

	/**
	 * Called through the MessageStore listener added in onCreateView and runs the same loading
	 * step as refreshUserInfo.
	 */
	@Override
	public void onChanged() {
        loadCoinInfo();
	}

	/**
	 * Builds and starts a new task object on every call.
	 */
	private void loadCoinInfo() {
		NavigationUnreadCountTask mNavigationUnreadCountTask = new NavigationUnreadCountTask(this);
		mNavigationUnreadCountTask.execute();
	}

	public GuideManager getGuideManager() {
		return guideManager;
	}

	/**
	 * Marks the current task as a non-anonymous account of the given type, copies the provider's
	 * name and avatar into it when a profile is available, then flags it for sync and saves it.
	 * Login types other than Facebook and Google+ change only the type, the anonymous flag and the
	 * sync flag.
	 */
	void bindAccount(LoginType type, boolean showReward) {
		CoinTask task = loginHelper.getCurrentTask();
		task.setLoginType(type);
		task.setAnonymous(false);
		if (type == LoginType.FACEBOOK) {
			Profile  mProfile = facebookHelper.getProfile();
			if(mProfile != null){
				String name = mProfile.getName();
				task.setNickname(name);
				// Requests the Facebook profile picture at 200 by 200 pixels. The avatar is set
				// only when a URI comes back.
				Uri avatarUri = mProfile.getProfilePictureUri(200,200);
				if(avatarUri != null){
					String url = avatarUri.toString();
					task.setAvatarUrl(url);
				}
			}
		} else if (type == LoginType.GOOGLE_PLUS) {
			com.google.android.gms.plus.model.people.Person person = googleHelper.getCurrentPerson();
			if(person != null){
				String name = person.getDisplayName();
				com.google.android.gms.plus.model.people.Person.Image image = person.getImage();
				task.setNickname(name);
				if(image != null){
					String url = image.getUrl();
					task.setAvatarUrl(url);
				}
			}
		}

		// The task is saved on the manager and the manager is then saved; both happen whether or
		// not profile data was found.
		task.setSyncPending(true);
		loginHelper.saveTask(task);
		loginHelper.save();
		// The reward amount comes from app config and is shown with a plus sign, so a configured
		// value of 50 is shown in the toast as "+50".
		if(showReward){
			int incCoin = AppConfigManager.getAppConfig(
					AppContext.getContext()).getSwiftCoin().getBindAccountCoin();
			String msg = String.format(activity.getString(R.string.user_change_coin_login),
					"+" + incCoin);
			ToastUtils.show(activity, msg);
		}
	}

	/**
	 * These three listeners are the objects onCreate adds to CoinManager and onDestroy removes.
	 */
	AccountActionListener loginStateListener = new LoginListener(this);
	AccountCallback accountListener = new BindListener(this);
	private UserInfoCallback loginListener = new AccountListener(this);

	/**
	 * Reuses a stored Facebook session when possible and starts a fresh login otherwise.
	 */
	public void signInFacebook() {
		boolean hasLogined = this.facebookHelper.isTokenExpired();
		String userName = facebookHelper.getUserId();
		String token = facebookHelper.getAccessToken();

		// An empty user id, an empty token or a true isTokenExpired() starts a fresh login with
		// the email, user_photos and public_profile permissions. Only this branch sends the
		// sign-in analytics event.
		if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(token)
				|| hasLogined) {
			ToolBoxAnalytics.sendUiEvent("UserSignin", LoginType.FACEBOOK.name(), null);

			List permissions = Arrays.asList("email", "user_photos",
					"public_profile");
			facebookHelper.logInWithPermissions(permissions);
		} else {
			// A stored user id and token are passed to CoinManager without opening the Facebook
			// login.
			loginHelper.loginWithToken(token, userName);
		}
	}

	/**
	 * Registered on both helpers in onCreate, like googleCallback and authCallback below.
	 */
	OnSigninListener facebookCallback = new SigninListener(this);

	/**
	 * Always sends the sign-in analytics event, then hands the whole flow to the Google helper.
	 */
	public void signInGoogle() {
        ToolBoxAnalytics.sendUiEvent("UserSignin", LoginType.GOOGLE_PLUS.name(), null);
		googleHelper.signIn();
	}

	mobi.rendalia.google.callback.LoginListener googleCallback = new ProfileLoadListener(this);

	StatusListener authCallback = new NavigationSigninListener(this);
}
