package mobi.zennora.abc.ui.result.card;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.dragonboy.util.DisplayUtil;

/**
 * Results page spacing between card item
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int bottomSpacing;

    /**
     * constructor
     *
     * @param bottomSpacing item card spacing
     */
    public SpacingItemDecoration(int bottomSpacing) {
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
            RecyclerView parent, RecyclerView.State state) {

        // Every item gets the same bottom gap and no side insets.
        outRect.left = 0;
        outRect.right = 0;
        outRect.bottom = bottomSpacing;

        // Add top margin only for the first item
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = 0;
            outRect.right = 0;
            // The first item's top gap is the bottom spacing plus 4dp converted to pixels.
            outRect.top = bottomSpacing + DisplayUtil.dpToPx(view.getContext(), 4);
        }
    }
}
