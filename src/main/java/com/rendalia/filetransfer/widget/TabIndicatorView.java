/*
 * Draws one filled bar, one page wide, placed offset page widths from the left of a row of
 * pageSize slots. setOffset moves it at once. setOffsetSmooth animates toward a target over 100
 * ms, with TabOffsetUpdateListener writing offset on each frame and resetting pendingOffset on the
 * last one.
 */
package com.rendalia.filetransfer.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.rendalia.filetransfer.FileTransferColors;

public class TabIndicatorView extends View {

    float offset;
    private Paint paint;

    /**
     * -1 means no smooth move is running; otherwise it holds the target.
     */
    float pendingOffset = -1;

    /**
     * Number of equal slots the width is split into.
     */
    private int pageSize = 5;

    public TabIndicatorView(Context context, AttributeSet attrs) {
	super(context, attrs);
	init();
    }

    public TabIndicatorView(Context context) {
	super(context);
	init();
    }

    public void setPageSize(int size) {
	this.pageSize = size;
    }

    private void init() {
	paint = new Paint();
	paint.setColor(getResources().getColor(FileTransferColors.ft_colorPrimary));
    }

    public void setOffset(float offset) {
	// While a smooth move targets 2, setOffset(2.3) is ignored because both truncate to 2, but
	// setOffset(1.7) is applied.
	if ((int) offset != (int) pendingOffset) {
	    this.offset = offset;
	    invalidate();
	}
    }

    public void setOffsetSmooth(float offset) {
	pendingOffset = offset;
	ValueAnimator va = ValueAnimator.ofFloat(this.offset, offset);
	va.setDuration(100);
	va.addUpdateListener(new TabOffsetUpdateListener(this, offset));
	va.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
	super.onDraw(canvas);
	// Integer division: width 1080 with 5 pages gives 216, so offset 2 starts the bar at 432.
	float w = getWidth() / pageSize;
	float start = offset * w;
	canvas.drawRect(start, 0, start + getWidth() / pageSize, getHeight(), paint);
    }

}
