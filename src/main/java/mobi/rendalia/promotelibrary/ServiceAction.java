/*
 * Enumerates three kinds of background work: a version check, package downloads and a
 * notification.
 */
package mobi.rendalia.promotelibrary;

public enum ServiceAction {
    CHECK_VERSION,
    DOWNLOAD_PACKAGES,
    NOTIFY;
}
