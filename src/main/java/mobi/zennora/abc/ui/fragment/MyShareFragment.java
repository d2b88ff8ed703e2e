/*
 * Shows the user's share history as a paged list with pull-to-refresh and load-more. A swipe,
 * onResume or a RefreshShareEvent calls loadData, which asks ShareBizHandler for the page held in
 * page. The answer comes back through MyShareLoadCallback to onDataLoaded or onFailure, and both
 * read loadMode to decide whether rows are replaced or appended and which spinner to stop. page
 * and loadMode are shared with ShareRefreshListener and MyShareLoadCallback, so they must be set
 * before loadData runs.
 */
package mobi.zennora.abc.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import mobi.zennora.abc.bll.biz.ShareBizHandler;
import mobi.zennora.abc.event.RefreshShareEvent;
import mobi.zennora.abc.ui.adapter.MyShareAdapter;
import mobi.zennora.abc.ui.dialog.ShareFlowDialog;
import mobi.zennora.abc.ui.lifecycle.BaseFragment;
import mobi.zennora.abc.ui.model.ListEntry;
import mobi.zennora.abc.ui.widget.layout.OnLoadListener;
import mobi.zennora.abc.ui.widget.layout.OnLoadRefreshLayout;
import mobi.zennora.abc.ui.widget.listview.CustomListView;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.dal.jsonbean.ShareProtocol;

import org.dragonboy.alog.ALog;
import org.dragonboy.utils.ToastUtil;

public class MyShareFragment extends BaseFragment
        implements OnLoadListener {

    private final String tag = "MyShareFragment";

    private int sourceType;

    private NestedScrollView scrollView;

    private CustomListView listView;

    View emptyView;

    Context context;

    MyShareAdapter adapter;

    /**
     * Backing list for the adapter; it is created in onCreate, which runs before onViewCreated
     * builds the adapter, and is then reused, cleared and refilled.
     */
    List<ListEntry> shareList;

    OnLoadRefreshLayout refreshLayout;

    ShareFlowDialog signDialog;

    public static MyShareFragment newInstance(int sourceType) {
        MyShareFragment mShareFragment = new MyShareFragment();
        mShareFragment.sourceType = sourceType;
        return mShareFragment;
    }

    /**
     * Zero-based page index sent to getShareHistory; onLoad raises it, and an empty or failed load
     * lowers it again.
     */
    int page = 0;

    LoadMode loadMode = LoadMode.REFRESH;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_myshare, container, false);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        listView = (CustomListView) view.findViewById(R.id.listview);
        refreshLayout = (OnLoadRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        scrollView = (NestedScrollView) view.findViewById(R.id.scrollview);
        emptyView = view.findViewById(R.id.list_empty);

        refreshLayout.setColorSchemeResources(R.color.primary);
        refreshLayout.setNestedScrollView(scrollView);
        refreshLayout.setmListView(listView);
        refreshLayout.setOnRefreshListener(refreshListener);
        refreshLayout.setOnLoadListener(this);

        adapter = new MyShareAdapter(getActivity(), shareList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shareList = new ArrayList<>();
        if (getActivity() != null) {
            // context stays null if no activity is attached here, and loadData, the toasts and the
            // item dialog all read it.
            context = getActivity();
        }
        // Registration lasts from onCreate to onDestroy, the span in which posted
        // RefreshShareEvents reach onEventMainThread.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    final void loadData() {
        // A new ShareBizHandler and callback are made per call; the callback reads page and
        // loadMode when the answer arrives, not when the request is sent.
        ShareBizHandler mShareBizHandler = new ShareBizHandler(context);
        MyShareLoadCallback callback = new MyShareLoadCallback(this);
        ALog.d(tag, 2, "page:" + String.valueOf(page) + loadMode);
        mShareBizHandler.getShareHistory(callback, page);
    }

    /**
     * Called with a successful response; null or empty counts as no more data.
     */
    void onDataLoaded(List<ShareProtocol.ProShareAccessPointFlow> response) {
        if (response == null || response.size() == 0) {
            ALog.d(tag, 2, "没有更多数据");
            // Nothing came back: step back a page, or show the empty view on the first page
            if (page > 0) {
                page--;
            } else {
                shareList.clear();
                adapter.setItems(shareList);
                adapter.notifyDataSetChanged();
                emptyView.setVisibility(View.VISIBLE);
            }
            // Only the spinner of the current mode is stopped, and only load-more shows the
            // no-more-data toast.
            if (loadMode == LoadMode.REFRESH) {
                refreshLayout.setRefreshing(false);
            } else if (loadMode == LoadMode.LOAD_MORE) {
                refreshLayout.setLoading(false);
                ToastUtil.show(context, context.getResources().getString(R.string.no_more_data));
            }
        } else {
            emptyView.setVisibility(View.GONE);
            // A refresh discards the old rows before adding the new page, while load-more keeps
            // them and appends; page 0 with 10 rows followed by page 1 with 5 rows leaves 15 rows.
            if (loadMode == LoadMode.REFRESH) {
                shareList.clear();
                refreshLayout.setRefreshing(false);
            } else if (loadMode == LoadMode.LOAD_MORE) {
                ALog.d(tag, 2, "LOAD_MORE");
                refreshLayout.setLoading(false);
            }
            // income becomes size, connected becomes count, ssid becomes name, status becomes
            // priority and wid becomes title, which ShareItemClickListener later reads back.
            for (int i = 0; i < response.size(); i++) {
                ListEntry mListEntry = new ListEntry();
                mListEntry.setSize(response.get(i).income);
                mListEntry.setCount(response.get(i).connected);
                mListEntry.setName(response.get(i).ssid);
                mListEntry.setPriority(response.get(i).status);
                mListEntry.setTitle(response.get(i).wid);
                shareList.add(mListEntry);
            }
            adapter.setItems(shareList);
            adapter.notifyDataSetChanged();
            refreshLayout.setLoading(false);
            refreshLayout.setRefreshing(false);
        }
    }


    /**
     * Reloads only while visible, starting again from page 0 in REFRESH mode.
     */
    public void refreshIfVisible() {
        if (isVisible()) {
            refreshLayout.setLoading(false);
            // Resetting to page 0 in REFRESH mode means the list is replaced, not appended to.
            page = 0;
            loadMode = LoadMode.REFRESH;
            loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshIfVisible();
    }

    public void setRefreshEnabled(boolean isEnable) {
        if (refreshLayout != null) {
            refreshLayout.setEnabled(isEnable);
        }
    }

    /**
     * Both listeners are built by field initializers at construction, so they exist before
     * onViewCreated attaches them.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new ShareRefreshListener(this);


    private AdapterView.OnItemClickListener itemClickListener = new ShareItemClickListener(this);

    @Override
    public void onLoad() {
        // The page is raised before the request; if the request comes back empty or fails,
        // onDataLoaded or onFailure lowers it again, so page 3 with no data ends at 2.
        page++;
        ToastUtil.show(context, context.getResources().getString(R.string.loading));
        loadMode = LoadMode.LOAD_MORE;
        loadData();
    }

    /**
     * EventBus calls this on the main thread for each posted RefreshShareEvent; it reloads with
     * the current page and loadMode without resetting them.
     */
    public void onEventMainThread(RefreshShareEvent event) {
        loadData();
    }


}
