/*
 * Plain bean for a list entry with a title, a name and three integer attributes, all read and
 * written through accessors without checks. Strings start null and integers start at zero.
 */
package mobi.zennora.abc.ui.model;

public class ListEntry
{
    private String title;
    private String name;
    private int count;
    private int size;
    /**
     * Stored only; this class applies no ordering by priority.
     */
    private int priority;

    public String getName()
    {
        return name;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public int getCount()
    {
        return count;
    }

    public void setCount(int count)
    {
        this.count = count;
    }

    public int getSize()
    {
        return size;
    }

    public void setSize(int size)
    {
        this.size = size;
    }

    public int getPriority()
    {
        return priority;
    }

    public void setPriority(int priority)
    {
        this.priority = priority;
    }
}
