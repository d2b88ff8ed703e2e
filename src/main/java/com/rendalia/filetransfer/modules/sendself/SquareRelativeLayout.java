/*
 * Forces a square layout. It takes its width from the width spec, then measures itself and its
 * children with that width as an exact size in both directions. For an exact width of 300 px the
 * result is 300 by 300, whatever height the parent offered.
 */
package com.rendalia.filetransfer.modules.sendself;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {
	private Context context;

	public SquareRelativeLayout(Context context) {
		super(context);
		setContext(context);
	}

	public SquareRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setContext(context);
	}

	private void setContext(Context context) {
		this.context = context;
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		final int width = getDefaultSize(0, widthMeasureSpec);
		final int height = getDefaultSize(0, heightMeasureSpec);
		setMeasuredDimension(width, height);

		final int childWidthSize = getMeasuredWidth();
		// 高度和宽度一样
		final int squareMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);

		super.onMeasure(squareMeasureSpec, squareMeasureSpec);

	}
	

}
