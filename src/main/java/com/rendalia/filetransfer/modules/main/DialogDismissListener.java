/*
 * Callbacks a dialog fires on user cancel and on any dismissal.
 */
package com.rendalia.filetransfer.modules.main;

public interface DialogDismissListener {
    void onCancel();
    void onDismiss();
}
