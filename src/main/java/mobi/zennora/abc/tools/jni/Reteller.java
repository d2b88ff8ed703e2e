/*
 * Loads the native library through ReLinker on construction and exposes one native call that maps
 * an index and a string to a result, returning an empty string if the call throws.
 */
package mobi.zennora.abc.tools.jni;

import android.content.Context;
import com.getkeepsafe.relinker.ReLinker;

public class Reteller {

    private Context context;
    public Reteller(Context context){
        this.context = context.getApplicationContext();

        // Must finish before any __say call, since that native method is resolved from this
        // library.
        ReLinker.log(new LinkerLogger(this)).loadLibrary(this.context, "apptl");
    }

    public String say(int sign, String em){
        String red = "";
        try{
             red = __say(sign, em, this.context);
        }catch (Throwable t){
        }
        return red;
    }

    private native String __say(int sign, String em, Context context);
}
