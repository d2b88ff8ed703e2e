/*
 * Public-field pair of a name and an integer count; count starts at zero.
 */
package mobi.zennora.abc.ui.model;

public class NameCount
{
    public String name;
    public int count;
}
