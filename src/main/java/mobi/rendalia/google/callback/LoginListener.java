/*
 * Told which LoginProvider has finished loading its profile.
 */
package mobi.rendalia.google.callback;

import mobi.rendalia.account.LoginProvider;

public interface LoginListener {
	public void onProfileLoaded(LoginProvider provider);
}
