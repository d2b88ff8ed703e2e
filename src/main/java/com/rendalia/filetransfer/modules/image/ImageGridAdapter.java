package com.rendalia.filetransfer.modules.image;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rendalia.filetransfer.FileTransferLayoutIds;
import com.rendalia.filetransfer.FileTransferViewIds;
import com.rendalia.filetransfer.utils.imageloader.widget.BasicLazyLoadImageView;

class ImageGridAdapter extends BaseAdapter {

	private Context context;
	final ImagePickerFragment fragment;

	public ImageGridAdapter(ImagePickerFragment fragment, Context context) {
		super();
		this.fragment = fragment;
		this.context = context;
	}

	@Override
	public int getCount() {
		return fragment.images.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.images.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) fragment.getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Cells are recycled, so each per-image setting below must be written on every call,
		// including the overlay in both branches.
		if (convertView == null) {
			convertView = inflater
					.inflate(
							FileTransferLayoutIds.ft_image_fragment_gridview_item,
							parent, false);
		}
		BasicLazyLoadImageView imageIcon = (BasicLazyLoadImageView) convertView
				.findViewById(FileTransferViewIds.photo_thumbnail);
		imageIcon.setAdjustViewBounds(true);
		imageIcon.loadImage("image://"
				+ fragment.images.get(position).getFilePath());
		// folderSelected overrides the per-image flags: while the folder is checked, every cell
		// shows as selected.
		View imageSelectedView = convertView.findViewById(FileTransferViewIds.photo_selected_view);

		// change state of image
		if (fragment.folderSelected || fragment.images.get(position).isSelected()) {
			imageSelectedView.setVisibility(View.VISIBLE);
		} else {
			imageSelectedView.setVisibility(View.GONE);
		}

		return convertView;
	}
}
