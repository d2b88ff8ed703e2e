package mobi.rendalia.google.signin;

import android.content.DialogInterface;
import android.util.Log;

/**
 * Cancel listener for the Google Play services error dialog; resets the
 * (local) sign-in state.
 */
class ResolutionCancelListener implements DialogInterface.OnCancelListener { 
	 final GooglePlusHelper owner;

    ResolutionCancelListener(GooglePlusHelper owneri) {
    	this.owner = owneri;
    } 

    @Override
    public void onCancel(DialogInterface dialog) {
        Log.e("GoogleHelper", "Google Play services resolution cancelled");
       owner.signInProgress = 0;
    } 
   
}
