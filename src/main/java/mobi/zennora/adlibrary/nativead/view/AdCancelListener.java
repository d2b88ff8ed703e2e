/*
 * Callback interface through which ad views report a cancel.
 */
package mobi.zennora.adlibrary.nativead.view;

public interface AdCancelListener {

	void onCancel();
}
