/*
 * Gson target for the top-level reply: a status code, of which FetchConfigTask accepts only 0, and
 * the data payload.
 */
package swift.mobi.dotc.boostball.a;

import com.google.gson.annotations.SerializedName;

public class ConfigResponse {
	@SerializedName("data")
	public ResponseData data;
	@SerializedName("code")
	public int code;
}
