package mobi.zennora.abc.ui.widget.listview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView whose adapter (a {@link ListSectionSource}) marks some item view types as section headers:
 * the header of the section at the top stays pinned there while its rows scroll under it, and the next
 * header pushes it up. A tap on the pinned header clicks the header's item. A shadow below the pinned
 * header can be switched off.
 */
public class PinnedSectionListView extends ListView {
    private OnScrollListener delegateScrollListener;
    private boolean shadowVisible = true;
    private final GradientDrawable shadowDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
            new int[] {0x40000000, 0x00000000});
    private int shadowHeight;

    /** The pinned header: its view, adapter position and id. */
    private View pinnedView;
    private int pinnedPosition = -1;
    private int pinnedOffset;
    private View touchTarget;

    private final OnScrollListener scrollListener = new OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (delegateScrollListener != null) {
                delegateScrollListener.onScrollStateChanged(view, scrollState);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (delegateScrollListener != null) {
                delegateScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
            updatePinnedSection(firstVisibleItem, visibleItemCount);
        }
    };

    public PinnedSectionListView(Context context) {
        super(context);
        init();
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PinnedSectionListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        super.setOnScrollListener(scrollListener);
        shadowHeight = (int) (8 * getResources().getDisplayMetrics().density);
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        delegateScrollListener = listener;
    }

    public void setShadowVisible(boolean visible) {
        shadowVisible = visible;
        invalidate();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (adapter != null && !(adapter instanceof ListSectionSource)) {
            throw new IllegalArgumentException("the adapter must be a ListSectionSource");
        }
        pinnedView = null;
        pinnedPosition = -1;
        super.setAdapter(adapter);
    }

    private boolean isSection(ListAdapter adapter, int position) {
        return ((ListSectionSource) adapter).isSectionType(adapter.getItemViewType(position));
    }

    /** The nearest section header at or above the position, or -1. */
    private int findSectionAbove(ListAdapter adapter, int position) {
        for (int p = position; p >= 0; p--) {
            if (isSection(adapter, p)) {
                return p;
            }
        }
        return -1;
    }

    void updatePinnedSection(int firstVisibleItem, int visibleItemCount) {
        ListAdapter adapter = getAdapter();
        if (adapter == null || visibleItemCount == 0 || firstVisibleItem >= adapter.getCount()) {
            clearPinned();
            return;
        }
        View first = getChildAt(0);
        int section = findSectionAbove(adapter, firstVisibleItem);
        // The header itself in full view at the top needs no pinned copy.
        if (section < 0 || (section == firstVisibleItem && first != null && first.getTop() >= getPaddingTop())) {
            clearPinned();
            return;
        }
        if (section != pinnedPosition || pinnedView == null) {
            pinnedView = makePinnedView(adapter, section);
            pinnedPosition = section;
        }
        // The next visible header pushes the pinned one up.
        pinnedOffset = 0;
        for (int i = 1; i < visibleItemCount && firstVisibleItem + i < adapter.getCount(); i++) {
            if (isSection(adapter, firstVisibleItem + i)) {
                View next = getChildAt(i);
                if (next != null) {
                    int bottom = getPaddingTop() + pinnedView.getHeight();
                    if (next.getTop() < bottom) {
                        pinnedOffset = next.getTop() - bottom;
                    }
                }
                break;
            }
        }
        invalidate();
    }

    private View makePinnedView(ListAdapter adapter, int position) {
        View recycled = pinnedView != null && adapter.getItemViewType(pinnedPosition) == adapter.getItemViewType(position)
                ? pinnedView : null;
        View view = adapter.getView(position, recycled, this);
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        int heightSpec;
        if (lp == null || lp.height <= 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        } else {
            heightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        view.measure(MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY), heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }

    private void clearPinned() {
        if (pinnedView != null) {
            pinnedView = null;
            pinnedPosition = -1;
            invalidate();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (pinnedView == null) {
            return;
        }
        int left = getPaddingLeft();
        int top = getPaddingTop();
        canvas.save();
        canvas.clipRect(left, top, left + pinnedView.getWidth(), top + pinnedView.getHeight() + (shadowVisible ? shadowHeight : 0));
        canvas.translate(left, top + pinnedOffset);
        drawChild(canvas, pinnedView, getDrawingTime());
        if (shadowVisible && pinnedOffset == 0) {
            shadowDrawable.setBounds(0, pinnedView.getHeight(), pinnedView.getWidth(), pinnedView.getHeight() + shadowHeight);
            shadowDrawable.draw(canvas);
        }
        canvas.restore();
    }

    private boolean isInPinned(float x, float y) {
        return pinnedView != null && y >= getPaddingTop() && y < getPaddingTop() + pinnedView.getHeight() + pinnedOffset
                && x >= getPaddingLeft() && x < getPaddingLeft() + pinnedView.getWidth();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && isInPinned(ev.getX(), ev.getY())) {
            touchTarget = pinnedView;
            return true;
        }
        if (touchTarget != null) {
            if (action == MotionEvent.ACTION_UP && isInPinned(ev.getX(), ev.getY())) {
                ListAdapter adapter = getAdapter();
                if (adapter != null && pinnedPosition >= 0) {
                    performItemClick(pinnedView, pinnedPosition, adapter.getItemId(pinnedPosition));
                }
            }
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                touchTarget = null;
            }
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
