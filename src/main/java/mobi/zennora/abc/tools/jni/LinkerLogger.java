package mobi.zennora.abc.tools.jni;

import com.a.a.g;

import org.dragonboy.alog.ALog;

class LinkerLogger implements g{
    final Reteller reteller;
    LinkerLogger(Reteller reteller){
        this.reteller = reteller;
    }
    @Override
    public void a(String message) {
        // Writes every message at debug level under a fixed tag.
        ALog.d("ReLinker", 4, message);
    }
}
