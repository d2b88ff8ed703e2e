package mobi.zennora.abc.ui.widget.textview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import java.util.Locale;

/**
 * A TextView that shows a number and can count up to it: {@link #animateValue} runs the shown number
 * from a start value to the set value, written as {@link MagicTextMode} says.
 */
public class MagicTextView extends TextView {
    private float value;
    private MagicTextMode textMode = MagicTextMode.INT;
    private ValueAnimator animator;

    public MagicTextView(Context context) {
        super(context);
    }

    public MagicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MagicTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setValue(float value) {
        this.value = value;
    }

    public void setTextMode(MagicTextMode textMode) {
        this.textMode = textMode;
    }

    /** Counts the shown number from {@code from} up to the set value in {@code seconds} seconds. */
    public void animateValue(int seconds, int from) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(from, value);
        animator.setDuration(seconds * 1000L);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                showValue((Float) animation.getAnimatedValue());
            }
        });
        showValue(from);
        animator.start();
    }

    private void showValue(float shown) {
        if (textMode == MagicTextMode.DIGIT_ONE) {
            setText(String.format(Locale.US, "%.1f", shown));
        } else {
            setText(String.valueOf(Math.round(shown)));
        }
    }
}
