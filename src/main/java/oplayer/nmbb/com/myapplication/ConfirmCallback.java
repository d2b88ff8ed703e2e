/*
 * Two-outcome callback: one method for acceptance, one for decline.
 */
package oplayer.nmbb.com.myapplication;

interface ConfirmCallback {
  void onAccept();

  void onDecline();
}
