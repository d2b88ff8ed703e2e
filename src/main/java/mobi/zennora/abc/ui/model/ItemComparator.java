/*
 * Comparator whose compare casts both arguments to ItemComparator and delegates to compareItems.
 * compareItems returns 0 here, so every pair compares equal unless a subclass overrides it.
 * Arguments of any other type throw ClassCastException.
 */
package mobi.zennora.abc.ui.model;

import java.util.Comparator;

public class ItemComparator implements Comparator
{
    private String label;

    @Override
    public int compare(Object object1, Object object2)
    {
        return compareItems((ItemComparator)object1, (ItemComparator)object2);
    }

    public String getLabel()
    {
        return label;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }

    public int compareItems(ItemComparator item1, ItemComparator item2)
    {
        return 0;
    }
}
