// Stands in for Google Play services Plus com.google.android.gms.plus.People (play-services-plus is not served):
// the signed-in person and the visible-people load.
package com.google.android.gms.plus;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.plus.model.people.Person;

public interface People {

    /** The signed-in person, or null while the client isn't signed in. */
    Person getCurrentPerson(GoogleApiClient client);

    PendingResult<LoadPeopleResult> loadVisible(GoogleApiClient client, String pageToken);

    interface LoadPeopleResult extends Result {
        String getNextPageToken();
    }
}
