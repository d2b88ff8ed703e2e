/*
 * Shows the user's coin history with pull-to-refresh and load-more, plus a tips banner that is no
 * longer shown once it has been closed three times. page and loadType are the shared state.
 * onRefresh, onLoadMore and refreshIfVisible set them, loadCredits sends the request, and
 * CreditsLoadCallback or onCreditsLoaded read them again when the answer arrives, to choose
 * between replacing and appending rows and to pick which spinner to stop. Each server record
 * becomes a TimeRecord, and the merged list is de-duplicated by id before the adapter redraws.
 */
package mobi.zennora.abc.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import mobi.zennora.abc.a.WifiBeanN;
import mobi.zennora.abc.bll.biz.CoinBizHandler;
import mobi.zennora.abc.ui.adapter.CreditsAdapter;
import mobi.zennora.abc.ui.lifecycle.BaseFragment;
import mobi.zennora.abc.ui.model.TimeRecord;
import mobi.zennora.abc.ui.widget.layout.OnLoadRefreshLayout;
import mobi.zennora.abc.ui.widget.layout.OnLoadListener;
import mobi.zennora.abc.ui.widget.layout.OnRefreshListener;
import mobi.zennora.abc.ui.widget.listview.CustomListView;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.callback.ResultCallback2;
import mobi.zennora.toolboxlibrary.dal.jsonbean.CoinProtocol.ProCoinFlow;

import org.dragonboy.alog.ALog;
import org.dragonboy.util.PrefUtil;
import org.dragonboy.util.ToastUtils;
import de.greenrobot.event.EventBus;

/**
 * Paged coin history list. onRefresh reloads from page 0; onLoadMore requests the next page and
 * appends it.
 */
public class SwiftCreditsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnRefreshListener, OnLoadListener {
	private final String tag = "SwiftCreditsFragment";
	private int index;
	private CustomListView listView;
	/**
	 * These fields are package-private so CreditsLoadCallback and the tips listeners can reach the
	 * views and list state directly.
	 */
	OnLoadRefreshLayout refreshLayout;
	NestedScrollView scrollView;
	CreditsAdapter adapter;
	/**
	 * Backing list shared with the adapter; onCreditsLoaded appends to it and de-duplicates it in
	 * place.
	 */
	List<TimeRecord> items;
	/**
	 * Used for requests, preferences and toasts, so those calls need it to have been set in
	 * onCreate.
	 */
	Context context;

	RelativeLayout tipsLayout;
	private ImageView closeTipsButton;

	/**
	 * Zero-based page index sent with each request. onLoadMore increments it before the request,
	 * and an empty or failed answer decrements it again.
	 */
	int page = 0;
	/**
	 * Set before each request and read when the answer arrives.
	 */
	LoadType loadType = LoadType.REFRESH;

	public static SwiftCreditsFragment newInstance(int index) {
		SwiftCreditsFragment fragment = new SwiftCreditsFragment();
		fragment.index = index;
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created here rather than in onViewCreated, so the list outlives view recreation and each
		// new adapter wraps this same list.
		items = new ArrayList<TimeRecord>();
		ALog.d(tag, 4, "onCreate");

		// If no activity is attached yet, context stays null, and the later uses of it assume it
		// was set.
		if (getActivity() != null) {
			context = getActivity();
			ALog.d(tag, 4, "onCreategetActivity()");
		}
		// Paired with EventBus.getDefault().unregister(this) in onDestroy.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_swiftcredits, container, false);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ALog.d(tag, 4, "onViewCreated");
		refreshLayout = (OnLoadRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
		listView = (CustomListView) view.findViewById(R.id.listview);
		View header = LayoutInflater.from(getActivity()).inflate(R.layout.swiftcredits_footview, null);
		// The inflated swiftcredits_footview layout is attached below the list rows as a footer.
		listView.addFooterView(header);

		scrollView = (NestedScrollView) view.findViewById(R.id.scrollview);
		tipsLayout = (RelativeLayout) view.findViewById(R.id.tips_layout);
		refreshLayout.setColorSchemeResources(R.color.primary);
		refreshLayout.setNestedScrollView(scrollView);
		refreshLayout.setmListView(listView);
		// This fragment is both the refresh and the load listener, so the layout's gestures end up
		// in onRefresh and onLoad.
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setOnLoadListener(this);
		adapter = new CreditsAdapter(getActivity(), items);
		listView.setAdapter(adapter);
		closeTipsButton = (ImageView) view.findViewById(R.id.close_tips_btn);
		// tips_dispaly_num counts closes of the tips banner. Once it exceeds 2 the banner starts
		// hidden; for example, after the third close the stored value is 3, so the next view
		// creation hides it.
		if (PrefUtil.getInt(context, "tips_dispaly_num", 0) > 2) {
			tipsLayout.setVisibility(View.GONE);
		}
		initTipsClose();
	}

	private void initTipsClose() {
		closeTipsButton.setOnClickListener(new SwiftCreditsTipsCloseListener(this));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * Sends one request for the current page with a fresh callback. It does not change page or
	 * loadType, so callers set both first.
	 */
	public void loadCredits() {
		CoinBizHandler coinHandler = new CoinBizHandler(context);
		ResultCallback2<List<ProCoinFlow>> callback = new CreditsLoadCallback(this);
		ALog.d(tag, 2, "page:" + String.valueOf(page) + loadType);
		coinHandler.requestCoinHistory(callback, page);
	}

	/**
	 * Turns one page of records into TimeRecords and merges them into items. In REFRESH mode the
	 * list is cleared first so page 0 replaces what was shown; in LOAD_MORE mode rows are
	 * appended. A null or empty page takes the no-more-data branch.
	 */
	final void onCreditsLoaded(List<ProCoinFlow> histories) {
		if (histories != null && histories.size() != 0) {
			if (loadType == LoadType.REFRESH) {
				items.clear();
				refreshLayout.setRefreshing(false);
			} else if (loadType == LoadType.LOAD_MORE) {
				ALog.d(tag, 2, "LOAD_MORE");
				refreshLayout.setLoading(false);
			}

			for (int i = 0; i < histories.size(); i++) {
				TimeRecord tr = new TimeRecord();
				// Fields map by position: coin goes to retries, timestamp to startTime, reason to
				// count, and the record id to endTime, which removeDuplicates uses as the key.
				tr.setRetries(histories.get(i).coin);
				tr.setStartTime(Long.valueOf(histories.get(i).timestamp));
				tr.setCount(histories.get(i).reason);
				tr.setEndTime(Long.valueOf(histories.get(i).id));
				items.add(tr);
			}
			// removeDuplicates edits items in place and returns that same list, so temp and items
			// are one object.
			List<TimeRecord> temp = removeDuplicates(items);
			adapter.setItems(temp);
			adapter.notifyDataSetChanged();
			refreshLayout.setLoading(false);
			refreshLayout.setRefreshing(false);
		} else {
			ALog.d(tag, 2, "没有更多数据");
			// An empty page undoes the increment from onLoadMore, so the next load-more retries
			// the same page; an empty page 0 clears the list.
			if (page > 0) {
				page--;
			} else {
				items.clear();
				adapter.setItems(items);
				adapter.notifyDataSetChanged();
			}
			if (loadType == LoadType.REFRESH) {
				refreshLayout.setRefreshing(false);
			} else if (loadType == LoadType.LOAD_MORE) {
				refreshLayout.setLoading(false);
				// Only a load-more gets the no-more-data toast; an empty refresh just stops its
				// spinner.
				ToastUtils.show(context, context.getResources().getString(R.string.no_more_data));
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshIfVisible();
	}

	/**
	 * Public so the host can trigger a reload. It does nothing while the fragment is not visible,
	 * which includes the time before its view exists.
	 */
	public void refreshIfVisible() {
		if (isVisible()) {
			// Reloads from page 0 in REFRESH mode, so a resume after a load-more replaces the list.
			refreshLayout.setLoading(false);
			page = 0;
			loadType = LoadType.REFRESH;
			loadCredits();
		}
	}

	@Override
	public void onRefresh() {
		// Resets paging to page 0 and shows the spinner explicitly before requesting.
		page = 0;
		loadType = LoadType.REFRESH;
		refreshLayout.setRefreshing(true);
		loadCredits();
	}

	@Override
	public void onLoadMore() {
		// Incremented before the request. For example, from page 2 a load-more asks for page 3,
		// and an empty or failed answer sets page back to 2.
		page++;
		ToastUtils.show(context, context.getResources().getString(R.string.loading));
		loadType = LoadType.LOAD_MORE;
		loadCredits();
	}

	@Override
	public void onLoad() {
		// OnLoadListener entry point, behaving the same as onLoadMore.
		onLoadMore();
	}

	public void setRefreshEnabled(boolean enabled) {
		// Ignored until onViewCreated has set refreshLayout.
		if (refreshLayout != null) {
			refreshLayout.setEnabled(enabled);
		}
	}

	/**
	 * Keeps the first record for each endTime and removes later ones from the passed list itself.
	 * The inner loop walks from the end down to i+1, so a removal never shifts an entry that still
	 * has to be checked. Example: ids [5,7,5,9,7] become [5,7,9]. Two null endTimes also count as
	 * equal, and the work grows with the square of the list size.
	 */
	public static List<TimeRecord> removeDuplicates(List<TimeRecord> list) {
		for (int i = 0; i < list.size() - 1; i++) {
			for (int j = list.size() - 1; j > i; j--) {
				if (list.get(j).getEndTime() == null ? list.get(i).getEndTime() == null : list.get(j).getEndTime().equals(list.get(i).getEndTime())) {
					list.remove(j);
				}
			}
		}
		return list;
	}

	/**
	 * EventBus delivers each posted WifiBeanN here on the main thread. It reloads with whatever
	 * page and loadType are currently set, without resetting them.
	 */
	public void onEventMainThread(WifiBeanN event) {

		loadCredits();

	}
}
