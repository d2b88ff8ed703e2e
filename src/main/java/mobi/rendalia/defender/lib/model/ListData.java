/*
 * Model wrapping a list of ItemData, returned as stored and possibly null.
 */
package mobi.rendalia.defender.lib.model;

import java.util.List;

public class ListData {
    private List<ItemData> items;

    public List<ItemData> getItems() {
        return items;
    }
}
