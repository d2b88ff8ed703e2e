/*
 * Click handler that selects a whole album in the image picker. It swaps the album's header and
 * footer views and marks the folder checked. It flips the select-all icons once every folder is
 * checked. It then puts each photo of the folder into the fragment's selectedItems and transfer
 * list.
 */
package com.rendalia.filetransfer.modules.image;

import android.view.View;

import com.rendalia.filetransfer.model.TransferItem;

class FolderSelectListener implements android.view.View.OnClickListener
{
  final AlbumListAdapter panel;
  final View headerView;
  final View footerView;
  final int position;
  
  FolderSelectListener(AlbumListAdapter panel, View headerView, View footerView, int position)
  {
    this.panel = panel;
    this.headerView = headerView;
    this.footerView = footerView;
    this.position = position;
  }
  
  public void onClick(View view)
  {
    panel.fragment.toggleViews(headerView, footerView, true);
    panel.fragment.folders.get(position).setChecked(true);
    // The select-all flag and icons change only when this click leaves every folder checked, which
    // is why the folder is marked checked just before this test.
    if (panel.fragment.isAllFoldersSelected()) {
      panel.fragment.allFoldersSelected = true;
      panel.fragment.toggleViews(panel.fragment.selectAllSelectedIcon, panel.fragment.selectAllUnselectedIcon, true);
    }
    for (int i = 0; i < panel.fragment.folders.get(position).getImages().size(); i++)
    {
      // a photo that is already selected is dropped first so it is not added twice
      if (panel.fragment.isInSelected((TransferItem)panel.fragment.folders.get(position).getImages().get(i))) {
        panel.fragment.selectedItems.remove(panel.fragment.folders.get(position).getImages().get(i));
        panel.fragment.removeTransfer((TransferItem)panel.fragment.folders.get(position).getImages().get(i));
      }
      panel.fragment.selectedItems.add(panel.fragment.folders.get(position).getImages().get(i));
      panel.fragment.addTransfer((TransferItem)panel.fragment.folders.get(position).getImages().get(i));
      panel.fragment.folders.get(position).getImages().get(i).setSelected(true);
    }
  }
}
