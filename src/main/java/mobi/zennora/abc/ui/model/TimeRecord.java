/*
 * Mutable record of a start and end time plus a count and a retry counter. The times are boxed
 * Longs, so they stay null until set, and unboxing an unset one throws NullPointerException. The
 * counters start at zero.
 */
package mobi.zennora.abc.ui.model;

public class TimeRecord
{
    private Long startTime;
    private Long endTime;
    private int count;
    private int retries;

    public Long getEndTime()
    {
        return endTime;
    }

    public void setEndTime(Long endTime)
    {
        this.endTime = endTime;
    }

    public int getCount()
    {
        return count;
    }

    public void setCount(int count)
    {
        this.count = count;
    }

    public Long getStartTime()
    {
        return startTime;
    }

    public void setStartTime(Long startTime)
    {
        this.startTime = startTime;
    }

    public int getRetries()
    {
        return retries;
    }

    public void setRetries(int retries)
    {
        this.retries = retries;
    }
}
