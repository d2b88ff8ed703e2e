/*
 * Lazily builds one shared provider and hands out keys by type. Each key is fetched once from the
 * native library with a fixed index and string, then cached in a map. An empty result, whether
 * from a failed native call or an unhandled type, is fetched again on the next request, because
 * emptiness is what triggers the lookup.
 */
package mobi.zennora.abc.tools.jni;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class ApiKeyProvider {

    private static ApiKeyProvider instance;
    private static String lock = "mlock";
    private Reteller reteller;
    private Map<KeyType, String> cache;

    private ApiKeyProvider(Context context){
        cache = new HashMap<>();
        reteller = new Reteller(context);
    }

    /**
     * The context is used only on first creation; later calls return the existing instance and
     * ignore the argument.
     */
    public static ApiKeyProvider getInstance(Context context){
        synchronized (lock){
            if(instance == null){
                instance = new ApiKeyProvider(context);
            }
        }
        return instance;
    }

    /**
     * Each key type maps to its own index and argument, and the pair is passed unchanged to the
     * native call.
     */
    public String getKey(KeyType kt){
        String key = cache.get(kt);
        if(TextUtils.isEmpty(key)){
            switch (kt){
                case SKACCESS:
                    key = reteller.say(2, "a1b28382d1d0c1a6e22950e461905e07");
                    break;
                case SKEN:
                    key= reteller.say(0, "17e9d458e4958d98ee697e5ecd09b9b8");
                    break;
                case SKDE:
                    key = reteller.say(1, "7c2db17760055205bd49e336ba082925");
                    break;
                case SWACESS:
                    key = reteller.say(18,"c7213dabb6f75847a16bd012422301be");
                    break;
                case SWEN:
                    key = reteller.say(16,"b788a26550d61edb2a376d5a4d289c6a");
                    break;
                case SWDE:
                    key = reteller.say(17,"3777ea438f37e4f12419579f531908ec");
                    break;
                // A constant added to KeyType without a case here yields an empty key.
                default:
                    key = "";
                    break;
            }
            // Stored even when empty, but the emptiness check above treats such entries as
            // missing.
            cache.put(kt, key);
        }
        return key;
    }
}
