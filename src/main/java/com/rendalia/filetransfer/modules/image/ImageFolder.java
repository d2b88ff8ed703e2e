/*
 * Transfer item for one image folder, holding its display title, cover path, thumbnail, checked
 * flag, key, path and the PhotoItems inside it. As a TransferItem it reports itself as a folder
 * and builds its File from folderPath on first use. Its size is the sum of the lengths of its
 * direct entries.
 */
package com.rendalia.filetransfer.modules.image;

import android.graphics.Bitmap;

import com.rendalia.filetransfer.AppResources;
import com.rendalia.filetransfer.model.TransferItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageFolder extends TransferItem{

    /**
     * Display name; getFolderName and getTitle both return it.
     */
    public String title2;
	public String coverPath;
	public Bitmap thumbnail;
	public boolean checked;
	public String key;
	public String folderPath;
	/**
	 * Shared by reference: the picker's images field points at this list, so selection flags set
	 * there show up here.
	 */
	public List<PhotoItem> images = new ArrayList<PhotoItem>();
	public File file;
	
	public Bitmap getThumbnail() {
		return thumbnail;
	}

	public boolean isChecked() {
		return checked;
	}

	public List<PhotoItem> getImages() {
		return images;
	}

	public void setKey(String key) {
		this.key = key;
	}
	
	public void setCoverPath(String path) {
		coverPath = path;
	}
	
	public void setChecked(boolean checkd) {
		checked = checkd;
	}

	public void setImages(List<PhotoItem> list) {
		images = list;
	}

	public void setFolderPath(String FolderPath) {
		this.folderPath = FolderPath;
	}
	
	public void setTitle(String title) {
		this.title2 = title;
	}
	
	public String getFolderName() {
		return title2;
	}

	public String getKey() {
		return key;
	}

	public String getCoverPath() {
		return coverPath;
	}
	
	public String getFolderPath() {
		return folderPath;
	}
	
	public boolean matchesPath(String path) {
		// Plain string equality, so the path must match character for character; an unset
		// folderPath makes this throw.
		return this.getFolderPath().equals(path);
	}

	@Override
	public String getThumbnailUrl() {
		return null;
	}

	@Override
	public int getKind() {
		return AppResources.ft_folder_icon;
	}

	@Override
	public boolean isFolder() {
		return true;
	}

	@Override
	public File getFile() {
		// Cached on first call; setting folderPath later does not change the File returned.
		if (file == null) {
			file = new File(getFolderPath());
		}
		return file;
	}

	@Override
	public int getIconRes() {
		return 2;
	}

	@Override
	protected long computeSize() {
		long total = 0;
		// Only direct entries are summed and subfolder contents are not walked; e.g. files of 100
		// and 250 bytes give 350.
		File[] files = getFile().listFiles();
		// the folder may be gone or unreadable
		if (files != null) {
			for (File f : files) {
				total += f.length();
			}
		}
		return total;
	}

	@Override
	public String getTitle() {
		return getFolderName();
	}

	
	
}
