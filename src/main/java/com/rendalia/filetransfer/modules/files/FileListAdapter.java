/*
 * RecyclerView adapter over the file list shown by FileBrowserFragment, starting with the storage
 * root as its only row. loadDirectory swaps in the sorted children of a folder, and setRootFile
 * restores the single-root list. Neither one notifies the view, so callers call
 * notifyDataSetChanged afterwards. Each bound row gets its icon, name and description from
 * FileUtils, plus a selected or unselected mark from the fragment.
 */
package com.rendalia.filetransfer.modules.files;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rendalia.filetransfer.AppResources;
import com.rendalia.filetransfer.FileTransferLayoutIds;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileListAdapter extends RecyclerView.Adapter {
    /**
     * Package-visible so ItemClickListener can map an adapter position to its File.
     */
    List<File> files = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    final FileBrowserFragment browser;

    public FileListAdapter(FileBrowserFragment browser, Context context, File root) {
        this.browser = browser;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        files.clear();
        files.add(root);
    }

    public void setRootFile(File root) {
        files.clear();
        files.add(root);
    }

    public void loadDirectory(File dir) {
        if (dir.isDirectory()) {
            // Replaces the list object rather than refilling it; a non-folder argument leaves the
            // current list unchanged.
            files = FileUtils.listSorted(dir);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(FileTransferLayoutIds.ft_file_list_item, parent, false);
        return new FileViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FileViewHolder viewHolder = (FileViewHolder) holder;
        FileUtils.setIcon(files.get(position), viewHolder.image);
        viewHolder.nameView.setText(FileUtils.getDisplayName(context, files.get(position)));
        viewHolder.descView.setText(FileUtils.getDescription(context, files.get(position)));

        // Selection is looked up by absolute path string through the browser fragment.
        if (browser.isSelectedPath(files.get(position).getAbsolutePath())) {
            viewHolder.selectView.setImageResource(AppResources.ft_selected);
        } else {
            viewHolder.selectView.setImageResource(AppResources.ft_no_selected);
        }
    }

    @Override
    public int getItemCount() {
        return files.size();
    }
}
