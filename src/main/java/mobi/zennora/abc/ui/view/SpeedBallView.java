/*
 * Inflates the ball layout and adds it as this view's only child. It then keeps the small and big
 * ball images for callers to animate through the two getters. The big ball starts fully
 * transparent, so only the small ball shows until a caller raises its alpha.
 */
package mobi.zennora.abc.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import mobi.zennora.deluxe.R;

/**
 * 测速球的View。 分一大一小两个小球。
 */
public class SpeedBallView extends RelativeLayout {

    private ImageView smallBallView;
    private ImageView bigBallView;
    private Context context;

    public SpeedBallView(Context context) {
        super(context);
        this.context = context.getApplicationContext();
        // The root is null, so the root element's layout attributes are dropped, and addView gives
        // the child this layout's default wrap-content size.
        View view = LayoutInflater.from(context).inflate(R.layout.ball_floater_speed_layout, null);
        addView(view);
        smallBallView = (ImageView) view.findViewById(R.id.iv_ball_small);
        bigBallView = (ImageView) view.findViewById(R.id.iv_ball_big);
        // The float alpha works on a 0 to 1 scale; 0 hides the big ball without removing it from
        // layout.
        bigBallView.setAlpha(0.0F);
    }

    public View getSmallBallView() {
        return smallBallView;
    }

    public View getBigBallView() {
        return bigBallView;
    }

}
