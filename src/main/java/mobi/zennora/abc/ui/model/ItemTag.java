/*
 * Public-field tag holding a start and end index, a ToolItemType and an enabled flag. The
 * no-argument constructor leaves type null.
 */
package mobi.zennora.abc.ui.model;

public class ItemTag
{
    public int startIndex;
    public int endIndex;
    public ToolItemType type;
    /**
     * Boxed Boolean, so it can be null as well as true or false.
     */
    public Boolean enabled;

    public ItemTag()
    {

    }

    public ItemTag(ToolItemType type)
    {
        this.type = type;
    }
}
