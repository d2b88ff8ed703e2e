/*
 * Builds the fill shader for a ShapeDrawable, which calls resize with its new bounds and gets back
 * a top-to-bottom linear gradient through five colours sized to those bounds. The colours are
 * fixed at construction in the final fields, so a factory always yields the same colour ramp, only
 * stretched to the current height.
 */
package mobi.zennora.abc.ui.widget.button;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

class GradientShaderFactory extends ShapeDrawable.ShaderFactory {

    final FloatingActionButton button;
    final int startColor;
    final int secondColor;
    final int middleColor;
    final int fourthColor;
    final int endColor;

    GradientShaderFactory(FloatingActionButton button, int startColor, int secondColor, int middleColor, int fourthColor, int endColor) {
        super();
        this.button = button;
        this.startColor = startColor;
        this.secondColor = secondColor;
        this.middleColor = middleColor;
        this.fourthColor = fourthColor;
        this.endColor = endColor;
    }

    @Override
    public Shader resize(int width, int height) {
        // The gradient runs down a vertical line at x = width / 2 (integer division, so width 55
        // gives x 27). The stop array places the five colours at 0, 20, 50, 80 and 100 percent of
        // the height, so for height 100 secondColor sits at y 20, middleColor at y 50 and
        // fourthColor at y 80.
        LinearGradient linearGradient = new LinearGradient(width / 2,
                                                           0,
                                                           width / 2,
                                                           height,
                                                           new int[]
                                                                   {startColor,
                                                                    secondColor,
                                                                    middleColor,
                                                                    fourthColor,
                                                                    endColor},
                                                           new float[] {0.0F,
                                                                        0.2F,
                                                                        0.5F,
                                                                        0.8F,
                                                                        1.0F},
                                                           Shader.TileMode.CLAMP);
        return linearGradient;
    }
}
