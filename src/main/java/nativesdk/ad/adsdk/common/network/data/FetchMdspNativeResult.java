package nativesdk.ad.adsdk.common.network.data;

/**
 * The answer of the DSP native request. No field of it is read yet.
 */
public class FetchMdspNativeResult {
}
