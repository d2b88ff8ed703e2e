/*
 * Callback with one method for loaded list data and one for a load error.
 */
package mobi.rendalia.defender.lib.callback;

import mobi.rendalia.defender.lib.model.ListData;

public interface ListCallback {
    void onListLoaded(ListData data);
    void onListError();
}
