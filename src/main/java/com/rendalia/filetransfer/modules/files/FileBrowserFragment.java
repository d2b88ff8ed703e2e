/*
 * Fragment that browses external storage in a RecyclerView and keeps the user's selection of files
 * for transfer. Opening a folder pushes a breadcrumb view onto pathContainer and saves the list's
 * scroll position. Back, a breadcrumb tap or the root label pop those stacks and restore the list
 * and its scroll. pathViews and scrollPositions grow and shrink together and are read directly by
 * the click listener classes in this package. Selecting a folder drops any selected items inside
 * it, and transfers changed elsewhere leave the selection through onTransferChanged.
 */
package com.rendalia.filetransfer.modules.files;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rendalia.filetransfer.FileTransferLayoutIds;
import com.rendalia.filetransfer.FileTransferViewIds;
import com.rendalia.filetransfer.base.TransferFragment;
import com.rendalia.filetransfer.model.TransferItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileBrowserFragment extends TransferFragment {
    LinearLayout pathContainer;
    HorizontalScrollView pathScrollView;
    RecyclerView fileList;
    FileListAdapter fileAdapter;
    private TextView rootPathView;
    private ImageView firstPathIcon;
    private View pathView;

    /**
     * Breadcrumb views in the order their folders were opened; each view's tag holds its File.
     */
    List<View> pathViews = new ArrayList<>();
    /**
     * Entry k is where the list stood just before breadcrumb k was pushed, so it belongs to the
     * listing of the folder before it.
     */
    List<ScrollPosition> scrollPositions = new ArrayList<>();

    /**
     * Bound to the looper of the thread that creates the fragment; used to defer breadcrumb
     * scrolling until after layout.
     */
    Handler handler = new Handler();

    private List<FileItem> selectedFiles = new ArrayList<>();
    private boolean rootEnabled = true;
    /**
     * Computed once when the class loads.
     */
    private static final String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(FileTransferLayoutIds.ft_file_fragment_layout, container, false);
        pathView = root.findViewById(FileTransferViewIds.file_path_view);
        // The breadcrumb bar stays hidden until the first folder is opened.
        pathView.setVisibility(View.GONE);
        rootPathView = (TextView) root.findViewById(FileTransferViewIds.root_path);
        rootPathView.setOnClickListener(new RootPathClickListener(this));

        pathContainer = (LinearLayout) root.findViewById(FileTransferViewIds.path_scroll_view);
        pathScrollView = (HorizontalScrollView) root.findViewById(FileTransferViewIds.horizontalscrollview);
        firstPathIcon = (ImageView) root.findViewById(FileTransferViewIds.firstView);

        fileList = (RecyclerView) root.findViewById(FileTransferViewIds.file_list);
        fileList.setLayoutManager(new LinearLayoutManager(getContext()));
        fileList.setItemAnimator(new DefaultItemAnimator());
        fileList.setHasFixedSize(true);
        // The initial list holds only the storage root itself, so the first tap opens it.
        fileAdapter = new FileListAdapter(this, getContext(), new File(rootPath));
        fileList.setAdapter(fileAdapter);

        return root;
    }

    /**
     * Scans from the end and returns true on the first element whose equals accepts the path
     * string.
     */
    boolean isSelectedPath(String path) {
        for (int i = selectedFiles.size() - 1; i >= 0; --i) {
            if (selectedFiles.get(i).equals(path)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Relies on FileItem.equals, since ItemClickListener builds a new FileItem on every click.
     */
    boolean isSelectedFile(FileItem file) {
        for (int i = selectedFiles.size() - 1; i >= 0; --i) {
            if (selectedFiles.get(i).equals(file)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void onTransferChanged(TransferItem item) {
        // With updateAdapter true only the adapter is refreshed; removeTransfer is not called on
        // this path.
        removeSelected(item, true);
    }

    /**
     * Removes only the first match found from the end. When updateAdapter is false the change goes
     * to removeTransfer instead of a redraw, which is the path used by clicks and by folder
     * selection.
     */
    void removeSelected(TransferItem t, boolean updateAdapter) {
        if (t instanceof FileItem) {
            for (int i = selectedFiles.size() - 1; i >= 0; --i) {
                if (selectedFiles.get(i).equals(t)) {
                    selectedFiles.remove(i);
                    break;
                }
            }

            if (updateAdapter) {
                fileAdapter.notifyDataSetChanged();
            } else {
                removeTransfer(t);
            }
        }
    }

    @Override
    public void addTransfer(TransferItem item) {
        if (item instanceof FileItem) {
            FileItem file = (FileItem) item;
            if (item.isFolder()) {
                // drop already selected children of the folder
                for (int i = selectedFiles.size() - 1; i >= 0; --i) {
                    // Walking backwards keeps the entries still to be checked at their indexes
                    // while removeSelected deletes one.
                    if (selectedFiles.get(i).isChildOf(file)) {
                        removeSelected(selectedFiles.get(i), false);
                    }
                }
            }
            // There is no duplicate check here; ItemClickListener calls this only for items that
            // are not selected.
            selectedFiles.add(file);
            super.addTransfer(item);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed while a folder is open; at the root popPath returns false and super
            // is not called.
            return popPath();
        }

        return super.onKeyDown(keyCode, event);
    }

    public void pushPath(File file) {
        pathView.setVisibility(View.VISIBLE);
        int count = pathViews.size();
        // At depth zero the home icon is added once and given a white background; deeper, the
        // previous breadcrumb gets it instead.
        if (count == 0) {
            if (pathContainer.getChildCount() == 0) {
                pathContainer.addView(firstPathIcon);
            }
            firstPathIcon.setBackgroundColor(getResources().getColor(android.R.color.white));
        } else {
            View lastPath = pathViews.get(count - 1);
            lastPath.setBackgroundColor(getResources().getColor(android.R.color.white));
        }

        View item = LayoutInflater.from(getContext()).inflate(FileTransferLayoutIds.ft_file_path_item, null);
        TextView pathView = (TextView) item.findViewById(FileTransferViewIds.path_name);
        pathView.setText(FileUtils.getDisplayName(getContext(), file));
        item.setTag(file);
        pathViews.add(item);

        // push current top file list scroll position behind
        int position = ((LinearLayoutManager) fileList.getLayoutManager()).findFirstVisibleItemPosition();
        // getChildAt(0) needs at least one laid-out row; its top edge is the offset relative to
        // the list.
        int offset = fileList.getChildAt(0).getTop();
        scrollPositions.add(new ScrollPosition(this, position, offset));

        // index equals the new depth, the slot of the scroll entry saved on the next push, and it
        // is stored in this breadcrumb's listener.
        int index = scrollPositions.size();
        item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pathContainer.addView(item);
        pathContainer.invalidate();
        // Example: on the first push count is 0 and index is 1, so tapping this breadcrumb later
        // trims the path back to it and restores scrollPositions entry 1.
        item.setOnClickListener(new PathItemClickListener(this, count, file, index));
    }

    /**
     * Goes up one level. With one breadcrumb left it resets to root; otherwise it drops the last
     * breadcrumb, reloads the folder of the new last one and restores the scroll saved when the
     * dropped one was pushed. Example: with breadcrumbs A, B and C it removes C, reloads B and
     * applies scrollPositions entry 2.
     */
    private boolean popPath() {
        int count = pathViews.size();
        if (count - 1 < 0)
            return false;
        if (count - 1 == 0) {
            resetToRoot();
            return true;
        }

        View lastPath = pathViews.get(count - 1);
        pathContainer.removeView(lastPath);
        pathViews.remove(count - 1);

        View path = pathViews.get(count - 2);
        File file = (File) path.getTag();
        // The breadcrumb now at the end loses its background because it is the current folder.
        path.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        pathContainer.invalidate();

        if (file.isDirectory()) {
            fileAdapter.loadDirectory(file);
            fileAdapter.notifyDataSetChanged();

            ScrollPosition position = scrollPositions.get(count - 1);
            ((LinearLayoutManager) fileList.getLayoutManager()).scrollToPositionWithOffset(position.position, position.offset);
            scrollPositions.remove(count - 1);
        }

        return true;
    }

    /**
     * Clears both stacks and shows the storage root as the single entry again.
     */
    final void resetToRoot() {
        pathView.setVisibility(View.GONE);
        pathContainer.removeAllViews();
        pathViews.clear();
        scrollPositions.clear();
        fileAdapter.setRootFile(new File(rootPath));
        fileAdapter.notifyDataSetChanged();
    }
}
