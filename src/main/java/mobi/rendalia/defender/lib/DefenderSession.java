/*
 * Plain holder for the ad slot and product type that DefenderSettings.init sets once.
 */
package mobi.rendalia.defender.lib;

import mobi.zennora.adlibrary.AdSlot;
import mobi.zennora.adlibrary.ProductType;

public class DefenderSession {

    public AdSlot adProvider;

    public ProductType adConfig;

}
