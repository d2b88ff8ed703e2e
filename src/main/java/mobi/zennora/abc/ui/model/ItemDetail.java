/*
 * Mutable record of an item's text fields, timestamp and integer attributes, filled through
 * setters. Nothing is validated or derived; object fields stay null and numbers stay zero until
 * they are set.
 */
package mobi.zennora.abc.ui.model;

public class ItemDetail
{
    private String name;
    private String description;
    /**
     * The unit is not fixed by this class; callers must agree on it.
     */
    private long timestamp;
    private String label;
    private int type;
    /**
     * Stored as an int, so it cannot hold values above 2,147,483,647; callers must narrow larger
     * sizes themselves.
     */
    private int size;
    /**
     * An opaque integer that is passed through unchanged.
     */
    private int flags;
    private String path;

    public void setName(String name)
    {
        this.name = name;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public void setTimestamp(long timestamp)
    {
        this.timestamp = timestamp;
    }

    public void setSize(int size)
    {
        this.size = size;
    }

    public void setFlags(int flags)
    {
        this.flags = flags;
    }

    public void setPath(String path)
    {
        this.path = path;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }

    public String getName()
    {
        return name;
    }

    public String getDescription()
    {
        return description;
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    public int getSize()
    {
        return size;
    }

    public int getFlags()
    {
        return flags;
    }

    public String getPath()
    {
        return path;
    }

    public String getLabel()
    {
        return label;
    }
}
