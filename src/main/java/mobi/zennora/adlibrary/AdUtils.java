/*
 * Final class with no members; its implicit constructor is public.
 */
package mobi.zennora.adlibrary;

public final class AdUtils {

}
