/*
 * Has the same three events as StatusCallback but is registered through its own addCallback
 * overload.
 */
package mobi.rendalia.google.callback;

import mobi.rendalia.account.LoginProvider;

public interface  StatusListener {
	public void onSignedIn(LoginProvider provider);
	void onSignedOut(LoginProvider provider);
	void onSignInError(LoginProvider provider,String errorMsg);

}
