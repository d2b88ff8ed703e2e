// Stands in for the maker's location library mobi.rendalia.location (its fork of smart-location-lib; not served),
// written from its callers.
package mobi.rendalia.location.provider.type;

/** Which source gave a fix: Google Play services' fused provider or the platform LocationManager. */
public enum ProviderType {
    GOOGLE, ANDROID
}
