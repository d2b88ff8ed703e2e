/*
 * Finishes the owning AdDialogListener's activity when the ad reports a cancel.
 */
package mobi.zennora.adlibrary.nativead.view;

class ActivityFinishCancelListener implements AdCancelListener {
	final AdDialogListener owner;

	ActivityFinishCancelListener(AdDialogListener owner) {
		this.owner = owner;
	}
	@Override
	public void onCancel() {
		owner.activity.finish();
	}

}
