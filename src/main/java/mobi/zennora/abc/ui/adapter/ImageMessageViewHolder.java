/*
 * Looks up and caches the views of an image message row in its constructor, so MessageListAdapter
 * can rebind a recycled row through the view's tag without repeating findViewById.
 */
package mobi.zennora.abc.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import mobi.zennora.deluxe.R;

public final class ImageMessageViewHolder {
	final MessageListAdapter adapter;
	public ImageMessageViewHolder(MessageListAdapter adapter, View view) {
		this.adapter = adapter;
		titleText = (TextView) view.findViewById(R.id.text_title);
		descriptionText = (TextView) view.findViewById(R.id.text_description);
		timeText = (TextView) view.findViewById(R.id.text_time);
		iconImage = (ImageView) view.findViewById(R.id.image_icon);
		// picImage exists only in this holder; MessageListAdapter resizes it to the computed
		// picture height before loading into it.
		picImage = (ImageView) view.findViewById(R.id.image_pic);
	}
	public TextView titleText, descriptionText, timeText;
	public ImageView iconImage, picImage;
}
