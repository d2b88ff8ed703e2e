package mobi.rendalia.google.signin;

import android.content.DialogInterface;

/**
 * Click listener for the dialog which tells the user the client was misconfigured.
 */
class DismissClickListener implements DialogInterface.OnClickListener { 
	final GooglePlusHelper owner;

    DismissClickListener(GooglePlusHelper owneri) {
    	this.owner = owneri;
    } 

    @Override
    public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
    }
}
