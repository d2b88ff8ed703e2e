/*
 * Shows the device's videos grouped by folder, as a folder list and a per-folder grid, and mirrors
 * selections into transfer items. onCreateView builds the views, then starts a background loader
 * that fills folders and hands back to the UI thread. State shared with the helper classes in this
 * package (folders, selectedPaths, selectedFolderIndex, showingFolders and allSelected) decides
 * what select-all, the back key and sorting do. Select-all pairs each path it adds with
 * addTransfer and each it removes with removeTransfer, while onTransferChanged drops a path
 * without calling removeTransfer.
 */
package com.rendalia.filetransfer.modules.video;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.rendalia.filetransfer.AppResources;
import com.rendalia.filetransfer.FileTransferLayoutIds;
import com.rendalia.filetransfer.FileTransferViewIds;
import com.rendalia.filetransfer.ResourceIds;
import com.rendalia.filetransfer.base.TransferFragment;
import com.rendalia.filetransfer.model.TransferItem;
import com.rendalia.filetransfer.modules.app.SortOption;
import com.rendalia.filetransfer.modules.app.SortOptionListener;
import com.rendalia.filetransfer.modules.app.SortSelectView;

import java.util.ArrayList;
import java.util.Collections;

public class VideoFragment extends TransferFragment implements View.OnClickListener {
    GridView gridView;
    ListView folderList;
    private View listToggler;
    private ViewGroup rootView;
    ImageView selectAllIcon;
    SortSelectView sortView;
    VideoListAdapter folderAdapter;
    VideoGridAdapter gridAdapter;
    /**
     * Paths of selected videos; the contains checks before adding keep each path at most once, and
     * every lookup scans the whole list.
     */
    ArrayList<String> selectedPaths;
    /**
     * Filled by VideoLoaderThread off the UI thread and sorted on the UI thread by
     * FolderLoadedRunnable.
     */
    ArrayList<VideoFolder> folders;
    /**
     * Set by the loader thread from getActivity and used there to query media and to post back to
     * the UI thread.
     */
    Activity activity;

    /**
     * Index into folders of the folder whose grid is open; set by FolderClickListener and also by
     * the list-mode select-all loop.
     */
    int selectedFolderIndex;

    /**
     * In list mode this means every folder is selected; in grid mode it means only the current
     * folder is.
     */
    boolean allSelected = false;
    boolean showingFolders = true;

    private SortOptionListener sortListener = new VideoSortListener(this);
    private boolean sortDescending = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) View.inflate(getActivity(), FileTransferLayoutIds.ft_vedio_fragment, null);
        // Both lists must exist before loadVideos starts the loader thread, which appends to
        // folders.
        selectedPaths = new ArrayList<>();
        folders = new ArrayList<>();
        initViews();
        loadVideos();
        return rootView;
    }

    private void initViews() {
        sortView = (SortSelectView) View.inflate(getActivity(), FileTransferLayoutIds.ft_sort_select_layout, null);
        // Option ids 1001 and 1002 are what VideoSortListener maps to ascending and descending
        // sorts.
        sortView.addItem(new SortOption(getActivity().getString(ResourceIds.ft_positive), AppResources.ft_positive_selected, AppResources.ft_positive_not_selected, 1001));
        sortView.addItem(new SortOption(getActivity().getString(ResourceIds.ft_inverted), AppResources.ft_inverte_seleted, AppResources.ft_inverte_not_seleted, 1002));
        sortView.setOnItemClickListener(sortListener);
        rootView.addView(sortView);

        // The folder adapter is created here but attached to the list only by
        // FolderLoadedRunnable, once loading ends.
        folderAdapter = new VideoListAdapter(VideoFragment.this);
        gridView = (GridView) rootView.findViewById(FileTransferViewIds.vedio_fragment);
        folderList = (ListView) rootView.findViewById(FileTransferViewIds.ft_vedio_listview);
        selectAllIcon = (ImageView) rootView.findViewById(FileTransferViewIds.select_ima);
        listToggler = rootView.findViewById(FileTransferViewIds.list_table_ima);
        ((LinearLayout) rootView.findViewById(FileTransferViewIds.select_all)).setOnClickListener(this);
        listToggler.setOnClickListener(new SortButtonListener(this));
        folderList.setOnItemClickListener(new FolderClickListener(this));
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Leaving the page hides an open sort chooser; the null check covers calls made before
        // onCreateView has built it.
        if (!isVisibleToUser) {
            if (sortView != null)
                sortView.hide();
        }
    }

    private void loadVideos() {
        // Loading runs on its own thread, and its results reach the views only through
        // runOnUiThread.
        VideoLoaderThread loader = new VideoLoaderThread(this);
        loader.start();
    }

    @Override
    public void onClick(View v) {
        // In list mode the button toggles every folder; in grid mode it toggles only the folder at
        // selectedFolderIndex.
        if (showingFolders) {
            if (allSelected) {
                allSelected = false;
                for (VideoFolder folder : folders) {
                    folder.selected = false;
                }

                // Every collected path is removed, including ones picked inside a folder's grid,
                // before the list is cleared.
                for (String path : selectedPaths) {
                    removeTransfer(new VideoTransport(path));
                }
                selectedPaths.clear();
                selectAllIcon.setBackgroundResource(AppResources.ft_vedio_unselected);
            } else {
                allSelected = true;
                // Paths already selected are skipped, e.g. folder A with 2 videos and folder B
                // with 3, one of B's already chosen, adds 4 transfers.
                for (int i = 0; i < folders.size(); i++) {
                    VideoFolder folder = folders.get(i);
                    folder.selected = true;
                    selectedFolderIndex = i;
                    for (String path : folder.paths) {
                        if (!selectedPaths.contains(path)) {
                            selectedPaths.add(path);
                            addTransfer(new VideoTransport(path));
                        }
                    }
                }
                selectAllIcon.setBackgroundResource(AppResources.ft_vedio_checked);
            }
            folderAdapter.notifyDataSetChanged();
        } else {
            // Grid mode is entered only through a folder tap, so selectedFolderIndex points into
            // folders.
            ArrayList<String> paths = folders.get(selectedFolderIndex).paths;
            if (allSelected) {
                allSelected = false;
                selectAllIcon.setBackgroundResource(AppResources.ft_vedio_unselected);
                folders.get(selectedFolderIndex).selected = false;
                for (String path : paths) {
                    if (selectedPaths.contains(path)) {
                        selectedPaths.remove(path);
                        removeTransfer(new VideoTransport(path));
                    }
                }

            } else {
                allSelected = true;
                selectAllIcon.setBackgroundResource(AppResources.ft_vedio_checked);
                folders.get(selectedFolderIndex).selected = true;
                for (String path : paths) {
                    if (!selectedPaths.contains(path)) {
                        selectedPaths.add(path);
                        addTransfer(new VideoTransport(path));
                    }
                }

                Log.i("====", selectedPaths.toString());
            }
            // gridAdapter exists here because FolderClickListener creates it before leaving list
            // mode.
            gridAdapter.notifyDataSetChanged();
        }
    }

    // Back from the grid of one folder to the folder list.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
        if (!showingFolders) {
            showingFolders = true;
            gridView.setVisibility(View.GONE);
            folderList.setVisibility(View.VISIBLE);

            // The list icon is recomputed from every folder's flag; an empty folders list counts
            // as all selected.
            boolean all = true;
            for (VideoFolder folder : folders) {
                if (!folder.selected) {
                    all = false;
                    break;
                }
            }

            if (all) {
                allSelected = true;
                selectAllIcon.setBackgroundResource(AppResources.ft_vedio_checked);
            } else {
                allSelected = false;
                selectAllIcon.setBackgroundResource(AppResources.ft_vedio_unselected);
            }

            folderAdapter.notifyDataSetChanged();

            // True consumes the key, so the press only leaves the grid; in list mode false leaves
            // the key unhandled here.
            return true;
        }

        return false;
    }

    /**
     * Sorts folders in place by name (order 2 descending, 1 ascending) and redraws the list.
     */
    void sortFolders(boolean descending) {
        sortDescending = descending;
        if (descending) {
            Collections.sort(folders, new VideoFolderComparator(2));
        } else {
            Collections.sort(folders, new VideoFolderComparator(1));
        }
        folderAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTransferChanged(TransferItem item) {
        // Only video transfers matter here; any other item is ignored.
        if (item instanceof VideoTransport) {
            String path = ((VideoTransport) item).getFile().getAbsolutePath();
            // The path comes from getAbsolutePath, so it equals the stored string when that string
            // was already absolute.
            selectedPaths.remove(path);

            for (int i = 0; i < folders.size(); i++) {
                VideoFolder folder = folders.get(i);
                // Any folder holding this path loses its selected flag, since not all of its
                // videos remain chosen.
                if (folder.paths.contains(path)) {
                    folder.selected = false;
                }
            }

            // In list mode the select-all icon is reset; in grid mode only the grid is redrawn and
            // allSelected is left as it is.
            if (showingFolders) {
                allSelected = false;
                folderAdapter.notifyDataSetChanged();
                selectAllIcon.setBackgroundResource(AppResources.ft_vedio_unselected);
            } else {
                gridAdapter.notifyDataSetChanged();
            }
        }
    }
}
