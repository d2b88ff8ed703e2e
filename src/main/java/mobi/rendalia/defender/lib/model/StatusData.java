/*
 * Model pairing an integer count with a ListData, both read-only through getters.
 */
package mobi.rendalia.defender.lib.model;

public class StatusData {

    private int count;
    private ListData list;

    public int getCount() {
        return count;
    }

    public ListData getList() {
        return list;
    }
}
