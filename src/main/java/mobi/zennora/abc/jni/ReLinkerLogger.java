/*
 * Forwards ReLinker's library-loading messages to ALog under the "ReLinker" tag at INFO level.
 */
package mobi.zennora.abc.jni;

import android.util.Log;

import com.getkeepsafe.relinker.ReLinker;

import org.dragonboy.alog.ALog;

final class ReLinkerLogger implements ReLinker.Logger {

    @Override
    public void log(final String message) {
        ALog.d("ReLinker", Log.INFO, message);
    }
}
