package mobi.zennora.wifilibrary;

/**
 * 佔位類
 */
public class WifiPlaceholder {
}
