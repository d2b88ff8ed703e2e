/*
 * Lets the user pick images for transfer with one GridView that switches between a one-column
 * album list and a four-column image grid. The mode is told apart everywhere by getNumColumns.
 * Selection state has three layers that the methods keep in step by hand: the ImageFolder and
 * PhotoItem flags, the folderSelected and allFoldersSelected fields, and selectedItems, which is
 * mirrored through addTransfer and removeTransfer. Folders load once through PhotoFolderLoader and
 * are kept, so a recreated view reuses them. Back in image mode returns to albums, and the sort
 * panel affects only the album order.
 */
package com.rendalia.filetransfer.modules.image;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.rendalia.filetransfer.AppResources;
import com.rendalia.filetransfer.FileTransferLayoutIds;
import com.rendalia.filetransfer.FileTransferViewIds;
import com.rendalia.filetransfer.ResourceIds;
import com.rendalia.filetransfer.base.TransferFragment;
import com.rendalia.filetransfer.model.TransferItem;
import com.rendalia.filetransfer.modules.app.SortOption;
import com.rendalia.filetransfer.modules.app.SortOptionListener;
import com.rendalia.filetransfer.modules.app.SortSelectView;
import com.rendalia.filetransfer.utils.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImagePickerFragment extends TransferFragment {

	SortSelectView sortView;
	private ImageGridAdapter imageAdapter;
	private AlbumListAdapter albumAdapter;
	private ViewGroup rootView;
	private SortOptionListener sortListener = new SortSelectListener(this);

	/**
	 * May hold both folders and photos; isInSelected casts each entry by its isFolder result.
	 */
	List<TransferItem> selectedItems; // transferItem selected
	/**
	 * Whole-folder state of the open folder; drives the select-all icon in image mode.
	 */
	boolean folderSelected;
	/**
	 * Select-all state of the album list; drives the select-all icon in album mode.
	 */
	boolean allFoldersSelected;
	/**
	 * Column count encodes the mode: 1 for albums, 4 for images.
	 */
	GridView gridView;

	ImageView selectAllSelectedIcon;
	ImageView selectAllUnselectedIcon;

	private View selectAllButton;
	/**
	 * An index into folders, not a display row, for the folder last opened.
	 */
	int folderIndex;
	/**
	 * When true, album rows run from last folder to first.
	 */
	private boolean reversed;

	/**
	 * Null until PhotoFolderLoader delivers; the selection methods do nothing while it is null.
	 */
	List<ImageFolder> folders;
	/**
	 * The open folder's own image list, not a copy, so flag changes reach the folder.
	 */
	List<PhotoItem> images;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = (ViewGroup) inflater.inflate(
				FileTransferLayoutIds.ft_image_fragment_grid_layout, container, false);

		// gridView survives from an earlier view. The album view is always bound to the new view;
		// if image mode was showing, the open folder is shown again.
		boolean showImages = gridView != null && gridView.getNumColumns() != 1 && folders != null;
		initAlbumView();
		if (showImages) {
			selectFolder(folderIndex);
		}

		// Option ids 1001 and 1002 must match the cases handled in SortSelectListener.
		sortView = (SortSelectView) inflater.inflate(
				FileTransferLayoutIds.ft_sort_select_layout, container, false);
		sortView.addItem(new SortOption(getActivity().getString(
				ResourceIds.ft_positive), AppResources.ft_positive_selected, AppResources.ft_positive_not_selected,
				1001));
		sortView.addItem(new SortOption(getActivity().getString(
				ResourceIds.ft_inverted), AppResources.ft_inverte_seleted, AppResources.ft_inverte_not_seleted,
				1002));
		sortView.setOnItemClickListener(sortListener);
		// Added as the last child so the panel draws above the grid.
		rootView.addView(sortView);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// In list mode, starts the async load, or binds the album adapter at once if folders
		// already exist.
		if (gridView.getNumColumns() == 1) {
			loadFolders();
		}
		// Created only once and kept across view recreation, so earlier selections survive.
		if (selectedItems == null) {
			selectedItems = new ArrayList<>();
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// sortView is still null before the first onCreateView.
		if (!isVisibleToUser && sortView != null) {
			sortView.hide();
		}
	}

	public void initAlbumAdapter() {
		// A new adapter on each call; binding it shows album rows but does not set the column
		// count.
		albumAdapter = new AlbumListAdapter(this, getActivity());
		gridView.setAdapter(albumAdapter);
	}

	/**
	 * Puts the grid into album mode and binds the select-all and sort buttons for it; the adapter
	 * is bound separately by initAlbumAdapter.
	 */
	private void initAlbumView() {
		gridView = (GridView) rootView
				.findViewById(FileTransferViewIds.image_gridview);
		gridView.setNumColumns(1);
		selectAllSelectedIcon = (ImageView) rootView
				.findViewById(FileTransferViewIds.select_all_selected_img);
		selectAllUnselectedIcon = (ImageView) rootView
				.findViewById(FileTransferViewIds.select_all_unselected_img);
		View sortButton = rootView.findViewById(FileTransferViewIds.sort_view);
		// Only ever sets the flag to true; a previous true value stays even if not every folder is
		// checked now.
		if (folders != null && this.isAllFoldersSelected()) {
			allFoldersSelected = true;
		}
		toggleViews(selectAllSelectedIcon, selectAllUnselectedIcon,
				allFoldersSelected);

		// click to show all images
		gridView.setOnItemClickListener(new AlbumItemClickListener(this));

		// select all folders
		selectAllButton = rootView
				.findViewById(FileTransferViewIds.select_all_button);
		selectAllButton.setOnClickListener(new SelectAllFoldersClickListener(this));

		sortButton.setOnClickListener(new SortViewClickListener(this));
	}

	/**
	 * Switches the grid to image mode for folders[index]. The select-all icon then tracks this
	 * folder, and the button is rebound to select all images. index must be a folders index, not a
	 * display row.
	 */
	private void showFolder(int index) {
		if (folders != null) {
			images = folders.get(index).getImages();

			selectAllSelectedIcon = (ImageView) rootView
					.findViewById(FileTransferViewIds.select_all_selected_img);
			selectAllUnselectedIcon = (ImageView) rootView
					.findViewById(FileTransferViewIds.select_all_unselected_img);
			folderSelected = folders.get(index).isChecked();
			// A checked folder marks every image selected, so the cells and later toggles agree
			// with the folder flag.
			if (folderSelected) {
				for (PhotoItem image : images) {
					image.setSelected(true);
				}
			}
			toggleViews(selectAllSelectedIcon, selectAllUnselectedIcon,
					folderSelected);

			selectAllButton = rootView
					.findViewById(FileTransferViewIds.select_all_button);
			selectAllButton.setOnClickListener(new SelectAllImagesClickListener(this));

			gridView = (GridView) rootView
					.findViewById(FileTransferViewIds.image_gridview);
			gridView.setNumColumns(4);
			imageAdapter = new ImageGridAdapter(this, getActivity());
			gridView.setAdapter(imageAdapter);
			gridView.setOnItemClickListener(new ImageItemClickListener(this));
		}
	}

	/**
	 * Leaves image mode: notifies the image adapter, sets one column again, then rebinds the album
	 * adapter or starts the first load.
	 */
	private void refreshViews() {
		// back to folders view
		imageAdapter.notifyDataSetChanged();
		initAlbumView();
		loadFolders();
	}

	public void selectFolder(int index) {
		// albumAdapter must already be set; it is created only by initAlbumAdapter.
		albumAdapter.notifyDataSetChanged();
		showFolder(index);
	}

	/**
	 * True when every image is selected; an empty list counts as all selected (0 equals 0), and a
	 * null list as not.
	 */
	private boolean isAllImagesSelected() {
		if (images != null) {
			int count = 0;
			for (PhotoItem image : images) {
				count = image.isSelected() ? count + 1 : count;
			}
			if (count == images.size()) {
				return true;
			}
		}
		return  false;
	}

	/**
	 * True when every folder is checked; an empty list gives true, a null list false.
	 */
	final boolean isAllFoldersSelected() {
		if (folders != null) {
			int count = 0;
			for (ImageFolder folder : folders) {
				count = folder.isChecked() ? count + 1 : count;
			}
			if (count == folders.size()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Matches by file path, not identity: folder entries compare their folderPath with the item's
	 * path, and photo entries use hasFilePath. The whole list is scanned even after a hit.
	 */
	boolean isInSelected(TransferItem item) {
		boolean existed = false;
		if (selectedItems != null) {
			if (item != null) {
				for (int i = 0; i < selectedItems.size(); i++) {
					if (selectedItems.get(i).isFolder()) {
						if (((ImageFolder)selectedItems.get(i)).matchesPath(item.getFile().getPath())) {
							existed = true;
						}
					}else {
						if (((PhotoItem)selectedItems.get(i)).hasFilePath(item.getFile().getPath())) {
							existed = true;
						}
					}
				}
			}
		}
		return existed;
	}

	/**
	 * Flips select-all for the album list and rebuilds selectedItems. Every earlier entry leaves
	 * the transfer and the list is cleared. Then each folder is checked or unchecked; when
	 * selecting, each image is added on its own rather than the folder.
	 */
	final void toggleSelectAllFolders() {
		if (folders != null) {
			allFoldersSelected = !allFoldersSelected;
			toggleViews(selectAllSelectedIcon, selectAllUnselectedIcon, allFoldersSelected);
			// select or unselect
			if (selectedItems != null) {
				for (int i = 0; i < selectedItems.size(); i++) {
					removeTransfer(selectedItems.get(i));
				}
				selectedItems.clear();
			}
			for (ImageFolder folder : folders) {
				folder.setChecked(allFoldersSelected);
				for (PhotoItem image : folder.getImages()) {
					// Selecting leaves the image flags alone; showFolder sets them when a checked
					// folder is opened.
					if (!allFoldersSelected) {
						image.setSelected(false);
					} else {
						addTransfer(image);
						selectedItems.add(image);
					}
				}
			}
			albumAdapter.notifyDataSetChanged();
			Logger.debug("mTempList", selectedItems.size());
		}
	}

		/**
		 * Flips the open folder's whole-folder state. Each image first leaves selectedItems if it
		 * is present; when selecting, it is then added back on its own unless the folder itself is
		 * a recorded entry.
		 */
		final void toggleSelectAllImages() {
			if (folders != null && images != null) {
				folderSelected = !folderSelected;
				// change allFoldersbuttonstate
				if (allFoldersSelected == true) {
					allFoldersSelected = false;
				}
				toggleViews(selectAllSelectedIcon, selectAllUnselectedIcon,
						folderSelected);
				for (PhotoItem image : images) {
					image.setSelected(folderSelected);
					if (isInSelected(image)) {
						selectedItems.remove(image);
						removeTransfer(image);
					}
					// The folder lookup uses folderIndex, so it must name the folder whose images
					// are showing.
					if (folderSelected && !isInSelected(folders.get(folderIndex))) {
						selectedItems.add(image);
						addTransfer(image);
					} else if (!folderSelected && isInSelected(folders.get(folderIndex))) {
						// remove image
						selectedItems.remove(image);
						removeTransfer(image);
					}
				}
				// The folder's checked flag follows folderSelected; setImages stores back the same
				// list.
				folders.get(folderIndex).setChecked(folderSelected);
				folders.get(folderIndex).setImages(images);
				Logger.debug("mTempList", selectedItems.size());
				imageAdapter.notifyDataSetChanged();
			}
		}

		/**
		 * Toggles one image in the open folder and keeps the folder flag, the select-all flags,
		 * selectedItems and the transfer in step.
		 */
		void toggleImage(int position) {
			if (folders != null && images != null) {
				// check folder state
				if (folderSelected) {
					// A checked folder is unchecked first, because after this toggle not every
					// image may be selected.
					resetImagesSelect();

					// set checked false;
					folders.get(folderIndex).setChecked(false);
				}

				// change allFoldersbuttonstate
				if (allFoldersSelected == true) {
					allFoldersSelected = false;
				}

				// whether it is image already added in transferItem
				// list,,including only select folder
				if (!folderSelected) {
					// If the folder was recorded as a single entry, it is swapped for its images
					// one by one, so the tapped image can then be handled on its own.
					if (this.isInSelected(folders.get(folderIndex))) {
						selectedItems.remove(folders.get(folderIndex));
						removeTransfer(folders.get(folderIndex));
						for (PhotoItem photo : images) {
							selectedItems.add(photo);
							addTransfer(photo);
						}
					}
				}
				// change state of image
				images.get(position).setSelected(
						!images.get(position).selected);
				folders.get(folderIndex).setImages(images);

				// change folder state
				if (this.isAllImagesSelected()) {
					// set select all selected true
					folderSelected = true;
					// Selecting the last unselected image re-checks the folder; e.g. 4 of 5
					// selected plus this tap gives 5 of 5.
					folders.get(folderIndex).setChecked(true);
				}

				// add or remove image
				if (images.get(position).isSelected()) {
					selectedItems.add(images.get(position));
					addTransfer(images.get(position));
				} else {
					selectedItems.remove(images.get(position));
					removeTransfer(images.get(position));
				}

				// change the state of selectAll button
				toggleViews(selectAllSelectedIcon, selectAllUnselectedIcon,
						folderSelected);
				imageAdapter.notifyDataSetChanged();
				Logger.debug("mTempList", selectedItems.size());
			}
		}

	/**
	 * Clears the select-all state of the folder list.
	 */
	final void resetAllFoldersSelect() {
		toggleViews(selectAllSelectedIcon, selectAllUnselectedIcon, false);
		allFoldersSelected = false;
	}

	/**
	 * Clears the open folder's select-all flag and icon; the caller handles the folder's checked
	 * flag.
	 */
	private void resetImagesSelect() {
		toggleViews(selectAllSelectedIcon, selectAllUnselectedIcon, false);
		folderSelected = false;
	}

	/**
	 * Loads folders once, on a pool thread, through PhotoFolderLoader; later calls only rebind the
	 * album adapter to the folders already loaded.
	 */
	private void loadFolders() {
		if (folders == null) {
			PhotoFolderLoader loader = new PhotoFolderLoader(this);
			loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			initAlbumAdapter();
		}
	}

	void setReversed(boolean reversed) {
		this.reversed = reversed;
		// Only a refresh is needed: rows remap through toDisplayIndex. albumAdapter must already
		// exist.
		albumAdapter.notifyDataSetChanged();
	}

	/**
	 * Maps a display row to a folders index. Reversed with 5 folders, row 0 gives 4 and row 4
	 * gives 0; Math.max turns row 5, which would be -1, into 0.
	 */
	int toDisplayIndex(int index) {
		if (reversed) {
			return Math.max(folders.size() - index - 1, 0);
		} else {
			return index;
		}
	}

	/**
	 * Treats item as removed from the transfer elsewhere. It drops the item from selectedItems,
	 * clears select-all, and unchecks each folder holding a matching photo while deselecting that
	 * photo. Only the current mode's icon and adapter are refreshed.
	 */
	@Override
	public void onTransferChanged(TransferItem item) {
		if (selectedItems != null && folders != null) {
			selectedItems.remove(item);
			allFoldersSelected = false;
			// change state of selectall button
			if (item instanceof ImageFolder || item instanceof PhotoItem) {
				for (int i = 0; i < folders.size(); i++) {
					for (int j = 0; j < folders.get(i).getImages().size(); j++) {
						// A removed photo matches its own file, a removed folder each photo in it.
						File photo = folders.get(i).getImages().get(j).getFile();
						// Compared by File equality, so another object with the same path still
						// matches.
						if (item.getFile().equals(photo) || item.getFile().equals(photo.getParentFile())) {
							folders.get(i).setChecked(false);
							folders.get(i).getImages().get(j)
									.setSelected(false);

							// folderSelected describes only the open folder, so it is cleared only
							// for a match there.
							if (i == folderIndex) {
								folderSelected = false;
							}
						}
					}
				}

				if (gridView.getNumColumns() == 1) {
					toggleViews(selectAllSelectedIcon, selectAllUnselectedIcon,
							allFoldersSelected);
					albumAdapter.notifyDataSetChanged();
				} else {
					toggleViews(selectAllSelectedIcon, selectAllUnselectedIcon,
							folderSelected);
					imageAdapter.notifyDataSetChanged();
				}
			}
		}
	}

	/**
	 * Shows exactly one of the two views; both must be non-null.
	 */
	final void toggleViews(View selected, View unselected, boolean showSelected) {
		if (showSelected) {
			unselected.setVisibility(View.GONE);
			selected.setVisibility(View.VISIBLE);
		} else {
			selected.setVisibility(View.GONE);
			unselected.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns true, meaning handled, for Back in image mode and also whenever gridView is
		// null; every other case is passed to the superclass.
		if (gridView != null) {
			if (keyCode == KeyEvent.KEYCODE_BACK
					&& gridView.getNumColumns() == 4) {
				// back from the image grid to the folder list
				refreshViews();
			} else {
				return super.onKeyDown(keyCode, event);
			}
		}
		return true;
	}
}
