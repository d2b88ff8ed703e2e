package com.rendalia.filetransfer.modules.app;

/**
 * Turns the popup's option ids into the fragment's order: 1002 inverts, 1001 restores normal
 * order, and any other id is ignored.
 */
class AppSortListener implements SortOptionListener {
    final AppFragment fragment;

    AppSortListener(AppFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSortSelected(int optionId) {
        switch(optionId) {
            case 1002:
                fragment.setInverted(true);
                break;
            case 1001:
                fragment.setInverted(false);
                break;
        }
    }
}
