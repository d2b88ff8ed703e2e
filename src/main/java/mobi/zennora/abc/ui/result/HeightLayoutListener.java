/*
 * Records a result card's height at its position in the adapter's height table on every layout
 * change. It then sums all recorded heights and reports the total to the adapter's scroll
 * callback.
 */
package mobi.zennora.abc.ui.result;

import android.view.View;

class HeightLayoutListener implements View.OnLayoutChangeListener {
    final ResultCardAdapter adapter;
    final ResultCardViewHolder holder;
    final int position;

    HeightLayoutListener(ResultCardAdapter adapter, ResultCardViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int height = holder.itemView.getHeight();
        adapter.itemHeights[position] = height;
        int count = 0;
        // Positions not yet laid out still hold 0. Example: heights 300, 0 and 250 report 550.
        for (int i = 0; i < adapter.itemHeights.length; i++) {
            count += adapter.itemHeights[i];
        }
        adapter.cardCallback.onOffsetChanged(count);
    }
}
