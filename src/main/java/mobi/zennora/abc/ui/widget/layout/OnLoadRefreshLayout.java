package mobi.zennora.abc.ui.widget.layout;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;

import mobi.zennora.deluxe.R;

/**
 * Swipe-refresh layout that also calls OnLoadListener.onLoad when the user pulls up at the bottom
 * of the NestedScrollView. loading stays true until setLoading(false) is called.
 */
public class OnLoadRefreshLayout extends SwipeRefreshLayout implements AbsListView.OnScrollListener{

    // mark if view is loading data
    private boolean loading = false;

    private OnLoadListener loadListener;

    // origin position of DOWN event
    private int downY;

    // last position of MOVE event
    private int upY;

    // the distance to slip to trigger auto refresh
    private int touchSlop;

    // child ListView, if any
    private ListView listView;
    private NestedScrollView scrollView;
    private View footView;

    /**
     * This constructor leaves touchSlop at 0 and footView null, so any upward move counts as a
     * pull-up.
     */
    public OnLoadRefreshLayout(Context context) {
        super(context);
    }

    public OnLoadRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        footView = LayoutInflater.from(context).inflate(R.layout.listview_load_footer, null, false);
    }

    public void setFootView(View footView) {
        this.footView = footView;
    }


    /**
     * Children exist only after layout, so the first child is looked up here. The lookup repeats
     * on every layout while no ListView has been found.
     */
    @Override protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if(listView == null){
            getListView();
        }
    }

    /**
     * A ListView set here is not given this scroll listener, so its scrolling never reaches
     * onScroll.
     */
    public void setmListView(ListView listView){
        this.listView = listView;
    }

    public void setNestedScrollView(NestedScrollView scrollView){
        this.scrollView = scrollView;
    }
    /**
     * initial ListView object, assuming it is the first child
     */
    private void getListView() {
        int childs = getChildCount();
        if (childs > 0) {
            View childView = getChildAt(0);
            if (childView instanceof ListView) {
                listView = (ListView) childView;
                // bind ListView OnScrollListener
                listView.setOnScrollListener(this);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates keep the distance independent of the child's own
                // scrolling.
                downY = (int) ev.getRawY();
                upY = downY;
                break;

            case MotionEvent.ACTION_UP:
                Log.i("tag","ACTION_UP");
                // trigger auto refresh
                boolean config=canLoadMore();
                Log.i("tag","canload "+config);
                // The check runs when the finger lifts, using the last MOVE position as the end of
                // the gesture.
                if (config) {
                    triggerLoad();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                upY = (int) ev.getRawY();
                break;
        }
        // Events are always passed on; this method only observes them, so scrolling and refresh
        // keep working.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * check if reaches page bottom, is not loading and is pulled up
     */
    private boolean canLoadMore() {
        boolean isBottom = isAtBottom();
        boolean isLoading = loading;
        boolean isPullUp = isPullingUp();
        Log.i("tag","isBottom "+isBottom+" isLoading "+isLoading+" isPullUp "+isPullUp);
        return isBottom && !isLoading && isPullUp;
    }

    /**
     * check if the NestedScrollView reaches its bottom
     */
    public boolean isAtBottom() {
        boolean re = false;
        // Without a NestedScrollView this returns false; a set scroll view must have a child,
        // otherwise this throws.
        if (scrollView == null) {
            return re;
        }
        int scrollY = scrollView.getScrollY();
        int height = scrollView.getHeight();
        int scrollViewMeasuredHeight = scrollView.getChildAt(0).getMeasuredHeight();
        Log.i("tag","滑动 scrollY="+scrollY);
        Log.i("tag","滑动 height="+height);
        Log.i("tag","滑动 scrollViewMeasuredHeight="+scrollViewMeasuredHeight);
        if(scrollY==0){
            Log.i("tag","滑动到了顶端 view.getScrollY()=" + scrollY);
        }
        // Exact equality: scrollY 1500 plus height 500 equals content height 2000 counts as
        // bottom, while 1499 does not.
        if((scrollY+height)==scrollViewMeasuredHeight){
            re=true;
            Log.i("tag","滑动到了底部 scrollY=" + scrollY);
            Log.i("tag","滑动到了底部 height=" + height);
            Log.i("tag","滑动到了底部 scrollViewMeasuredHeight=" + scrollViewMeasuredHeight);
        }
        return re;
    }

    /**
     * check if slip up, and the distance is at least touchSlop
     */
    private boolean isPullingUp() {
        // Down at 800 and last move at 760 with a slop of 24 gives 40 >= 24, which counts as a
        // pull-up.
        return (downY - upY) >= touchSlop;
    }

    private void triggerLoad() {
        // Without a listener, loading is not set and nothing happens.
        if (loadListener != null) {
            // mark as loading
            setLoading(true);
            // trigger refresh
            Log.i("tag","调用 onLoad()");
            loadListener.onLoad();
        }
    }

    public void setLoading(boolean isLoading) {
        loading = isLoading;
        if (!loading) {
            // Clearing both positions stops an old gesture from triggering another load, as long
            // as touchSlop is above 0.
            downY = upY = 0;
        }
    }

    public void setOnLoadListener(OnLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {
        // This can fire during a fling after the finger lifts.
        if (canLoadMore()) {
            triggerLoad();
        }
    }
}
