// Stands in for Google Play services Plus com.google.android.gms.plus.model.people.Person (play-services-plus is not
// served): the signed-in person's name, id and image.
package com.google.android.gms.plus.model.people;

public interface Person {

    String getDisplayName();

    String getId();

    Image getImage();

    interface Image {
        String getUrl();
    }
}
