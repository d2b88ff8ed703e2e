package mobi.rendalia.google.signin;

import android.content.DialogInterface;
import android.util.Log;

/**
 * Click listener to handle the user clicking "Close" on the Google Play
 * services error dialog; resets the (local) sign-in state.
 */
class ResolutionErrorListener implements DialogInterface.OnClickListener {
	final GooglePlusHelper owner;

	ResolutionErrorListener(GooglePlusHelper owneri) {
    	this.owner = owneri;
    } 
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Log.e("GoogleHelper",
                "Google Play services error could not be resolved: "
                        + owner.errorCode);
       owner.signInProgress = 0;
    }
}
