/*
 * Declares an empty package-private class with no members or behaviour.
 */
package mobi.rendalia.promotelibrary.config;

class ConfigRefresher {
}
