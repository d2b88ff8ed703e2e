/*
 * Mutable holder pairing an ad product type with two ad slots.
 */
package swift.mobi.dotc.boostball;

import mobi.zennora.adlibrary.AdSlot;
import mobi.zennora.adlibrary.ProductType;

public class AdProviders {
    
    public ProductType adCallback;
    public AdSlot primaryAd;
    public AdSlot secondaryAd;
}
