/*
 * Callback interface that supplies a single int color when asked.
 */
package swift.mobi.dotc.boostball;

public interface BoostBallColorProvider {
    int getColor();
}
