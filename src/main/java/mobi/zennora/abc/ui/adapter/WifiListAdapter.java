/*
 * Turns a list of pooled items into ListView rows (section headers, an ad row, an add-network row
 * and access-point rows), choosing the row builder from each item's viewType. setItems swaps in a
 * new list with per-section counts and fires the pending RefreshCallback once; the counts and the
 * scanning flag decide when a section shows its empty placeholder. Access-point rows are colored
 * and labelled from connection state and check result, or show a password icon or a share control.
 * One inflated ad layout serves every ad row and is filled by loadTopAd. A fade of the action
 * column is armed by flags set beforehand and cleared by the animation listeners when it ends.
 */
package mobi.zennora.abc.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.net.NetworkInfo.State;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobi.zennora.app.MyApp;
import mobi.zennora.abc.a.WifiBeanO;
import mobi.zennora.abc.ad.a.AdLoaderHelper;
import mobi.zennora.abc.bll.helper.CoinAndShareHelper;
import mobi.zennora.abc.bll.helper.signal.SignalBooster;
import mobi.zennora.abc.consts.UIConstants;
import mobi.zennora.abc.support.ApIconLoader;
import mobi.zennora.abc.ui.activity.MainActivity;
import mobi.zennora.abc.ui.guide.GuideManager;
import mobi.zennora.abc.ui.model.AccessPointInfo;
import mobi.zennora.abc.ui.model.PooledListItem;
import mobi.zennora.abc.ui.widget.listview.ListSectionSource;
import mobi.zennora.adlibrary.SlotInfo;
import mobi.zennora.adlibrary.SlotInfoBuilder;
import mobi.zennora.adlibrary.WifiClonePlacement;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.dal.store.WifiInfoEntity;
import mobi.zennora.wifilibrary.WifiConsts;
import mobi.zennora.wifilibrary.util.WifiUtils;

import de.greenrobot.event.EventBus;

import org.dragonboy.alog.ALog;
import org.dragonboy.util.DensityUtils;

public class WifiListAdapter extends ArrayAdapter<Object> implements ListSectionSource {

	/**
	 * Taken from the context's system service once and used to inflate every row layout.
	 */
	private final LayoutInflater inflater;
	private Context context;
	/**
	 * Colored signal drawables are picked by getSignalIcon for rows that carry a WifiInfo; the
	 * numbered signal0Icon to signal4Icon are picked by signal index for all other rows.
	 */
	private Drawable greenSignalIcon;
	private Drawable signal0Icon;
	private Drawable signal1Icon;
	private Drawable signal2Icon;
	private Drawable signal3Icon;
	private Drawable signal4Icon;

	private Drawable blueSignalIcon;
	private Drawable redSignalIcon;
	private Drawable orangeSignalIcon;
	private Drawable keyIcon;
	private Drawable internetOkIcon;
	private Drawable internetFailIcon;
	private Drawable internetLoginIcon;
	private Drawable internetTimeoutIcon;
	private Drawable connectingIcon;

	private int darkTextColor;
	private int blueColor;
	private int redColor;
	private int yellowColor;
	private int defaultTextColor;// text_dark
	private int lightTextColor;
	/**
	 * Keyed by the item's signed index, filled lazily in bindApItem and recycled in bulk by
	 * recycleBitmaps.
	 */
	private HashMap<Integer, Bitmap> bitmapCache = new HashMap<Integer, Bitmap>();
	private GuideManager guideManager = null;
	/**
	 * Access points that have already started the action fade; an item is put here before its
	 * animation begins, so rebinding the same row while scrolling does not start a second fade.
	 */
	private final HashMap<Object, Boolean> animatedItems = new HashMap<Object, Boolean>();
	/**
	 * One detached layout returned for every AD row; the ad loader fills it and AdLoadCallback
	 * empties it.
	 */
	LinearLayout adView;
	private boolean animateAds;
	private boolean showActions;
	private boolean animateEnabled;
	private boolean skipAnimation;
	private boolean hideActions;
	private String freeLabel;
	private String openLabel;
	private String passwordLabel;

	private String establishingLabel;
	private String authenticatingLabel;
	private String gettingIpLabel;
	private String connectedLabel;
	private String checkingLabel;
	private String availableLabel;
	private String checkFailLabel;
	private String checkLoginLabel;
	private String checkTimeoutLabel;

	/**
	 * Section sizes passed to setItems; a count of 0 shows that section's empty placeholder unless
	 * a scan is running.
	 */
	private int openCount;
	private int needCount;
	private int freeCount;

	/**
	 * The last AD item that getView handled, so AdLoadCallback can remove the ad row when the ad
	 * is cancelled.
	 */
	PooledListItem adItem;
	/**
	 * Replaced as a whole by setItems; getCount, getItem and getItemAt all read this list rather
	 * than ArrayAdapter's own storage.
	 */
	private volatile List<PooledListItem> items;

	/**
	 * Goes through getItemAt so ArrayAdapter callers see the same list that getCount measures.
	 */
	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	public WifiListAdapter(Context context) {
		// The base layout id is passed only to satisfy ArrayAdapter; each row type inflates its
		// own layout.
		super(context, R.layout.list_item_ap);
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Resources are loaded before any row can be bound, because every bind reads these cached
		// fields.
		loadResources();

		// Starts empty, so getCount is 0 and no row is built until setItems runs.
		items = new ArrayList<PooledListItem>();

		// Inflated with no parent so the same view can later be attached to whichever list row
		// shows the ad.
		adView = (LinearLayout) inflater.inflate(
				R.layout.layout_wifi_list_item_ad, null, false);

		registerDataSetObserver(new AdapterDataObserver(this));
	}

	/**
	 * Reads every drawable, color and string once, so binding a row costs no resource lookups;
	 * darkTextColor and defaultTextColor both come from text_dark.
	 */
	private void loadResources() {
		greenSignalIcon = getContext().getResources().getDrawable(
				R.drawable.wifi_signal_green);
		blueSignalIcon = getContext().getResources().getDrawable(
				R.drawable.wifi_signal_blue);
		redSignalIcon = getContext().getResources().getDrawable(
				R.drawable.wifi_signal_red);
		orangeSignalIcon = getContext().getResources().getDrawable(
				R.drawable.wifi_signal_orange);
		keyIcon = getContext().getResources().getDrawable(
				R.drawable.ic_wifi_key);

		signal0Icon = getContext().getResources().getDrawable(
				R.drawable.ic_wifi_signal_0_green);
		signal1Icon = getContext().getResources().getDrawable(
				R.drawable.ic_wifi_signal_1_green);
		signal2Icon = getContext().getResources().getDrawable(
				R.drawable.ic_wifi_signal_2_green);
		signal3Icon = getContext().getResources().getDrawable(
				R.drawable.ic_wifi_signal_3_green);
		signal4Icon = getContext().getResources().getDrawable(
				R.drawable.ic_wifi_signal_4_green);

		internetOkIcon = getContext().getResources().getDrawable(
				R.drawable.ic_wifi_internet_success);
		internetFailIcon = getContext().getResources().getDrawable(
				R.drawable.ic_wifi_internet_fail);
		internetLoginIcon = getContext().getResources().getDrawable(
				R.drawable.ic_wifi_internet_login);
		internetTimeoutIcon = getContext().getResources().getDrawable(
				R.drawable.ic_wifi_internet_timeout);

		connectingIcon = getContext().getResources().getDrawable(
				R.drawable.ic_wifi_connecting);

		darkTextColor = getContext().getResources().getColor(
				R.color.text_dark);
		blueColor = getContext().getResources().getColor(R.color.blue);
		redColor = getContext().getResources().getColor(R.color.red);
		yellowColor = getContext().getResources().getColor(R.color.yellow);
		defaultTextColor = getContext().getResources().getColor(
				R.color.text_dark);
		lightTextColor = getContext().getResources().getColor(
				R.color.text_light);

		freeLabel = getContext().getResources().getString(R.string.type_free);
		openLabel = getContext().getResources().getString(R.string.type_open);
		passwordLabel = getContext().getResources().getString(
				R.string.type_password);
		establishingLabel = getContext().getResources().getString(
				R.string.hv_wifi_connecting_establishing_data_link);
		authenticatingLabel = getContext().getResources().getString(
				R.string.hv_wifi_connecting_authenticating);
		gettingIpLabel = getContext().getResources().getString(
				R.string.hv_wifi_connecting_getting_ip_address);
		connectedLabel = getContext().getString(R.string.wifi_connected);
		checkingLabel = getContext().getString(R.string.hv_wifi_checking);

		availableLabel = getContext().getString(R.string.Network_available);
		checkFailLabel = getContext().getString(R.string.hv_wifi_checked_fail);
		checkLoginLabel = getContext()
				.getString(R.string.hv_wifi_checked_login);
		checkTimeoutLabel = getContext().getString(
				R.string.hv_wifi_checked_timeout);
	}

	/**
	 * 资源回收，回收缓存中的位图
	 * */
	public void recycleBitmaps() {

		// Skips null entries and bitmaps that are already recycled, so calling this twice does no
		// harm.
		for (Map.Entry<Integer, Bitmap> entry : bitmapCache.entrySet()) {
			if (entry.getValue() != null && !entry.getValue().isRecycled())
				entry.getValue().recycle();
		}

	}

	public void reloadAd() {
		ALog.d("TB_WifiListAdapter", 4,
				"reloading ad");
		loadTopAd();
	}

	@Override
	public boolean isSectionType(int position) {
		return UIConstants.ViewType.SECTION.ordinal() == position;
	}

	/**
	 * One recycled-view pool per ViewType constant; getItemViewType returns an ordinal, which is
	 * always below this count.
	 */
	@Override
	public int getViewTypeCount() {
		return UIConstants.ViewType.values().length;
	}

	@Override
	public int getItemViewType(int position) {
		return getItemAt(position).viewType.ordinal();
	}

	public PooledListItem getItemAt(int index) {
		// An index outside 0 to getCount()-1 makes List.get throw IndexOutOfBoundsException.
		return items.get(index);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;

		PooledListItem item = getItemAt(position);
		UIConstants.ViewType type = item.viewType;
		if (UIConstants.ViewType.SECTION == type)
			view = getSectionView(position, convertView, parent);
		else if (UIConstants.ViewType.AD == type) {
			// Recorded before the ad view is returned, so a later cancel knows which row to drop.
			adItem = item;
			view = getAdView(position, convertView, parent);
		} else if (UIConstants.ViewType.ADD_WIFI == type)
			view = getAddWifiView(position, convertView, parent);
		else
			view = getApView(position, convertView, parent);

		return view;
	}

	/**
	 * Synchronized so the list, the three counts and the listener hand-off change together when
	 * two callers set items at once.
	 */
	public synchronized void setItems(List<PooledListItem> items,
			int freeCount, int openCount, int needCount) {
		this.items = items;
		this.freeCount = freeCount;
		this.openCount = openCount;
		this.needCount = needCount;
		ALog.d("TB_WifiListAdapter", 4,
				"setItems:" + items.size());
		// Notified before the callback runs, so the receiver sees the list already holding the new
		// rows.
		notifyDataSetChanged();
		// A refresh waiting for new items is told once.
		if (listener != null) {
			// The listener is copied and cleared before it runs, so a listener registered from
			// inside onRefresh stays in place for the next setItems instead of being wiped.
			RefreshCallback done = listener;
			listener = null;
			done.onRefresh();
		}
	}

	private View getAddWifiView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// This row has no changing content, so a recycled view is returned as it is.
		if (view == null) {
			view = inflater.inflate(R.layout.list_item_add_wifi, parent, false);
		}
		return view;
	}

	public View getSectionView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		AdViewHolder holder = null;
		if (view == null) {
			holder = new AdViewHolder(this);
			view = inflater.inflate(R.layout.list_item_section, parent, false);
			holder.titleText = (TextView) view.findViewById(R.id.tvTitle);
			holder.titleText.setTextColor(darkTextColor);
			holder.descText = (TextView) view
					.findViewById(R.id.tvWifiListGroupEmpty);
			holder.adImage = (ImageView) view
					.findViewById(R.id.ivWifiListGroupEmpty);
			holder.container = (RelativeLayout) view
					.findViewById(R.id.rlWifiGroupEmpty);

			view.setTag(holder);
		} else {
			holder = (AdViewHolder) view.getTag();
		}

		// Cleared on every bind because a recycled header may still carry the FREE section's click
		// handler.
		holder.container.setOnClickListener(null);
		PooledListItem item = getItemAt(position);
		String sectionTitle;
		// Any itemType other than FREE or OPEN falls to the password section; for example FREE
		// with freeCount 0 while not scanning shows the tappable placeholder, and the same section
		// during a scan hides it.
		if (UIConstants.ApItemType.FREE == item.itemType) {
			sectionTitle = freeLabel;
			if (freeCount == 0 && !scanning) {
				holder.container.setVisibility(View.VISIBLE);
				holder.adImage.setVisibility(View.VISIBLE);
				holder.descText.setText(context
						.getString(R.string.wifi_freelist_empty));
				holder.container.setOnClickListener(new FreeWifiClickListener(
						this));
			} else {
				holder.container.setVisibility(View.GONE);
			}
		} else if (UIConstants.ApItemType.OPEN == item.itemType) {
			sectionTitle = openLabel;
			if (openCount == 0 && !scanning) {
				holder.container.setVisibility(View.VISIBLE);
				holder.adImage.setVisibility(View.VISIBLE);
				holder.descText.setText(context
						.getString(R.string.wifi_openlist_empty));
			} else {
				holder.container.setVisibility(View.GONE);
			}
		} else {
			sectionTitle = passwordLabel;
			if (needCount == 0 && !scanning) {
				holder.container.setVisibility(View.VISIBLE);
				holder.adImage.setVisibility(View.VISIBLE);
				holder.descText.setText(context
						.getString(R.string.wifi_needlist_empty));
			} else {
				holder.container.setVisibility(View.GONE);
			}
		}
		holder.titleText.setText(sectionTitle);
		return view;
	}

	public View getAdView(int position, View convertView, ViewGroup parent) {
		// Ignores position and convertView and always returns the same shared layout instance.
		return adView;
	}

	private void loadTopAd() {
		ALog.d("TB_WifiListAdapter", 4,
				"wifilist top ad load");

		// The WifiBeanO event is posted only while the ad layout is empty, that is on the first
		// load or after a cancel has cleared it.
		if (adView.getChildCount() == 0)
			EventBus.getDefault().post(new WifiBeanO());

		SlotInfo slotInfo = new SlotInfoBuilder(
				WifiClonePlacement.wifi_clone_list_top).build();
		// The context must be a MainActivity, or this cast throws ClassCastException.
		AdLoaderHelper.getInstance().loadAdView((MainActivity) getContext(),
				new AdLoadCallback(this), adView, slotInfo);
	}

	public View getApView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		AccessPointViewHolder holder;
		if (view == null) {
			holder = new AccessPointViewHolder(this);
			view = inflater.inflate(R.layout.list_item_ap, parent, false);
			holder.titleText = (TextView) view.findViewById(R.id.tvTitle);
			holder.subtitleText = (TextView) view.findViewById(R.id.tvSubtitle);
			holder.statusText = (TextView) view.findViewById(R.id.tvSignal);
			holder.iconImage = (ImageView) view.findViewById(R.id.ivSignal);
			holder.arrowImage = (ImageView) view.findViewById(R.id.ivShare);
			holder.countText = (TextView) view.findViewById(R.id.tvShare);

			holder.container = (LinearLayout) view.findViewById(R.id.ll_item);
			view.setTag(holder);
		} else {
			holder = (AccessPointViewHolder) view.getTag();
		}
		AccessPointInfo item = getItemAt(position).info;
		// Row content is bound first; the code below only changes the visibility and animation of
		// the two action views.
		bindApItem(holder, item);

		if (showActions) {
			// Both animateAds and animateEnabled must be set for any fade; without hideActions
			// both action views are simply hidden.
			if (animateAds && animateEnabled) {
				if (!hideActions) {
					holder.arrowImage.setVisibility(View.GONE);
					holder.countText.setVisibility(View.GONE);
				} else {
					if (animatedItems.get(item) == null) {
						animatedItems.put(item, false);
						View swappingView = null, viewToShow = null;
						final Animation animation = AnimationUtils
								.loadAnimation(context,
										R.anim.out_alpha);

						if (animation != null)
							animation
									.setAnimationListener(new AnimationEndListener(
											this));

						// The fade goes on whichever action view is visible and not already
						// animating; if the animation failed to load, neither is chosen and the
						// item is still marked as animated.
						if (holder.arrowImage.getVisibility() == View.VISIBLE
								&& animation != null
								&& holder.arrowImage.getAnimation() == null) {
							swappingView = holder.arrowImage;
							viewToShow = holder.countText;
						} else if (holder.countText.getVisibility() == View.VISIBLE
								&& animation != null
								&& holder.countText.getAnimation() == null) {
							swappingView = holder.countText;
							viewToShow = holder.arrowImage;
						}
						// With skipAnimation the fade is attached straight away and
						// AnimationEndListener stays in charge; otherwise the view is hidden now,
						// HideViewAnimationListener replaces that listener, and the animation is
						// attached 100 ms later.
						if (skipAnimation) {
							if (swappingView != null)
								swappingView.setAnimation(animation);
						} else {
							if (swappingView != null) {
								swappingView.setVisibility(View.GONE);
								final View visibleView = viewToShow;
								final View animatedView = swappingView;
								animation
										.setAnimationListener(new HideViewAnimationListener(
												this, animatedView, visibleView));

								holder.container
										.postDelayed(
												new ShowAnimationRunnable(this,
														animatedView, animation),
												100);
							}
						}
					}
				}
			}
		} else {
			holder.arrowImage.setVisibility(View.GONE);
			holder.countText.setVisibility(View.GONE);
		}
		// Binding the last row switches animateAds off, so the fade only covers one pass down to
		// the end; with 10 items it stops after position 9.
		if ((position + 1) == getCount())
			setAnimateAds(false);
		return view;
	}

	/**
	 * newView ends up visible in both branches; oldView is hidden only when it is not already
	 * gone.
	 */
	void swapVisibility(View newView, View oldView) {
		if (oldView.getVisibility() != View.GONE) {
			newView.setVisibility(View.VISIBLE);
			oldView.setVisibility(View.GONE);
		} else {
			newView.setVisibility(View.VISIBLE);
		}

	}

	private void bindApItem(AccessPointViewHolder holder, AccessPointInfo item) {
		holder.titleText.setText(item.getSsid());
		// Hidden first so a recycled row that showed the share control does not keep it.
		holder.countText.setVisibility(View.GONE);

		int statusColor;
		// Rows with a WifiInfo take their color, subtitle, action icon and signal icon from
		// detailed state and check result; all other rows use the default color and no subtitle.
		if (item.getWifiInfo() != null) {

			statusColor = getStatusColor(item.getDetailedState(),
					item.getCheckResult());
			holder.titleText.setTextColor(statusColor);

			holder.subtitleText.setVisibility(View.VISIBLE);

			String statusString = getStatusText(item.getDetailedState(),
					item.getCheckResult());
			holder.subtitleText.setText(statusString);

			holder.arrowImage.setVisibility(View.VISIBLE);
			Drawable statusIcon = getStatusIcon(item.getDetailedState(),
					item.getCheckResult());
			holder.arrowImage.setImageDrawable(statusIcon);

			Drawable signalIcon = getSignalIcon(item.getDetailedState(),
					item.getCheckResult());

			int signalLevel = WifiUtils.getSignalLevel(item.getFlags());
			SignalBooster signalBooster = new SignalBooster(context);
			// The booster's current strength is added to the raw percent and capped, so 85 plus 20
			// shows "100%".
			int signalStrength = WifiUtils.getSignalPercent(item.getFlags())
					+ signalBooster.getCurrentStrength();
			if (signalStrength > 100)
				signalStrength = 100;
			holder.statusText.setText(signalStrength + "%");

			holder.iconImage.setImageDrawable(signalIcon);
			holder.iconImage.setImageLevel(WifiUtils
					.nextIndex(signalLevel));

		} else {
			statusColor = defaultTextColor;
			holder.titleText.setTextColor(statusColor);
			holder.subtitleText.setVisibility(View.GONE);

			if (item.isDownloadPassword()) {
				// A nonzero index loads a 35 dp square category icon for its absolute value but
				// caches it under the signed index, so -3 and 3 are cached as separate entries;
				// index 0 shows the key icon.
				if (Math.abs(item.getIndex()) != 0) {
					Bitmap icon = bitmapCache.get(item.getIndex());
					if (icon != null) {
						holder.arrowImage.setImageBitmap(icon);
					} else {
						icon = ApIconLoader.loadCategoryIcon(getContext(),
								Math.abs(item.getIndex()),
								DensityUtils.dpToPx(getContext(), 35),
								DensityUtils.dpToPx(getContext(), 35));
						bitmapCache.put(item.getIndex(), icon);
						holder.arrowImage.setImageBitmap(icon);
					}
				} else {
					holder.arrowImage.setImageDrawable(keyIcon);
				}
				holder.arrowImage.setVisibility(View.VISIBLE);
				// Guides are queued only when a guide manager is set, the map is shown and the
				// list animation is done.
				if (guideManager != null && mapShown && animationDone) {
					guideManager.setAnchorView(holder.container);
					guideManager.queueGuide(1);
				}
			} else {
				holder.arrowImage.setImageDrawable(null);
				holder.arrowImage.setVisibility(View.INVISIBLE);
			}

			int level = item.getFlags();
			int lvl = WifiUtils.getSignalLevel(level);
			int percent = WifiUtils.getSignalPercent(level);
			holder.statusText.setText(percent + "%");
			// A signal index outside 0 to 4 leaves the drawable that the recycled row already had.
			switch (WifiUtils.nextIndex(lvl)) {
			case 0:
				holder.iconImage.setImageDrawable(signal0Icon);
				break;
			case 1:
				holder.iconImage.setImageDrawable(signal1Icon);
				break;
			case 2:
				holder.iconImage.setImageDrawable(signal2Icon);
				break;
			case 3:
				holder.iconImage.setImageDrawable(signal3Icon);
				break;
			case 4:
				holder.iconImage.setImageDrawable(signal4Icon);
				break;
			default:
				break;
			}

			// Only saved, non-open networks reach this check; a stored entry with a positive
			// timestamp keeps the share control hidden, otherwise the share control is shown with
			// its click handler.
			if (item.hasNetworkId() && !item.isOpen()) {
				CoinAndShareHelper helper = new CoinAndShareHelper(context);
				WifiInfoEntity favoriteInfo = helper.findWifiInfo(item
						.getBssid());
				if (favoriteInfo != null && favoriteInfo.getTimestamp() > 0) {
					holder.arrowImage.setVisibility(View.GONE);
				} else {
					holder.arrowImage.setVisibility(View.GONE);
					holder.countText.setVisibility(View.VISIBLE);

					if (guideManager != null && mapShown && animationDone) {
						guideManager.setShareView(holder.container);
						guideManager.queueGuide(8);
					}

					holder.countText.setOnClickListener(new ShareClickListener(this, item));
				}
			}
		}
	}

	/**
	 * Builds the subtitle from the coarse network state: connected rows show a label picked by the
	 * check result, connecting rows a label for the current step, and disconnected rows a fixed
	 * text. Any other state returns an empty string.
	 */
	private String getStatusText(DetailedState detailedState,
			WifiConsts.APCheckResult checkResult) {
		StringBuffer buffer = new StringBuffer();
		NetworkInfo.State networkState = WifiUtils
				.toNetworkState(detailedState);

		if (networkState == NetworkInfo.State.CONNECTED) {
			String val = getContext().getString(R.string.wifi_checked);
			switch (checkResult) {
			case UNKNOWN:
				// An unknown check result shows the connected label and the checking label joined
				// by a space.
				val = connectedLabel.concat(" ").concat(checkingLabel);
				break;
			case SUCCESS:
				val = availableLabel;
				break;
			case FAIL:
				val = checkFailLabel;
				break;
			case LOGIN:
				val = checkLoginLabel;
				break;
			case TIMEOUT:
				val = checkTimeoutLabel;
				break;
			default:
				break;
			}
			buffer.append(val);
		} else if (networkState == NetworkInfo.State.CONNECTING) {
			String val = getContext().getString(R.string.wifi_connecting);
			if (detailedState != null)
				switch (detailedState) {
				case CONNECTING:
					val = establishingLabel;
					break;
				case AUTHENTICATING:
					val = authenticatingLabel;
					break;
				case OBTAINING_IPADDR:
					val = gettingIpLabel;
					break;
				default:
					break;
				}
			buffer.append(val);
		} else if (networkState == NetworkInfo.State.DISCONNECTED) {
			buffer.append(getContext().getString(R.string.wifi_disconnect));
		}
		return buffer.toString();
	}

	private int getStatusColor(DetailedState detailedState,
			WifiConsts.APCheckResult checkResult) {
		// Text stays the default color unless the network is connected or connecting; a failed
		// check turns it red, and a login or timeout result turns it yellow.
		int statusColor = defaultTextColor;
		State networkState = WifiUtils.toNetworkState(detailedState);

		if (networkState == NetworkInfo.State.CONNECTED) {
			switch (checkResult) {
			case UNKNOWN:
				statusColor = darkTextColor;
				break;
			case SUCCESS:
				statusColor = darkTextColor;
				break;
			case FAIL:
				statusColor = redColor;
				break;
			case LOGIN:
				statusColor = yellowColor;
				break;
			case TIMEOUT:
				statusColor = yellowColor;
				break;
			default:
				break;
			}
		} else if (networkState == NetworkInfo.State.CONNECTING) {
			statusColor = darkTextColor;
		}

		return statusColor;
	}

	private Drawable getStatusIcon(DetailedState detailedState,
			WifiConsts.APCheckResult checkResult) {
		// Returns null, which clears the arrow image, when the network is neither connected nor
		// connecting, or is connected with an UNKNOWN result.
		Drawable statusIcon = null;
		State networkState = WifiUtils.toNetworkState(detailedState);

		if (networkState == NetworkInfo.State.CONNECTED) {
			switch (checkResult) {
			case SUCCESS:
				statusIcon = internetOkIcon;
				break;
			case FAIL:
				statusIcon = internetFailIcon;
				break;
			case LOGIN:
				statusIcon = internetLoginIcon;
				break;
			case TIMEOUT:
				statusIcon = internetTimeoutIcon;
				break;
			default:
				break;
			}
		} else if (networkState == NetworkInfo.State.CONNECTING) {
			statusIcon = connectingIcon;
		}
		return statusIcon;
	}

	private Drawable getSignalIcon(DetailedState detailedState,
			WifiConsts.APCheckResult checkResult) {
		// Green unless the network is connected and the check failed (red), needs a login (blue)
		// or timed out (orange).
		Drawable signalIcon = greenSignalIcon;
		State networkState = WifiUtils.toNetworkState(detailedState);

		if (networkState == NetworkInfo.State.CONNECTED) {
			switch (checkResult) {
			case UNKNOWN:
				signalIcon = greenSignalIcon;
				break;
			case SUCCESS:
				signalIcon = greenSignalIcon;
				break;
			case FAIL:
				signalIcon = redSignalIcon;
				break;
			case LOGIN:
				signalIcon = blueSignalIcon;
				break;
			case TIMEOUT:
				signalIcon = orangeSignalIcon;
				break;
			default:
				break;
			}
		}
		return signalIcon;
	}

	public void setGuideManager(GuideManager guideManager) {
		this.guideManager = guideManager;
	}

	public HashMap<Object, Boolean> getAnimatedItems() {
		// Returns the live map, so changes made by a caller affect which rows fade next.
		return animatedItems;
	}

	public void setAnimateAds(boolean value) {
		this.animateAds = value;
	}

	public void setShowActions(boolean value) {
		this.showActions = value;
	}

	public void setHideActions(boolean value) {
		this.hideActions = value;
	}

	public void setAnimateEnabled(boolean value) {
		this.animateEnabled = value;
	}

	/**
	 * Called by both animation listeners when a fade ends; showActions and animateAds are left
	 * alone here, and the listeners clear animateAds themselves.
	 */
	public void resetAnimationFlags() {
		animateEnabled = false;
		hideActions = false;
		skipAnimation = false;
	}

	public void setSkipAnimation(boolean value) {
		this.skipAnimation = value;
	}

	/**
	 * Package-visible so the animation listeners can call onRefresh when a fade starts; setItems
	 * fires it once and then clears it.
	 */
	RefreshCallback listener;
	private boolean scanning;
	private boolean mapShown;
	private boolean animationDone;

	public void setListener(RefreshCallback listener) {
		this.listener = listener;
	}

	/**
	 * The live list, so a caller that clears it must then notify (setScanning does).
	 */
	public List<PooledListItem> getItems() {
		return items;
	}

	/**
	 * While scanning, the empty-section placeholders stay hidden.
	 */
	public void setScanning(boolean scanning) {
		this.scanning = scanning;
		// Notifies at once so the section headers redraw their placeholders for the new scanning
		// state.
		notifyDataSetChanged();
	}

	public void startScan() {
		// Only asks the app's Wi-Fi monitor to scan; the list itself is not touched here.
		MyApp.getInstance().getWifiMonitor().startScan();
	}

	/**
	 * Starts a new scan; its results arrive through setItems.
	 */
	public void refresh() {
		startScan();
		notifyDataSetChanged();
	}

	/**
	 * Guides are anchored on rows only after the map is shown and the list animation is done.
	 */
	public void setMapShown(boolean mapShown) {
		this.mapShown = mapShown;
	}

	public void setAnimationDone(boolean animationDone) {
		// Second condition for anchoring guides, checked in bindApItem together with mapShown.
		this.animationDone = animationDone;
	}
}
