/*
 * Holds one mutable, static preferences file name shared by all callers.
 */
package mobi.zennora.adlibrary;

public class SharedPrefs {

    public static String prefsFileName;
}
