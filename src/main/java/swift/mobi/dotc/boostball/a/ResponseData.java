/*
 * Gson target for the response's "data" object, holding only the "autoClean" config section.
 */
package swift.mobi.dotc.boostball.a;

import com.google.gson.annotations.SerializedName;

public class ResponseData {
	@SerializedName("autoClean")
	public BoostConfig autoClean;
}
