// Stands in for android-gif-drawable (pl.droidsonroids.gif; served, but its decoder is native code that can't load
// here): told each time an animation loop completes.
package pl.droidsonroids.gif;

public interface AnimationListener {
    void onAnimationCompleted(int loopNumber);
}
