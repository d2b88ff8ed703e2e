/*
 * Keeps the circular avatar view of one item together with its ChangeFaceAdapter.
 */
package mobi.zennora.abc.ui.adapter;

import mobi.zennora.abc.ui.widget.imageview.CircleImageView;

class AvatarHolder {

	final ChangeFaceAdapter parent;

	AvatarHolder(ChangeFaceAdapter parent) {

		this.parent = parent;
	}

	CircleImageView avatar;
}
