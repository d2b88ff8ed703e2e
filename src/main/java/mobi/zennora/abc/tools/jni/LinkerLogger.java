/*
 * Passes each ReLinker library-loading message to the app log at debug level under the ReLinker
 * tag.
 */
package mobi.zennora.abc.tools.jni;

import com.getkeepsafe.relinker.ReLinker;

import org.dragonboy.alog.ALog;

class LinkerLogger implements ReLinker.Logger{
    final Reteller reteller;
    LinkerLogger(Reteller reteller){
        this.reteller = reteller;
    }
    @Override
    public void log(String message) {
        ALog.d("ReLinker", 4, message);
    }
}
