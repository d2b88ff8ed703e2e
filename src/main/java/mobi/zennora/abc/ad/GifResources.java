/*
 * Gson model for the config payload: a list of app version numbers and a list of untyped resource
 * entries. Both lists start empty, so keys missing from the JSON leave non-null lists.
 */
package mobi.zennora.abc.ad;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GifResources implements Serializable{
    @SerializedName("app_versions")
    public List<Integer> appVersions;
    @SerializedName("resources")
    public List<Object> resources;

    public GifResources(){
        appVersions = new ArrayList<>();
        resources = new ArrayList<>();
    }
}
