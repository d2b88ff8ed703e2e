/*
 * Declares an empty public class in the analytics package, with no members.
 */
package mobi.zennora.toolboxlibrary.analytics2;

public class AnalyticsBase {
}
