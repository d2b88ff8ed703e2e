/*
 * Loads the SignalBooster native library through ReLinker the first time the class is initialised,
 * so the library is loaded before any native strength or enhance call runs.
 */
package mobi.zennora.abc.jni;

import com.getkeepsafe.relinker.ReLinker;

import mobi.zennora.app.MyApp;

public class SignalBoosterJniHelper {

	static {

		ReLinker.log(new ReLinkerLogger()).loadLibrary(MyApp.getAppContext(), "SignalBooster");
	}


	public native int nativeGetStrength(int index);

	public native void nativeStartEnhance(Callback callback);

	public native void nativeStopEnhance();

	public interface Callback {
		/**
		 * 状态变化回调
		 */
		public void onStateChanged(int state);

	}
}
