/*
 * Gson target for one search result whose JSON field formatted_address fills formattedAddress.
 */
package mobi.zennora.abc.map.model;

import com.google.gson.annotations.SerializedName;

public class AddressResult {

    @SerializedName("formatted_address")
    private String formattedAddress;

    public String getFormattedAddress() {
        return formattedAddress;
    }
}
