package mobi.zennora.adlibrary;

/**
 * Where the SKIN product's ad config is downloaded from (pubid 505, like the two skin modules).
 */
public class SkinConfig {
    public static String configUrl = "http://config-g.example/v3/config?pubid=505";
}
