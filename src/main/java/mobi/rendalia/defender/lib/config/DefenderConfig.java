/*
 * Holds the shared static Config instance and supplies a default priority list of package names.
 */
package mobi.rendalia.defender.lib.config;

import java.util.ArrayList;

public class DefenderConfig {

    public static Config config = new Config();

    public static void printConfigInfo(Config config) {
    }

    /**
     * Builds a new list on each call, holding seven package names in fixed order, so callers may
     * change the result without affecting later calls.
     */
    public static ArrayList<String> getDefaultPriority() {
        ArrayList<String> configs = new ArrayList<String>();
        configs.add("com.rendalia.ime.latin.flash");
        configs.add("mobi.zennora.toolbox");
        configs.add("mobi.yellow.booster");
        configs.add("mobi.zennora.lite");
        configs.add("com.rendalia.ime.latin.lite");
        configs.add("mobi.flame.browser");
        configs.add("mobi.rendalia.defender");
        return configs;
    }

}
