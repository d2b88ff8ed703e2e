package nativesdk.ad.adsdk.common.network.data;

/**
 * The answer of the getconfig request. No field of it is read yet: a parsed (non-null) result
 * only tells that the source's config is reachable.
 */
public class FetchConfigResult {
}
