package mobi.zennora.abc.ui.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays children out left to right and starts a new FlowLine whenever the next child does not fit
 * the width inside the padding.
 */
public class YhFlowLayout extends ViewGroup{

	private int horizontalSpacing = 10; // horizontal spacing between children of FlowLines
	private int verticalSpacing = 6; // vertical spacing between FlowLines
	private FlowLine currentLine;
	private List<FlowLine> lines = new ArrayList<FlowLine>();
	
	public YhFlowLayout(Context context) {
		super(context);
	}

	public YhFlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// Sets the horizontal and vertical spacing.
	public void setSpacing(int horizontal, int vertical) {
		this.horizontalSpacing = horizontal;
		this.verticalSpacing = vertical;
	}

	// Measures the children and puts each into the current FlowLine if it fits. Else, it creates a new FlowLine and adds the child to that.
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// lines is rebuilt on every measure and read by onLayout, so layout always follows the
		// last measure.
		lines.clear();
		currentLine = null;

		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int innerWidth = widthSize - getPaddingLeft() - getPaddingRight();

		final int count = getChildCount(); 
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);

			if (child.getVisibility() != GONE) {
				measureChild(child, widthMeasureSpec, heightMeasureSpec);

				// The first child of a line is always accepted, even if it is wider than
				// innerWidth.
				if (currentLine == null) {
					currentLine = new FlowLine(this, innerWidth, horizontalSpacing);
					lines.add(currentLine);
					currentLine.addView(child);
				} else {
					if (currentLine.fitsView(child)) {
						currentLine.addView(child);
					} else {
						currentLine = new FlowLine(this, innerWidth, horizontalSpacing);
						lines.add(currentLine);
						currentLine.addView(child);
					}
				}
			}
		}

		float h = 0;

		// The verticalSpacing is added so that there's a space between the lines.
		for (int i = 0; i < lines.size(); i++) {
			h += lines.get(i).lineHeight;
			if (i != 0) { // Except for the first line.
				h += verticalSpacing;
			}
		}
		// Width is the spec size, and the height ignores the height spec mode. With no visible
		// children only the padding remains.
		setMeasuredDimension(widthSize, (int) (getPaddingTop() + h + getPaddingBottom() + 0.5f)); // 0.5 rounds to the nearest integer
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int x = getPaddingLeft();
		int y = getPaddingTop();

		for (int i = 0; i < lines.size(); i++) {
			FlowLine line = lines.get(i);
			line.layoutViews(x, y);
			y += line.lineHeight + verticalSpacing;
		}
	}
}
