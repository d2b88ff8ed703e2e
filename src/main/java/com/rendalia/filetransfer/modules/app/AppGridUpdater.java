package com.rendalia.filetransfer.modules.app;

/**
 * Creates a fresh adapter over the fragment's current apps list and attaches it, with the item
 * click listener, to the grid. updateGrid posts it to the UI thread.
 */
class AppGridUpdater implements Runnable {
    final AppFragment fragment;

    AppGridUpdater(AppFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.adapter = new AppGridAdapter(fragment, fragment.getActivity());
        fragment.gridView.setAdapter(fragment.adapter);
        fragment.gridView.setOnItemClickListener(fragment.itemClickListener);
    }
}
