package mobi.zennora.abc.jni;

import android.util.Log;

import com.a.a.g;

import org.dragonboy.alog.ALog;

/**
 * Forwards each message it receives to ALog under the tag "ReLinker" at INFO level.
 */
final class ReLinkerLogger implements g {

    @Override
    public void a(final String message) {
        ALog.d("ReLinker", Log.INFO, message);
    }
}
