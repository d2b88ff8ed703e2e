/*
 * Declares an empty package-private class with no fields or methods.
 */
package mobi.rendalia.defender.lib.standby;

class UnusedHolderC {}
