/*
 * Shows pages in a horizontal strip that snaps one page at a time when a drag is released. The
 * constructor builds a padded horizontal LinearLayout as the only child, and each `addPage` or
 * `addPageAt` call appends a fixed-size page to it and counts it. `scrollOffset` remembers the x
 * position of the page that is currently snapped. On finger-up, `onTouchEvent` compares the live
 * scroll against that offset, decides whether to move one page forward, one page back, or stay,
 * and then smooth-scrolls to the result.
 */
package mobi.zennora.abc.map.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import org.dragonboy.util.DisplayUtil;

public class CustomWifiInfoScrollView extends HorizontalScrollView {

    private Context context;
    private boolean initialized;
    private LinearLayout contentLayout;

    /**
     * Scroll x of the snapped page, always a multiple of `itemWidth + itemSpacing`, kept between 0
     * and the last page's position.
     */
    private int scrollOffset;
    /**
     * Raw pixels, not dp: a drag must pass 70 px beyond the snapped position before it counts as a
     * page change.
     */
    private int swipeThreshold = 70;

    private int itemHeight;
    private int itemWidth;
    private int pageCount;
    private int itemSpacing;

    public CustomWifiInfoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initLayout(context);
    }

    private void initLayout(Context context) {

    	setHorizontalScrollBarEnabled(false);
    	
    	itemHeight = DisplayUtil.dpToPx(context, 204);
        itemWidth = DisplayUtil.dpToPx(context, 250);
        itemSpacing = DisplayUtil.dpToPx(context, 20);

        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.setOrientation(LinearLayout.HORIZONTAL);

        // Side padding keeps the first and last page centered on screen
        int padding = DisplayUtil.getScreenWidth(context) / 2 - itemWidth / 2;
        layout.setPadding(padding, 0, padding - itemSpacing, 0);

        addView(layout);
    }

    public void addPage(View view) {
        addPageAt(view, -1);
    }

    /**
     * A position of -1 appends the page with a right margin of `itemSpacing`; any other position
     * inserts it at that child index with no margin. In both cases `pageCount` increases.
     */
    public void addPageAt(View view, int position) {
        // The content layout is looked up lazily as child 0, which is the LinearLayout added in
        // `initLayout`.
        if (!initialized) {
            contentLayout = (LinearLayout) getChildAt(0);
            initialized = true;
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, itemHeight);

        if (position == -1) {
            layoutParams.setMargins(0, 0, itemSpacing, 0);
            contentLayout.addView(view, layoutParams);
        } else {
            contentLayout.addView(view, position, layoutParams);
        }
        pageCount++;
    }

    public int getPageCount() {
        return pageCount;
    }

    private int getBaseScrollX() {
        return getScrollX() - scrollOffset;
    }

    private void scrollToPage(int xPosition) {
        smoothScrollTo(xPosition, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result;
        // Only ACTION_UP is taken over and consumed, so the base class never gets the release and
        // snapping replaces its fling. All other actions, including drags, scroll normally through
        // super.
        switch (event.getAction()) {
        case MotionEvent.ACTION_UP:
            // Example with a 540 px step and a 70 px threshold. A release at +100 moves forward
            // one page, +40 or -40 snaps back, and -100 moves back one page.
            int baseScrollX = getBaseScrollX();
            if (baseScrollX > swipeThreshold) {
                scrollOffset += (itemWidth + itemSpacing);
                // The offset is clamped to the last page's start, (pageCount - 1) * step, so
                // dragging past the end stays on the last page.
                scrollOffset = Math.max(0, Math.min(scrollOffset, (pageCount - 1) * (itemWidth + itemSpacing)));
                scrollToPage(scrollOffset);
            } else if (baseScrollX > 0) {
                scrollToPage(scrollOffset);
            } else if (baseScrollX > -swipeThreshold) {
                scrollToPage(scrollOffset);
            } else {
                scrollOffset -= (itemWidth + itemSpacing);
                scrollOffset = Math.max(0, scrollOffset);
                scrollToPage(scrollOffset);
            }
            result = true;
            break;
        default:
            result = super.onTouchEvent(event);
            break;
        }
        return result;
    }

}
