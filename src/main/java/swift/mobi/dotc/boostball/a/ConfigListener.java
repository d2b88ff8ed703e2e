/*
 * Receives the result of FetchConfigTask on the main thread: either the parsed BoostConfig or a
 * failure signal.
 */
package swift.mobi.dotc.boostball.a;

public interface ConfigListener {
	void onLoadSuccess(BoostConfig config);
	void onLoadFailed();
}
