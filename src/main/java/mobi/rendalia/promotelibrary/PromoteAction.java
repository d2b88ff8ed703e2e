/*
 * Seven promotion steps; their declaration order fixes the ordinals that ActionOrdinalMap indexes
 * by.
 */
package mobi.rendalia.promotelibrary;

public enum PromoteAction {
    CHECK_VERSION,
    DOWNLOAD_PACKAGE,
    NOTIFY_INSTALL,
    APP_INNER_DIALOG,
    APP_OUTER_DIALOG,
    NOTIFICATION,
    INSTALL_APP
}
