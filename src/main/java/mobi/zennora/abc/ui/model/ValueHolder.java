/*
 * Mutable wrapper for a single double value, which starts at 0.0 until setValue is called.
 */
package mobi.zennora.abc.ui.model;

public class ValueHolder
{
    private double value;

    public double getValue()
    {
        return value;
    }

    public void setValue(double value)
    {
        this.value = value;
    }
}
