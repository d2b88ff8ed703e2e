package com.cytalor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * Expandable list whose current group header stays pinned at the top while its children scroll,
 * and is pushed up by the next group. Tapping the pinned header closes that group.
 */
public class ExpandableTreeView extends ExpandableListView implements AbsListView.OnScrollListener,
		ExpandableListView.OnGroupClickListener {
	private static final int MAX_ALPHA = 255;

	private PinnedHeaderAdapter headerAdapter;
	private View headerView;
	private boolean headerVisible;
	private int headerWidth;
	private int headerHeight;
	private float downX;
	private float downY;

	public ExpandableTreeView(Context context) {
		super(context);
		init();
	}

	public ExpandableTreeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ExpandableTreeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		setOnScrollListener(this);
		setOnGroupClickListener(this);
	}

	public void setHeaderView(View view) {
		headerView = view;
		view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		setFadingEdgeLength(0);
		requestLayout();
	}

	@Override
	public void setAdapter(ExpandableListAdapter adapter) {
		super.setAdapter(adapter);
		headerAdapter = adapter instanceof PinnedHeaderAdapter ? (PinnedHeaderAdapter) adapter : null;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		if (headerAdapter != null && headerAdapter.getGroupState(groupPosition) == 0) {
			headerAdapter.setGroupState(groupPosition, 1);
			parent.expandGroup(groupPosition);
			parent.setSelectedGroup(groupPosition);
		} else {
			if (headerAdapter != null) {
				headerAdapter.setGroupState(groupPosition, 0);
			}
			parent.collapseGroup(groupPosition);
		}
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (headerVisible) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = ev.getX();
				downY = ev.getY();
				if (downX <= headerWidth && downY <= headerHeight) {
					return true;
				}
				break;
			case MotionEvent.ACTION_UP:
				float x = ev.getX();
				float y = ev.getY();
				if (Math.abs(x - downX) <= headerWidth && Math.abs(y - downY) <= headerHeight
						&& x <= headerWidth && y <= headerHeight) {
					closeTopGroup();
					return true;
				}
				break;
			default:
				break;
			}
		}
		return super.onTouchEvent(ev);
	}

	private void closeTopGroup() {
		long packed = getExpandableListPosition(getFirstVisiblePosition());
		int group = ExpandableListView.getPackedPositionGroup(packed);
		if (headerAdapter != null) {
			headerAdapter.setGroupState(group, 0);
		}
		collapseGroup(group);
		setSelectedGroup(group);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (headerView != null) {
			measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
			headerWidth = headerView.getMeasuredWidth();
			headerHeight = headerView.getMeasuredHeight();
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (headerView != null) {
			headerView.layout(0, 0, headerWidth, headerHeight);
			configureHeaderView(getFirstVisiblePosition());
		}
	}

	/**
	 * Places the pinned header for the row at the top of the list.
	 */
	public void configureHeaderView(int firstVisiblePosition) {
		if (headerView == null || headerAdapter == null || getExpandableListAdapter() == null
				|| getExpandableListAdapter().getGroupCount() == 0) {
			headerVisible = false;
			return;
		}
		long packed = getExpandableListPosition(firstVisiblePosition);
		int group = ExpandableListView.getPackedPositionGroup(packed);
		int child = ExpandableListView.getPackedPositionChild(packed);
		if (group < 0) {
			headerVisible = false;
			return;
		}
		int state = headerAdapter.getHeaderState(group, child);
		switch (state) {
		case PinnedHeaderAdapter.PINNED_HEADER_GONE:
			headerVisible = false;
			break;
		case PinnedHeaderAdapter.PINNED_HEADER_VISIBLE:
			headerAdapter.updateGroupHeader(headerView, group, child, MAX_ALPHA);
			if (headerView.getTop() != 0) {
				headerView.layout(0, 0, headerWidth, headerHeight);
			}
			headerVisible = true;
			break;
		case PinnedHeaderAdapter.PINNED_HEADER_PUSHED_UP:
			View first = getChildAt(0);
			int bottom = first != null ? first.getBottom() : headerHeight;
			int y = 0;
			int alpha = MAX_ALPHA;
			if (bottom < headerHeight) {
				y = bottom - headerHeight;
				alpha = MAX_ALPHA * (headerHeight + y) / Math.max(headerHeight, 1);
			}
			headerAdapter.updateGroupHeader(headerView, group, child, alpha);
			if (headerView.getTop() != y) {
				headerView.layout(0, y, headerWidth, headerHeight + y);
			}
			headerVisible = true;
			break;
		default:
			break;
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (headerVisible) {
			drawChild(canvas, headerView, getDrawingTime());
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		configureHeaderView(firstVisibleItem);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
