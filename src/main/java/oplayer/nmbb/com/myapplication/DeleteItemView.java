/*
 * A row container that turns touches into two outcomes for its ConfirmCallback. A tap with under
 * 15px of horizontal travel calls onAccept, and a horizontal drag of more than 20px calls
 * onDecline. It intercepts every event from its children. While the finger moves more sideways
 * than up or down, it asks its parent not to intercept, so the list keeps vertical scrolling but
 * leaves sideways swipes to the row.
 */
package oplayer.nmbb.com.myapplication;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class DeleteItemView extends FrameLayout{

	ConfirmCallback touchListener; 
	int downX,downY;
	public DeleteItemView(Context context) {
		super(context);
	}

	public DeleteItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Always true, so child views never receive the touch stream; onTouchEvent here handles
		// all of it.
		return true;
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		Log.i("bbb", "=================");
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = (int) ev.getX();
			downY = (int) ev.getY();
			// On down, parent interception is blocked until the first move decides the direction.
			this.getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			
			int moveX = (int) ev.getX();
			int moveY = (int) ev.getY();
			// For a down at (10,10), a move to (40,20) gives dx 30 > dy 10, which keeps the parent
			// out; a move to (12,50) gives dx 2 < dy 40, which lets the parent scroll. Equal
			// travel counts as vertical.
			if(Math.abs(moveX-downX)>Math.abs(moveY-downY)){
				this.getParent().requestDisallowInterceptTouchEvent(true);
			}else{
				this.getParent().requestDisallowInterceptTouchEvent(false);
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Log.i("bbb", "=================");
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = (int) event.getX();
			downY = (int) event.getY();
			Log.i("bbb", "========ACTION_DOWN=========");
			break;
		case MotionEvent.ACTION_UP:
			int currentX = (int) event.getX();
			Log.i("bbb", "=========ACTION_UP========");
			int currentY = (int) event.getY();
			int moveX = Math.abs(currentX-downX);
			int moveY = Math.abs(currentY-downY);
			Log.i("bbb", moveX+ "===========" + moveY);
			// Only horizontal travel is tested, so a touch that moved 5px sideways and 30px down
			// still counts as a tap. Travel of 15 to 20px triggers neither callback, and a null
			// callback skips both.
			if(moveX <15 && touchListener!=null)
			{
				//onClick
				touchListener.onAccept();
				Log.i("bbb", "==========onClick=======");
			}
			if(moveX > 20 &&touchListener!=null)
			{
				touchListener.onDecline();
				Log.i("bbb", "==========onMove=======");
			}
			break;

		case MotionEvent.ACTION_MOVE:
			break;
		}
		// Consuming every event makes sure the whole gesture, including ACTION_UP, arrives here.
		return true;
		
	}
	public void setOnItemViewTouchListener(ConfirmCallback callback){
		this.touchListener = callback;
	}
}
