/*
 * Stacks copies of a circle icon at the centre of a relative layout and gives each copy its own
 * pulse-fade animator. The start delays are staggered so the rings begin one after another.
 */
package mobi.zennora.abc.ui.widget.animationview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import mobi.zennora.abc.ui.animation.PulseFadeOutAnimator;
import mobi.zennora.deluxe.R;

public class CircleAnimationView extends RelativeLayout
{
	private int iconRes;

	private List<ImageView> iconViews;
	private List<PulseFadeOutAnimator> animators;

	/**
	 * No circles exist until setCirclesCount runs, because the constructor only prepares empty
	 * lists.
	 */
	private int circlesCount = 3;
	
	public CircleAnimationView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initialize();
	}
	
	private void initialize()
	{
		iconRes = R.drawable.ic_circle;
		iconViews = new ArrayList<ImageView>();
		animators = new ArrayList<PulseFadeOutAnimator>();
	}
	
	public void setCirclesCount(int count)
	{
		circlesCount = count;

		rebuildCircles();
	}
	
	private void rebuildCircles()
	{
		// Clearing the views and both lists first makes each call replace the circles instead of
		// adding more.
		removeAllViews();
		iconViews.clear();
		animators.clear();
		
		for (int i = 0; i < circlesCount; ++i)
		{
			ImageView iconView = new ImageView(getContext());
			iconView.setImageResource(iconRes);
			LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
			addView(iconView, params);
			
			iconViews.add(iconView);

			PulseFadeOutAnimator alphaPartAnimator = new PulseFadeOutAnimator();
			alphaPartAnimator.setTarget(iconView);
			// Each circle is delayed 200 longer than the previous one, so with three circles the
			// delays are 0, 200 and 400.
			alphaPartAnimator.setStartDelay(200 * i);
			
			animators.add(alphaPartAnimator);
		}
	}
}
