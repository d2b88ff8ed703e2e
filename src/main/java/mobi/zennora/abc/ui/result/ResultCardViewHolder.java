/*
 * Minimal ViewHolder whose public itemView field, read by the adapter and the height listener,
 * hides the inherited one.
 */
package mobi.zennora.abc.ui.result;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ResultCardViewHolder extends RecyclerView.ViewHolder {

    public View itemView;
    public ResultCardViewHolder(View itemView) {
        super(itemView);
        this.itemView=itemView;
    }
}
