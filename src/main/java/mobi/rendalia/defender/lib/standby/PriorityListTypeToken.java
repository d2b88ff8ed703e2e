/*
 * Captures the List<String> generic type so Gson can parse the priority package list into strings.
 */
package mobi.rendalia.defender.lib.standby;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class PriorityListTypeToken extends TypeToken<List<String>> {
	final ShowRunnable runnable;
	PriorityListTypeToken(ShowRunnable runnable) {
		this.runnable = runnable;
	}
} ;
