/*
 * Holds the string keys that the manager uses to store settings in shared preferences, so writers
 * and readers agree on names.
 */
package swift.mobi.dotc.boostball;

public final class BoostBallConstants {
  
    public static final String KEY_BOOSTBALL_URL = "config_url";
    
    public static final String CONFIG_BOOST_TITLE_VISIBLE = "boost_title_visible";
    public static final String CONFIG_BOOST_TITLE_COLOR = "boost_title_color";
    public static final String CONFIG_BOOST_TITLE_TEXT = "boost_title_name";
    
    public static final String CONFIG_IS_AUTO_CLEAN_ENABLED = "is_auto_clean_enabled";
    public static final String CONFIG_AUTO_CLEAN_THRESHOLD = "auto_clean_threshold";
    public static final String CONFIG_IS_BOOST_FUNCTION_OPEN = "is_boost_function_open";
    
    /**
     * Both window keys end in an underscore, yet the manager's setters use them unchanged as full
     * keys, each holding one int that each call overwrites.
     */
    public static final String CONFIG_BOOST_WIN_TEXT ="boost_window_text_" ;
    public static final String CONFIG_BOOST_WIN_DESC ="boost_window_desc_" ;
}
