/*
 * Fills the album list with one row per ImageFolder, reading folders straight from the fragment.
 * Each row position goes through toDisplayIndex, so reversing the sort changes only the lookup,
 * not the stored list. A row shows the folder's bitmap and lazily loads its cover, along with the
 * name and image count. It also has a selected/unselected pair of layouts, whose clicks go to
 * AlbumSelectClickListener and FolderSelectListener. The pair shows selected when all folders are
 * selected; otherwise it follows the folder's own checked flag.
 */
package com.rendalia.filetransfer.modules.image;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rendalia.filetransfer.FileTransferLayoutIds;
import com.rendalia.filetransfer.FileTransferViewIds;
import com.rendalia.filetransfer.ResourceIds;
import com.rendalia.filetransfer.utils.imageloader.widget.BasicLazyLoadImageView;

class AlbumListAdapter extends BaseAdapter {

	private Context context;
	final ImagePickerFragment fragment;
	
	public AlbumListAdapter(ImagePickerFragment fragment, Context context) {
		super();
		this.fragment = fragment;
		this.context = context;

	}

	@Override
	public int getCount() {
		// The row count needs no mapping; reversing only permutes rows.
		return fragment.folders.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the folder shown at this row, not folders.get(position), when the order is
		// reversed.
		return fragment.folders.get(fragment.toDisplayIndex(position));
	}

	@Override
	public long getItemId(int position) {
		return fragment.toDisplayIndex(position);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) fragment.getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on every call and convertView is ignored, so listeners and toggle
		// state are built fresh each time.
		convertView = inflater.inflate(FileTransferLayoutIds.ft_image_fragment_listview_item, parent, false);
		ImageFolder folder = (ImageFolder) getItem(position);
		// index is the underlying folders index; for example, with 5 folders in reversed order,
		// row 0 gives index 4. Both click listeners and the checked lookup use this index.
		int index = fragment.toDisplayIndex(position);

		BasicLazyLoadImageView albumIcon = (BasicLazyLoadImageView)convertView.findViewById(FileTransferViewIds.image_album_icon);
		albumIcon.setImageBitmap(folder.getThumbnail());
		albumIcon.loadImage("image://"+folder.getCoverPath());

		TextView albumName = (TextView)convertView.findViewById(FileTransferViewIds.image_album_name);
		TextView albumNumber = (TextView)convertView.findViewById(FileTransferViewIds.image_album_number);
		albumName.setText(folder.getFolderName());
		// Count text is the localized title, a space, then the image count, e.g. the title
		// followed by " 12".
		albumNumber.setText(fragment.getResources().getString(ResourceIds.ft_image_count_title) + " " +folder.getImages().size() );
		
		View folderSelectedLayout = convertView.findViewById(FileTransferViewIds.selected_layout);
		// The selected layout's click unchecks this folder; the unselected layout's click goes to
		// FolderSelectListener. Both receive the folders index, not the row.
		View folderUnselectedLayout = convertView.findViewById(FileTransferViewIds.unselected_layout);
		
		// click the selectIcon
		folderSelectedLayout
				.setOnClickListener(new AlbumSelectClickListener(
						this, folderSelectedLayout,
						folderUnselectedLayout, index));
		
		// click the unselect icon
		folderUnselectedLayout
				.setOnClickListener(new FolderSelectListener(this,
						folderSelectedLayout,
						folderUnselectedLayout, index));
		// check state of allfoldersbutton
		if (fragment.allFoldersSelected)
			fragment.toggleViews(folderSelectedLayout,
					folderUnselectedLayout, true);
		else
			fragment.toggleViews(folderSelectedLayout,
					folderUnselectedLayout, fragment.folders.get(index).isChecked());

		return convertView;
	};
}
