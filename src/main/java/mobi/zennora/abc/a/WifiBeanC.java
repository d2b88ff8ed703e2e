/*
 * Carries one signalVersion counter that starts at -1 until assigned.
 */
package mobi.zennora.abc.a;

public class WifiBeanC {
    public int signalVersion = -1;
}
