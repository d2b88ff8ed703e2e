/*
 * Model holding one text value, exposed read-only through its getter.
 */
package mobi.rendalia.defender.lib.model;

public class ItemData {
    private String text;

    public String getText() {
        return text;
    }
}
