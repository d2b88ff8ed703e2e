// Stands in for Google Play services Plus com.google.android.gms.plus.Account (play-services-plus is not served).
package com.google.android.gms.plus;

import com.google.android.gms.common.api.GoogleApiClient;

public interface Account {

    /** Forgets the account the client signed in with. */
    void clearDefaultAccount(GoogleApiClient client);
}
