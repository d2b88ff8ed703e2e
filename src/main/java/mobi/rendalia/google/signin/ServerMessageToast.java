/*
 * A Runnable that shows the message as a long Toast on the owner's activity. Post it to the UI
 * thread, because Toast needs a Looper thread.
 */
package mobi.rendalia.google.signin;

import android.widget.Toast;

/**
 * Toasts the message received from the server.
 */
class ServerMessageToast implements Runnable {
	final GooglePlusHelper owner;
	final String message;
	
    ServerMessageToast(GooglePlusHelper owner, String message) {
    	this.owner = owner;
		this.message = message;
	}

	@Override
	public void run() {
        Toast.makeText(owner.activity, message, Toast.LENGTH_LONG).show();
      }
}
