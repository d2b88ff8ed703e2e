package mobi.zennora.abc.ui.widget.layout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

class FlowLine { //the parent of all the children that fit in one line
	final YhFlowLayout owner;
	private List<View> views;
	float lineHeight;
	private float usedWidth, spacing, maxWidth;

	// Creates a new FlowLine.
	public FlowLine(YhFlowLayout owner, int maxWidth, int spacing) {
		this.owner = owner;
		views = new ArrayList<View>();
		this.maxWidth = maxWidth;
		this.spacing = spacing;
	}

	/**
	 * usedWidth counts spacing only between children. A lone first child wider than maxWidth
	 * counts as exactly maxWidth.
	 */
	public void addView(View view) {

		int count = views.size();

		int childTempW = view.getMeasuredWidth(); //view = child, asks the child for its width and height
		int childTempH = view.getMeasuredHeight();

		if (count == 0) { //if there are no views in this line
			if (childTempW > maxWidth) {
				usedWidth = maxWidth; //cannot fit new child width
			} else {
				usedWidth = childTempW; //child width used
			}
			lineHeight = childTempH; //height of the first child
		} else {
			usedWidth += childTempW + spacing; //adds the child's width and the spacing before it
			lineHeight = lineHeight < childTempH ? childTempH : lineHeight; //the line is as high as its highest child
		}

		views.add(view);
	}

	//checks if it fits the view if it is not full
	public boolean fitsView(View child) {
		return (views.size() == 0) || ((usedWidth + spacing + child.getMeasuredWidth()) <= maxWidth);
	}

	// Offsets the children in the line to match the new size.
	public void layoutViews(int l, int t) {
		//int t is the top of the container & l is its left
		int childCount = views.size();
		int childL = l; 
		// Leftover width is shared evenly, applied by remeasuring each child at an exact width.
		// For example, maxWidth 300, usedWidth 240 and 3 children give each child 20px more.
		float offset = (maxWidth > usedWidth) ? (maxWidth - usedWidth ) / childCount : 0; //offsets the size of the children based on dividing the rest of the space (maxWidth-usedWidth/ # of children)
		for (int i = 0; i < childCount; i++) {
			View nextChild = views.get(i); //ask for the child
			int childTempW = nextChild.getMeasuredWidth(); //asks the child for its Width and Height
			int childTempH = nextChild.getMeasuredHeight();
			if(offset != 0){
				nextChild.measure(View.MeasureSpec.makeMeasureSpec((int)(childTempW + offset + 0.5f), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(childTempH, View.MeasureSpec.EXACTLY));
				childTempW = nextChild.getMeasuredWidth();
				childTempH = nextChild.getMeasuredHeight();
			}
			
			// Centres the child vertically in the line, rounding half up. For example, lineHeight
			// 40 and a 25px child give a top of t + 8.
			int childT = (int) (t + (lineHeight - childTempH) / 2.0f + 0.5f);

			nextChild.layout(childL, childT, childL + childTempW, childT + childTempH);// parameters (left, top, right, bottom) of the containing box
			childL += childTempW + spacing;
		}
	}
}
