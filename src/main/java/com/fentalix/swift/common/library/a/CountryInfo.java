/*
 * Gson target that holds only the countryCode field of a JSON response.
 */
package com.fentalix.swift.common.library.a;

import com.google.gson.annotations.SerializedName;

public class CountryInfo {
    @SerializedName("countryCode")
    public String countryCode;
}
