/*
 * Row layout that hides a slide menu behind the row's file info view and reveals it by scrolling
 * that view with a Scroller. openMenu makes the menu visible and scrolls the content by the menu's
 * width; closeMenu scrolls it back to 0 and sets the closing flag, and computeScroll, called on
 * each redraw, applies the scroller's position and hides the menu once a closing scroll ends.
 * resetMenu jumps back without animation. getMenuRect reports the menu's area so SlideListView can
 * let presses inside it through.
 */
package com.rendalia.filetransfer.modules.history;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.rendalia.filetransfer.FileTransferViewIds;

public class HistoryListLayout extends RelativeLayout {
    public Context context;
    private View slideMenu;
    private View fileInfoItem;
    private View cleanupBtn;
    private View deleteBtn;
    private ImageView fileIcon;
    private TextView fileName;
    private TextView fileSize;
    private TextView fileBelong;
    private TextView fileForm;

    private View openMenuBtn;
    private View cleanupAction;
    private View deleteAction;

    private Scroller scroller;
    /**
     * True only from closeMenu until its scroll ends; tells computeScroll to hide the menu when
     * scrolling stops.
     */
    private boolean closing = false;

    public HistoryListLayout(Context context) {
        super(context);
        this.context = context;
    }

    public HistoryListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HistoryListLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        cleanupBtn = findViewById(FileTransferViewIds.cleanup_btn);
        deleteBtn = findViewById(FileTransferViewIds.delete_btn);
        slideMenu = findViewById(FileTransferViewIds.slide_menu);
        fileInfoItem = findViewById(FileTransferViewIds.file_info_item);
        fileIcon = (ImageView) findViewById(FileTransferViewIds.file_icon);
        fileName = (TextView) findViewById(FileTransferViewIds.file_name);
        fileSize = (TextView) findViewById(FileTransferViewIds.file_size);
        fileBelong = (TextView) findViewById(FileTransferViewIds.file_belong);
        fileForm = (TextView) findViewById(FileTransferViewIds.file_form);
        openMenuBtn = findViewById(FileTransferViewIds.open_menu_btn);
        cleanupAction = findViewById(FileTransferViewIds.cleanup_btn);
        deleteAction = findViewById(FileTransferViewIds.delete_btn);

        // Hidden until openMenu is called.
        slideMenu.setVisibility(View.INVISIBLE);

        // Created here, so the menu methods must not run before inflation finishes; computeScroll
        // guards against a null scroller before then.
        scroller = new Scroller(context);
    }

    /**
     * Vertical bounds come from the parent view's edges, while horizontal bounds come from
     * slideMenu's edges inside this layout.
     */
    public int getMenuTop() {
        return ((View) getParent()).getTop();
    }

    public int getMenuBottom() {
        return ((View) getParent()).getBottom();
    }

    public int getMenuLeft() {
        return slideMenu.getLeft();
    }

    public int getMenuRight() {
        return slideMenu.getRight();
    }

    public Rect getMenuRect() {
        Log.i("AppFragmentTest", "Rect " + getMenuLeft() + ", " + getMenuTop() + ", " + getMenuRight() + ", " + getMenuBottom());
        return new Rect(getMenuLeft(), getMenuTop(), getMenuRight(), getMenuBottom());
    }

    // Slides the item content aside to reveal the menu
    public void openMenu() {
        slideMenu.setVisibility(View.VISIBLE);
        closing = false;
        // Measured from the current scroll, so a half-open row only scrolls the rest: menu width
        // 200 with scrollX 50 gives distance 150, lasting 150 ms.
        final int distance = slideMenu.getWidth() - fileInfoItem.getScrollX();
        // Duration equals the pixel distance, about 1 ms per pixel.
        scroller.startScroll(fileInfoItem.getScrollX(), 0, distance, 0, Math.abs(distance));
        // The redraw calls computeScroll, which steps the animation.
        postInvalidate();
    }

    // Slides the item content back; the menu is hidden once scrolling ends
    public void closeMenu() {
        // Scrolls back to 0 from wherever the content is, e.g. scrollX 200 gives distance -200
        // over 200 ms.
        final int distance = -fileInfoItem.getScrollX();
        scroller.startScroll(fileInfoItem.getScrollX(), 0, distance, 0, Math.abs(distance));
        // Set after startScroll; computeScroll hides the menu only once this scroll finishes.
        closing = true;
        postInvalidate();
    }

    public void resetMenu() {
        fileInfoItem.scrollTo(0, 0);
        slideMenu.setVisibility(INVISIBLE);
    }

    @Override
    public void computeScroll() {
        if (scroller != null && scroller.computeScrollOffset()) {
            // Only x moves; both callers pass a y start and delta of 0.
            fileInfoItem.scrollTo(scroller.getCurrX(), scroller.getCurrY());

            // Keeps requesting frames until the scroller reports it is done.
            postInvalidate();
        } else {
            // On the first frame after a closing scroll ends, the menu is hidden and the flag
            // cleared so later redraws change nothing.
            if (closing) {
                if (slideMenu.getVisibility() == VISIBLE) {
                    slideMenu.setVisibility(INVISIBLE);
                }

                closing = false;
            }
        }
    }
}
