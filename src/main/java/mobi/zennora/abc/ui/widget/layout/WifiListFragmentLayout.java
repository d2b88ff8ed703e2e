/*
 * Lets a list group slide over a map: touches are intercepted or handled here, turned into scroll
 * offsets for both panels, and settled by animation. onLayout derives the geometry every later
 * step uses, and it needs the child views found in onFinishInflate. A drag moves the list 1.2
 * times the finger and the map half as far, while the map cover fades. On release finishDrag picks
 * a direction from fling speed or position, and startAnimation starts two Scrollers that
 * computeScroll advances each frame. When both stop, computeScroll sets the map or list state,
 * swaps the listBlock image and notifies the OnMapDisplayChangeListener.
 */
package mobi.zennora.abc.ui.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import mobi.zennora.abc.ui.widget.viewpager.JazzyViewPager;
import mobi.zennora.abc.ui.widget.viewpager.TouchEventObserverViewPager;
import mobi.zennora.deluxe.R;

import org.dragonboy.util.DensityUtil;

public class WifiListFragmentLayout extends RelativeLayout {

	/**
	 * Shared by both Scrollers so list and map follow the same curve when started with equal
	 * durations.
	 */
	private static final Interpolator INTERPOLATOR = new EaseOutQuintInterpolator();
	/**
	 * Pixels per second, compared with the tracker velocity after computeCurrentVelocity(1000).
	 */
	private static int MIN_FLING_VELOCITY = 400;
	private static int STATE_MAP = 1;
	private static int STATE_LIST = 2;
	private static int STATE_DRAGGING = 3;
	private static int STATE_COLLAPSING = 4;
	private static int STATE_EXPANDING = 5;

	/**
	 * Stored in pendingTarget by startAnimation and handed to onListShown when the list state is
	 * reached.
	 */
	public static int ORIGIN_MAP = 0;
	public static int ORIGIN_DRAG = 1;

	private ViewGroup mapContainer;
	private ViewGroup mapFindContainer;
	private ViewGroup listViewGroup;
	private ImageView refreshBackground;
	private ImageView mapCover;
	private ImageView mapDefaultImage;
	private ImageView listBlock;
	private ListView listView;
	private View lineDivider;
	private View headerList;

	private Scroller listScroller;
	private Scroller mapScroller;
	private VelocityTracker velocityTracker = null;
	private OnMapDisplayChangeListener mapChangeListener;

	private int listScrollMin;
	private int mapScrollMin;
	private int mapScrollY;
	private int listTopOffset;
	private int dragThresholdY;
	private int touchSlop;
	private int unusedOffset;
	/**
	 * Alpha the cover had after inflation, used as its most opaque value when fading it by scroll
	 * position.
	 */
	private float coverAlpha;
	private boolean tapPending = false;
	/**
	 * True in the map state and false once the list state is reached; finishDrag uses it to pick
	 * which fling direction and threshold apply.
	 */
	private boolean listExpanded = true;
	private int state = STATE_MAP;
	/**
	 * -1 marks no active gesture; onTouchEvent resets all three to -1 on ACTION_UP.
	 */
	private float touchDownY = -1;
	private float lastY = -1;
	private float deltaY = -1;
	private int pendingTarget;
	
	public boolean scrollEnabled = true;
	public boolean mapEnabled = true;
	/**
	 * Lets computeScroll run its settling step only once after both Scrollers have finished.
	 */
	private boolean animating = false;

	public WifiListFragmentLayout(Context context, AttributeSet atts) {
		super(context, atts);
		ViewConfiguration vc = ViewConfiguration.get(context);
		touchSlop = vc.getScaledTouchSlop();
		listScroller = new Scroller(context, INTERPOLATOR);
		mapScroller = new Scroller(context, INTERPOLATOR);
	}
	
	public boolean isTransitioning() {
		return state != STATE_MAP && state != STATE_LIST;
	}
	
	public boolean isListState(){
		return state==STATE_LIST;
	}
	
	public boolean isMapState(){
		return state==STATE_MAP;
	}
	
	public void setOnMapDisplayChangeListener(OnMapDisplayChangeListener l){
		mapChangeListener = l;
	}
	
	/**
	 * Uses views found in onFinishInflate, so it must be called after inflation. The 13dp shift of
	 * the refresh background is applied only when the flag actually changes, so repeated calls
	 * with the same value don't stack it. The list group's params are built fresh, so only the new
	 * top margin applies.
	 */
	public void setMapEnable(boolean enable){
		boolean wasEnabled = mapEnabled;
		mapEnabled = enable;
		LayoutParams listLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		LayoutParams layoutParams = (LayoutParams)refreshBackground.getLayoutParams();
		if(enable){
			scrollEnabled = true;
			mapContainer.setVisibility(View.VISIBLE);
			lineDivider.setVisibility(View.VISIBLE);
			headerList.setVisibility(View.VISIBLE);
			listLayoutParams.topMargin = DensityUtil.dpToPx(getContext(), 65);
			if(!wasEnabled){
				layoutParams.topMargin += DensityUtil.dpToPx(getContext(), 13);
			}
		}else{
			scrollEnabled = false;
			mapContainer.setVisibility(View.GONE);
			lineDivider.setVisibility(View.GONE);
			listLayoutParams.topMargin = 0;
			if(wasEnabled){
				layoutParams.topMargin -= DensityUtil.dpToPx(getContext(), 13);
			}
			headerList.setVisibility(View.GONE);
		}
		listViewGroup.setLayoutParams(listLayoutParams);
		refreshBackground.setLayoutParams(layoutParams);
		requestLayout();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		mapContainer = (ViewGroup) findViewById(R.id.map_view);
		listViewGroup = (ViewGroup) findViewById(R.id.list_view_group);
		mapFindContainer = (ViewGroup)findViewById(R.id.rl_map_find);
		mapDefaultImage = (ImageView) findViewById(R.id.map_default_image);
		mapCover = (ImageView) findViewById(R.id.map_view_cover);
		coverAlpha = mapCover.getAlpha();
		listView = (ListView) findViewById(R.id.listView);
		headerList = findViewById(R.id.header_list);
		listBlock = (ImageView) findViewById(R.id.list_block);
		lineDivider = findViewById(R.id.line_divider);
		refreshBackground = (ImageView) findViewById(R.id.iv_refresh_bg);
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Recomputed on every layout pass. Example with height 1920, 65dp = 195px and 114dp =
		// 342px: listScrollMin is 537 - 1920 = -1383, so at that scroll the list top sits at 195 +
		// 1383 = 1578, equal to dragThresholdY.
		listTopOffset = mapEnabled ? DensityUtil.dpToPx(getContext(), 65) : 0;
		dragThresholdY = getHeight() - DensityUtil.dpToPx(getContext(), 114);
		// Centres the map on the top strip: a 1200px map with a 195px strip gives 97 - 600 = -503,
		// so scrolling the map to this value draws it from y 0.
		mapScrollY = (listTopOffset/2) - (mapContainer.getHeight()/2);
		unusedOffset = 0;
		mapContainer.setTop(mapScrollY);
		listViewGroup.setTop(listTopOffset);
		mapScrollMin = mapScrollY;
		listScrollMin = DensityUtil.dpToPx(getContext(), 114)+DensityUtil.dpToPx(getContext(), 65) - getHeight();
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {

		// Obtained lazily and recycled in finishDrag, so each gesture starts with fresh samples.
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
		
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchDownY = event.getY();
			lastY = event.getY();
			deltaY = -1;
			break;
		case MotionEvent.ACTION_MOVE:
			// Measured from the down position, so this is the total travel of the gesture so far.
			deltaY = event.getY()-touchDownY;
			lastY = event.getY();
			break;
		}
		if (state == STATE_MAP) {			
					
			// In the map state a gesture starting on the top strip is always taken, so
			// onTouchEvent can treat it as a tap.
			if (touchDownY < listTopOffset) {
				return true;
			}
			boolean canScroll=false;
			// The list may be pulled down only when it shows its very top or has no rows;
			// otherwise the ListView keeps the gesture.
			if(listView == null || (listView != null && listView.getChildAt(0) == null)){
				canScroll = true;
			}else{
				canScroll = (listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() == 0);
			}
			boolean draggingDown = deltaY > 0;
			if (draggingDown && canScroll) {
				return true;
			}
		}
		// In the list state only gestures starting on the bottom strip are taken, and only past
		// the touch slop so taps still reach the rows.
		if (state == STATE_LIST && touchDownY > dragThresholdY) {

			if (Math.abs(event.getY() - touchDownY) > touchSlop) {
				return true;
			}
		}
		boolean res = super.onInterceptTouchEvent(event);
		return res;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		int action = event.getAction();
		// On the top strip in the map state, release opens the map unless the find container is
		// visible, in which case only onMapClicked is reported.
		if (state == STATE_MAP && event.getY() < listTopOffset) {
			if (action == MotionEvent.ACTION_DOWN) {
				tapPending = true;
			} else if (action == MotionEvent.ACTION_UP && tapPending) {
				if(mapFindContainer!=null && mapFindContainer.getVisibility()==View.VISIBLE){
					if(mapChangeListener!=null){
						mapChangeListener.onMapClicked();
					}
				}else{
					if(mapChangeListener!=null){
						mapChangeListener.onMapOpening();
					}
					startAnimation(true, 0, ORIGIN_MAP);
				}
			}
			
			
		} else if (scrollEnabled) {
			// ACTION_DOWN always passes through onInterceptTouchEvent, which already tracked it.
			if (action != MotionEvent.ACTION_DOWN) {
				if (velocityTracker == null) {
					velocityTracker = VelocityTracker.obtain();
				}
				velocityTracker.addMovement(event);
			}
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastY = event.getY();
				if (listScroller != null && !listScroller.isFinished()) {
					listScroller.abortAnimation();
				}
				if (mapScroller != null && !mapScroller.isFinished()) {
					mapScroller.abortAnimation();
				}
				break;
			case MotionEvent.ACTION_UP:
				finishDrag();
				deltaY = -1;
				lastY = -1;
				touchDownY = -1;
				break;
			case MotionEvent.ACTION_MOVE:
				// Per-step travel since the last applied move; lastY advances only when a step
				// exceeds 2px, so slow moves accumulate instead of being lost.
				deltaY = event.getY() - lastY;
				
				if (deltaY > 2.0f || deltaY < -2.0f) {
					scrollByDelta(deltaY);
					lastY = event.getY();
				}

				break;
			}
		} 
		// Every event is consumed so the whole gesture stays with this layout.
		return true;
	}

	// Rounds the offset to the nearest multiple of 2
	private float wrapOffset(float offset) {
		// Examples: 3.4 leaves remainder 1.4 and becomes 4; 2.6 becomes 2; -3.4 becomes -4; an
		// exact 3.0 has remainder 1.0, not above 1, so it becomes 2.
		float wrappedOffset = offset % 2.0f;
		if (offset > 0) {
			wrappedOffset = wrappedOffset > 1.0f ? offset - wrappedOffset + 2.0f : offset - wrappedOffset;
		} else {
			wrappedOffset = wrappedOffset < -1.0f ? offset - wrappedOffset - 2.0f : offset - wrappedOffset;
		}

		return wrappedOffset;
	}
	
	private void scrollByDelta(float delta) {
		if(mapContainer == null || mapContainer.getVisibility() == View.VISIBLE){
			lineDivider.setVisibility(View.INVISIBLE);
			TouchEventObserverViewPager.layoutDragging = true;
			JazzyViewPager.layoutDragging = true;
			state = STATE_DRAGGING;
			// Scaled by 1.2 and rounded to an even number so the map's half step below is a whole
			// pixel; a 5px finger move becomes 6, moving the list 6px and the map 3px.
			delta = wrapOffset(delta * 1.2f);
			int offset = -(int) delta;
			int target = listViewGroup.getScrollY() + offset;
			
			
			if (target < listScrollMin) {
				target = listScrollMin;
			} else if (target > 0) {
				target = 0;
			}
			listViewGroup.scrollTo(0, target);
			
			// Sync the alpha of the map icon and list view
			if(mapDefaultImage.getVisibility() == View.VISIBLE){
				mapDefaultImage.setAlpha(1 - alphaForScroll(target));
			}
			mapCover.setVisibility(View.VISIBLE);
			// The cover fades from its inflated alpha at scroll 0 to clear at listScrollMin.
			mapCover.setAlpha(coverAlpha * (1 - alphaForScroll(target)));
			int mapOffset = (int) (-delta/2); // The map should move less then the list
			target = mapContainer.getScrollY() + mapOffset; // Compute target scroll position
			if (target < mapScrollMin) { 
				target = mapScrollMin;
			} else if (target > 0){
				target = 0;
			}
			mapContainer.scrollTo(0, target); // Execute scroll
		}
	}

	private void finishDrag() {

		// Velocity is positive when the finger moves down. A fling counts only when it points away
		// from the current resting state; otherwise position decides.
		VelocityTracker vt = velocityTracker;
		vt.computeCurrentVelocity(1000);
		int velocity = (int) vt.getYVelocity();
		if (velocity > MIN_FLING_VELOCITY && listExpanded) {
			startAnimation(true, velocity, ORIGIN_DRAG);
		} else if (velocity < -MIN_FLING_VELOCITY && !listExpanded) {
			startAnimation(false, velocity, ORIGIN_DRAG);
		} else {
			if (listExpanded) {
				// listScrollMin is negative: with -900 the split is -300, so a scroll of -200
				// returns to 0 and -400 goes on to the list; the list state splits at two thirds,
				// -600.
				if (listViewGroup.getScrollY() > listScrollMin / 3) {
					startAnimation(false, velocity, ORIGIN_DRAG);
				} else {
					startAnimation(true, velocity, ORIGIN_DRAG);
				}
			} else {
				int amountPast = listScrollMin * 2 / 3;
				if (listViewGroup.getScrollY() > amountPast) {
					startAnimation(false, velocity, ORIGIN_DRAG);
				} else {
					startAnimation(true, velocity, ORIGIN_DRAG);
				}
			}
		}

		if (velocityTracker != null) {
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}
	
	public void animateToState(boolean showList, int origin){
		startAnimation(showList, 0, origin);
	}

	/**
	 * Does nothing while scrolling is disabled. true runs both panels to their minimum scrolls and
	 * ends in the list state; false runs both back to 0 and ends in the map state.
	 */
	private void startAnimation(boolean showList, int velocity, int origin) {
		if(scrollEnabled){
			float distance;
			int duration;
			if (showList) {
				if (mapContainer.getVisibility() != View.VISIBLE) {
					return;
				}
				// Remaining distance comes from the map when showing the list and from the list
				// otherwise.
				distance = Math.abs(mapScrollMin - mapContainer.getScrollY());
			} else {
				distance = Math.abs(listViewGroup.getScrollY());
			}
			velocity = Math.abs(velocity);
			if (velocity > 0) {
				// 300px at 1500px/s gives 0.2 × 1200 = 240 ms; the cap below keeps any case at
				// most 600 ms.
				duration = Math.round(Math.abs(distance / velocity) * 1200);
			} else {
				duration = 600;
			}
			duration = Math.min(duration, 600);
	
			pendingTarget = origin;
			if (showList) {
				listScroller.startScroll(0, listViewGroup.getScrollY(), 0, listScrollMin - listViewGroup.getScrollY(), duration);
				mapScroller.startScroll(0, mapContainer.getScrollY(), 0, mapScrollMin - mapContainer.getScrollY(), duration);
				state = STATE_EXPANDING;
			} else {
				listScroller.startScroll(0, listViewGroup.getScrollY(), 0, -listViewGroup.getScrollY(), duration);
				mapScroller.startScroll(0, mapContainer.getScrollY(), 0, -mapContainer.getScrollY(), duration);
				state = STATE_COLLAPSING;
			}
			animating = true;
			invalidate();
		}
	}
	private float alphaForScroll(int position) {
		// 0 at scroll 0 and 1 at listScrollMin; -450 over -900 gives 0.5.
		return Math.abs((float) position / listScrollMin);
	}

	@Override
	public void computeScroll() {
		if (listScroller.computeScrollOffset()) {
			listViewGroup.scrollTo(listScroller.getCurrX(), listScroller.getCurrY());
			mapCover.setAlpha(coverAlpha * (1 - alphaForScroll(listScroller.getCurrY())));
			if(mapDefaultImage.getVisibility() == View.VISIBLE){
				mapDefaultImage.setAlpha(1 - alphaForScroll(listScroller.getCurrY()));
			}
		}
		if (mapScroller.computeScrollOffset()) {
			mapContainer.scrollTo(mapScroller.getCurrX(), mapScroller.getCurrY());
		}
		
		// While either Scroller still runs another frame is requested; the first frame with both
		// done runs the settling step below.
		if (listScroller.computeScrollOffset() || mapScroller.computeScrollOffset()) {
			animating = true;
			postInvalidate();
		} else if (animating) {
			animating = false;
			if (state == STATE_EXPANDING) {
				// Entering the list state returns the list to its first row and hides the cover
				// and the default map image.
				state = STATE_LIST;
				listExpanded = false;
				listView.setSelection(0);
				listBlock.setImageResource(R.drawable.list_block2);
				lineDivider.setVisibility(View.VISIBLE);
				mapCover.setVisibility(View.GONE);
				if(mapDefaultImage.getVisibility() == View.VISIBLE){
					mapDefaultImage.setVisibility(View.GONE);
				}
				if(mapChangeListener!=null)
					mapChangeListener.onListShown(pendingTarget);
			} else if (state == STATE_COLLAPSING) {
				state = STATE_MAP;
				listExpanded = true;
				listBlock.setImageResource(R.drawable.list_block1);
				mapCover.setVisibility(View.VISIBLE);
				lineDivider.setVisibility(View.INVISIBLE);
				if(mapChangeListener!=null)
					mapChangeListener.onMapRestored();
			}
		}
		
	}
}
