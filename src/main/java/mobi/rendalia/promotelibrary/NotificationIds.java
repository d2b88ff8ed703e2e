/*
 * Mutable pair of a notification id and a request code. The defaults 255 and 0 are what
 * NotificationIdRegistry returns for an empty package name.
 */
package mobi.rendalia.promotelibrary;

public class NotificationIds {

    public int notificationId = 255;
    public int requestCode = 0;

    @Override
    public String toString() {
	return "NotificationIds{" +
		"notificationId=" + notificationId +
		", requestCode=" + requestCode +
		'}';
    }
}
