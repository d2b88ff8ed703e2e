/*
 * Mutable wrapper around a double ratio that starts at -1 rather than 0 and changes only through
 * setRatio.
 */
package mobi.zennora.abc.ui.model;

public class RatioHolder
{
    private double ratio;

    public RatioHolder()
    {
        ratio = -1;
    }

    public double getRatio()
    {
        return ratio;
    }

    public void setRatio(double ratio)
    {
        this.ratio = ratio;
    }
}
