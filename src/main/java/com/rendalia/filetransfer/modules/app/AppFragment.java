/*
 * Shows AppItems from AppLoader in a grid where the user picks apps to transfer, with a popup that
 * switches between normal and reversed order. onCreateView builds the views and both sort options
 * and registers AppLoadListener. If the loader already reports state 2, it takes the list at once;
 * otherwise it sets appsLoaded false so the listener fills the list later. updateGrid posts
 * AppGridUpdater to the UI thread to build the adapter, and selectAll, deselectAll, setInverted
 * and deep setSelected call that adapter, so they need it built first. selectedApps tracks the
 * items this fragment passed to the base addTransfer.
 */
package com.rendalia.filetransfer.modules.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rendalia.filetransfer.AppResources;
import com.rendalia.filetransfer.FileTransferLayoutIds;
import com.rendalia.filetransfer.FileTransferViewIds;
import com.rendalia.filetransfer.ResourceIds;
import com.rendalia.filetransfer.base.TransferFragment;
import com.rendalia.filetransfer.model.TransferItem;

import java.util.ArrayList;
import java.util.List;

public class AppFragment extends TransferFragment {
    /**
     * The list behind the grid. onCreateView or AppLoadListener replace it as a whole, and the
     * adapter reads it on every call.
     */
    List<AppItem> apps = new ArrayList<AppItem>();

    GridView gridView;
    SortSelectView sortSelectView;
    AppGridAdapter adapter;
    private ImageView selectIcon;
    private LinearLayout selectAllView;
    private View sortView;

    /**
     * Current selection. Membership is tested with AppItem.equals, so an item matches another with
     * the same package path.
     */
    private List<AppItem> selectedApps = new ArrayList<AppItem>();
    private boolean sortInverted = false;
    private boolean loaded = false;
    /**
     * Starts true and is set false only when loading had not finished at view creation.
     * AppLoadListener applies a list only while it is false.
     */
    boolean appsLoaded = true;
    private SortOptionListener sortListener = new AppSortListener(this);
    private View.OnClickListener clickListener = new AppClickListener(this);
    private AppListListener loadListener = new AppLoadListener(this);
    AdapterView.OnItemClickListener itemClickListener = new AppItemClickListener(this);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup v = (ViewGroup) inflater.inflate(FileTransferLayoutIds.ft_app_fragment_layout, container, false);
        sortView = v.findViewById(FileTransferViewIds.sort_view);
        sortView.setOnClickListener(clickListener);
        selectIcon = (ImageView) v.findViewById(FileTransferViewIds.select_icon);
        selectAllView = (LinearLayout) v.findViewById(FileTransferViewIds.select_all_view);
        selectAllView.setOnClickListener(clickListener);
        gridView = (GridView) v.findViewById(FileTransferViewIds.app_grid_view);

        sortSelectView = (SortSelectView) inflater.inflate(FileTransferLayoutIds.ft_sort_select_layout, container, false);
        // AppSortListener matches ids 1001 (normal order) and 1002 (inverted). The first option
        // added starts highlighted in the popup.
        SortOption sortOption = new SortOption(getActivity().getString(ResourceIds.ft_positive), AppResources.ft_positive_selected, AppResources.ft_positive_not_selected, 1001);
        sortSelectView.addItem(sortOption);
        sortOption = new SortOption(getActivity().getString(ResourceIds.ft_inverted), AppResources.ft_inverte_seleted, AppResources.ft_inverte_not_seleted, 1002);
        sortSelectView.addItem(sortOption);
        sortSelectView.setOnItemClickListener(sortListener);
        // Added to the root so the popup overlays the grid. It starts invisible until the sort
        // view is clicked.
        v.addView(sortSelectView);
        initSort();

        AppLoader appLoader = AppLoader.getInstance(getContext());
        appLoader.setListener(loadListener);
        // The loader's state 2 is the case the log line calls finished; the existing list is used
        // directly.
        if (appLoader.getLoadState() == 2) {
            Log.i("OnAppLoadFinishListener", "AppLoad.STATUS_LOAD_APP_FINISH");
            apps = appLoader.getApps();
            updateGrid();
        } else {
            appsLoaded = false;
        }

        return v;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can run before onCreateView, hence the null check. The popup is
        // hidden when the page stops being visible.
        if(!isVisibleToUser && sortSelectView != null)
            sortSelectView.hide();
    }

    private void initSort() {

    }

    /**
     * Does nothing while detached (no activity). Otherwise the adapter is built on the UI thread
     * whichever thread calls this.
     */
    final void updateGrid() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new AppGridUpdater(this));
        }
    }


    // Maps a grid position to a list index, reversed when the order is inverted
    int getSortedIndex(int position) {
        // With 5 apps, position 0 maps to 4 and position 4 to 0. Math.max clamps a position past
        // the end to 0.
        return sortInverted ? Math.max(apps.size() - position - 1, 0) : position;
    }


    /**
     * Linear scan with equals, so cost grows with the selection size.
     */
    boolean isSelected(AppItem appItem) {
        for (AppItem item : selectedApps) {
            if (item.equals(appItem))
                return true;
        }
        return false;
    }


    /**
     * Compares sizes only, so with no apps and nothing selected this is true and a select-all
     * click goes to deselectAll.
     */
    final boolean isAllSelected() {
        return selectedApps.size() == apps.size();
    }


    /**
     * Each current selection is first released through setSelected(false), which calls
     * removeTransfer. Every app is then added back through addTransfer, so the base sees each app
     * once.
     */
    final void selectAll() {
        while (selectedApps.size() > 0) {
            setSelected(selectedApps.get(0), false);
        }
        selectedApps.clear();
        for (int i = 0; i < apps.size(); i++) {
            addTransfer(apps.get(i));
        }
        adapter.notifyDataSetChanged();
        selectIcon.setImageResource(AppResources.ft_selected);
    }


    /**
     * Releases each selected app through setSelected(false), which also calls removeTransfer, then
     * refreshes the grid and the select-all icon.
     */
    final void deselectAll() {
        while (selectedApps.size() > 0) {
            setSelected(selectedApps.get(0), false);
        }
        selectedApps.clear();
        adapter.notifyDataSetChanged();
        selectIcon.setImageResource(AppResources.ft_not_selected);
    }


    /**
     * The list itself is not reordered; the adapter maps each position through getSortedIndex on
     * the next redraw.
     */
    void setInverted(boolean inverted) {
        sortInverted = inverted;
        adapter.notifyDataSetChanged();
    }


    @Override
    public void addTransfer(TransferItem item) {
        // Other item types are ignored and never reach the base class.
        if (item instanceof AppItem) {
            AppItem appItem = (AppItem) item;
            selectedApps.add(appItem);
            // Switches the icon once this addition makes the selection count equal the app count.
            if (isAllSelected())
                selectIcon.setImageResource(AppResources.ft_selected);
            super.addTransfer(appItem);
        }
    }


    @Override
    public void onTransferChanged(TransferItem item) {
        // Deep mode drops the item from the local selection and refreshes the grid without calling
        // removeTransfer.
        setSelected(item, true);
    }


    /**
     * Only ever removes. deep true refreshes the grid; false calls removeTransfer on the base
     * instead.
     */
    void setSelected(TransferItem item, boolean deep) {
        if (item instanceof AppItem) {
            AppItem appItem = (AppItem) item;
            // Checked before the removal, because afterwards the sizes no longer match.
            if (isAllSelected())
                selectIcon.setImageResource(AppResources.ft_not_selected);

            // Scans from the end and removes at most one matching entry.
            for (int i = selectedApps.size() - 1; i >= 0; i--) {
                if (selectedApps.get(i).equals(appItem)) {
                    selectedApps.remove(i);
                    break;
                }
            }

            if (deep)
                adapter.notifyDataSetChanged();
            else
                removeTransfer(item);
        }
    }
}
