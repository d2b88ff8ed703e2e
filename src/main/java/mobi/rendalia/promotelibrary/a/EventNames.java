/*
 * Holds promotion event names as public static strings. Each value is its field name with the
 * first letter made upper-case. The fields are not final, so any code can reassign one, and every
 * read sees the current value rather than a copy fixed at compile time. The names run roughly in
 * step order: init and action check, config download, package and icon download, install
 * notification, in-app and out-of-app dialogs, notification, app install and link jumps.
 */
package mobi.rendalia.promotelibrary.a;

public class EventNames {
    public static String promoteInit = "PromoteInit";
    public static String promoteActionCheck = "PromoteActionCheck";
    /**
     * Many names here pair a step with a suffix such as NetworkLimit, TimeLimit or ConfigValid,
     * for example CheckVersion with NetworkLimit and TimeLimit.
     */
    public static String promoteCheckVersionNetworkLimit = "PromoteCheckVersionNetworkLimit";
    public static String promoteCheckVersionTimeLimit = "PromoteCheckVersionTimeLimit";
    /**
     * The config download names cover the request, a URL error, waiting, an error, success and
     * validity, followed by the current config version.
     */
    public static String promoteDownloadConfig = "PromoteDownloadConfig";
    public static String promoteDownloadConfigUrlError = "PromoteDownloadConfigUrlError";
    public static String promoteDownloadConfigWaitting = "PromoteDownloadConfigWaitting";
    public static String promoteDownloadConfigError = "PromoteDownloadConfigError";
    public static String promoteDownloadConfigSuccess = "PromoteDownloadConfigSuccess";
    public static String promoteDownloadConfigValid = "PromoteDownloadConfigValid";
    public static String promoteCurrentConfigVersion = "PromoteCurrentConfigVersion";
    public static String promoteDownloadPackageNetworkLimit = "PromoteDownloadPackageNetworkLimit";
    public static String promoteDownloadPackageTimeLimit = "PromoteDownloadPackageTimeLimit";
    public static String promoteDownloadPackageConfigValid = "PromoteDownloadPackageConfigValid";
    public static String promoteDownloadPackageNewsPackage = "PromoteDownloadPackageNewsPackage";
    public static String promoteDownloadPackageNeedDownload = "PromoteDownloadPackageNeedDownload";
    public static String promoteDownloadManagerEnable = "PromoteDownloadManagerEnable";
    public static String promoteDownloadTaskHasSubmit = "PromoteDownloadTaskHasSubmit";
    public static String promoteStartDownloadApk = "PromoteStartDownloadApk";
    public static String promoteDownloadResultSuccess = "PromoteDownloadResultSuccess";
    public static String promoteDownloadResultFail = "PromoteDownloadResultFail";
    public static String promoteDownloadResultOther = "PromoteDownloadResultOther";
    public static String promoteStartDownloadIcon = "PromoteStartDownloadIcon";
    public static String promoteStartDownloadIconFail = "PromoteStartDownloadIconFail";
    public static String promoteStartDownloadIconSuccess = "PromoteStartDownloadIconSuccess";
    public static String promoteNotifyInstallTimeLimit = "PromoteNotifyInstallTimeLimit";
    public static String promoteNotifyInstallConfigValid = "PromoteNotifyInstallConfigValid";
    public static String promoteNotifyInstallNotifyAllow = "PromoteNotifyInstallNotifyAllow";
    public static String promoteNotifyInstallNewPackage = "PromoteNotifyInstallNewPackage";
    public static String promoteNotifyInstallNeedNotify = "PromoteNotifyInstallNeedNotify";
    public static String promoteNotifyInstallPackageValid = "PromoteNotifyInstallPackageValid";
    /**
     * Inner and Outer dialog names come in matching pairs for each stage: time limit, foreground
     * limit, show, cancel, OK and dismiss.
     */
    public static String promoteShowAppInnerDialogTimeLimit = "PromoteShowAppInnerDialogTimeLimit";
    public static String promoteShowAppOuterDialogTimeLimit = "PromoteShowAppOuterDialogTimeLimit";
    public static String promoteShowAppInnerDialogForegroundLimit = "PromoteShowAppInnerDialogForegroundLimit";
    public static String promoteShowAppOuterDialogForegroundLimit = "PromoteShowAppOuterDialogForegroundLimit";
    public static String promoteAppInnerDialogShow = "PromoteAppInnerDialogShow";
    public static String promoteAppOuterDialogShow = "PromoteAppOuterDialogShow";
    public static String promoteAppInnerDialogCancel = "PromoteAppInnerDialogCancel";
    public static String promoteAppOuterDialogCancel = "PromoteAppOuterDialogCancel";
    public static String promoteAppInnerDialogOK = "PromoteAppInnerDialogOK";
    public static String promoteAppOuterDialogOK = "PromoteAppOuterDialogOK";
    public static String promoteAppInnerDialogDismiss = "PromoteAppInnerDialogDismiss";
    public static String promoteAppOuterDialogDismiss = "PromoteAppOuterDialogDismiss";
    /**
     * The notification names follow the same shape as the dialog ones: a time limit, a show, then
     * a click or a delete.
     */
    public static String promoteShowNotificationTimeLimit = "PromoteShowNotificationTimeLimit";
    public static String promoteShowNotification = "PromoteShowNotification";
    public static String promoteNotificationClick = "PromoteNotificationClick";
    public static String promoteNotificationDelete = "PromoteNotificationDelete";
    public static String promoteShowInstallAppTimeLimit = "PromoteShowInstallAppTimeLimit";
    public static String promoteShowInstallApp = "PromoteShowInstallApp";
    public static String promoteActionInstallApp = "PromoteActionInstallApp";
    /**
     * Three jump names cover a generic link, a GP link and a market link. promoteInstallAPK, the
     * last field, is a separate name from promoteShowInstallApp and promoteActionInstallApp above.
     */
    public static String promoteJumpLink = "PromoteJumpLink";
    public static String promoteJumpGpLink = "PromoteJumpGpLink";
    public static String promoteJumpMarketLink = "PromoteJumpMarketLink";
    public static String promoteInstallAPK = "PromoteInstallAPK";
}
