/*
 * Declares no members; being final, it cannot be subclassed, though its implicit public
 * constructor allows instances.
 */
package mobi.rendalia.promotelibrary;

public final class PromoteEmpty {
}
