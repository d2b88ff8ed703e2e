/*
 * Holds the "autoClean" settings that Gson fills from the decrypted config. Each field maps to the
 * JSON key in its SerializedName, and a missing key leaves the Java default (false, 0 or null).
 */
package swift.mobi.dotc.boostball.a;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BoostConfig {
	@SerializedName("function_open")
	public boolean functionOpen;
	@SerializedName("force_open")
	public boolean forceOpen;
	@SerializedName("boost_title_name")
	public String boostTitleName;
	@SerializedName("boost_title_color")
	public String boostTitleColor;
	@SerializedName("boost_title_visible")
	public boolean boostTitleVisible;
	@SerializedName("display_time")
	public int displayTime;
	@SerializedName("enforce_number")
	public int enforceNumber;
	@SerializedName("default_memory_threshold")
	public int defaultMemoryThreshold;
	@SerializedName("boost_timeinterval")
	public int boostTimeInterval;
	@SerializedName("boost_daily_limit")
	public int boostDailyLimit;
	/**
	 * Null when the key is absent from the JSON.
	 */
	@SerializedName("priority_list")
	public List<String> priorityList;
}
