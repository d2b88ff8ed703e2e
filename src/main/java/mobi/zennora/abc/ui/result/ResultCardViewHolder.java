package mobi.zennora.abc.ui.result;

import android.support.v7.widget.cm;
import android.view.View;

public class ResultCardViewHolder extends cm {

    /**
     * The adapter sets this view's tag to the CardViewBase that binds it.
     */
    public View itemView;
    public ResultCardViewHolder(View itemView) {
        super(itemView);
        this.itemView=itemView;
    }
}
