/*
 * Finds and keeps the title, description, time and icon views of a text message row in its
 * constructor, so MessageListAdapter can rebind a recycled row through the view's tag.
 */
package mobi.zennora.abc.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import mobi.zennora.deluxe.R;

public final class MessageViewHolder {
	final MessageListAdapter adapter;
	public MessageViewHolder(MessageListAdapter adapter, View view) {
		this.adapter = adapter;
		titleText = (TextView) view.findViewById(R.id.text_title);
		descriptionText = (TextView) view.findViewById(R.id.text_description);
		timeText = (TextView) view.findViewById(R.id.text_time);
		iconImage = (ImageView) view.findViewById(R.id.image_icon);
	}
	public TextView titleText, descriptionText, timeText;
	public ImageView iconImage;
}
