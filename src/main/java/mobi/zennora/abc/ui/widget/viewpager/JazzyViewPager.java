package mobi.zennora.abc.ui.widget.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A ViewPager that draws a transition effect ({@link TransitionEffect}) on the two pages it scrolls
 * between. Swiping needs both this pager's own switch ({@link #setPagingEnabled}) and the shared
 * {@link #pagingEnabled}; it stops while a child layout drags its content ({@link #layoutDragging}).
 */
public class JazzyViewPager extends ViewPager {
    public static boolean pagingEnabled = true;
    public static boolean layoutDragging = false;

    private static final float FLIP_MAX_ANGLE = 180.0f;

    private boolean enabled = true;
    private TransitionEffect effect = TransitionEffect.Standard;

    public JazzyViewPager(Context context) {
        super(context);
    }

    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTransitionEffect(TransitionEffect effect) {
        this.effect = effect;
    }

    public void setPagingEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    private boolean canPage() {
        return enabled && pagingEnabled && !layoutDragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            layoutDragging = false;
        }
        return canPage() && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canPage() && super.onTouchEvent(ev);
    }

    /** The child showing the page at the given adapter position, or null. */
    private View findPage(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (lp.isDecor) {
                continue;
            }
            int slot = getWidth() + getPageMargin();
            if (slot > 0 && Math.round((child.getLeft() - getPaddingLeft()) / (float) slot) == position) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onPageScrolled(int position, float offset, int offsetPixels) {
        if (effect == TransitionEffect.FlipHorizontal) {
            View left = findPage(position);
            View right = findPage(position + 1);
            boolean scrolling = offset > 0.0001f;
            flip(left, scrolling, -FLIP_MAX_ANGLE * offset, offsetPixels);
            flip(right, scrolling, FLIP_MAX_ANGLE * (1 - offset), offsetPixels - getWidth() - getPageMargin());
        }
        super.onPageScrolled(position, offset, offsetPixels);
    }

    /**
     * Turns a page about its vertical axis while holding it in place; the half turned away is hidden.
     */
    private void flip(View page, boolean scrolling, float rotation, int shift) {
        if (page == null) {
            return;
        }
        if (!scrolling) {
            page.setRotationY(0);
            page.setTranslationX(0);
            page.setVisibility(View.VISIBLE);
            return;
        }
        page.setVisibility(Math.abs(rotation) > 90 ? View.INVISIBLE : View.VISIBLE);
        page.setPivotX(page.getMeasuredWidth() * 0.5f);
        page.setPivotY(page.getMeasuredHeight() * 0.5f);
        page.setTranslationX(shift);
        page.setRotationY(rotation);
    }
}
