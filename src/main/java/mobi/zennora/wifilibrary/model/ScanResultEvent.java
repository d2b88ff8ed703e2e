package mobi.zennora.wifilibrary.model;

/**
 * Bus event: a new scan was merged into the access point list.
 */
public class ScanResultEvent {
}
