// Stands in for the maker's utility library org.dragonboy (not served), written from its callers.
package org.dragonboy.utils;

import android.util.Patterns;

/** Checks the form of an e-mail address. */
public final class EmailUtils {

    private EmailUtils() {
    }

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }
}
