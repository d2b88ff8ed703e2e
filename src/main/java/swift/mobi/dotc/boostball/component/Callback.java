/*
 * Single-method interface for signaling that some work has completed.
 */
package swift.mobi.dotc.boostball.component;

public interface Callback {
    void onComplete();
}
