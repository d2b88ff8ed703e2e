/*
 * Bounces a ball image up and down inside this layout through twelve animators played in sequence,
 * then settles it back at rest. While the ball bounces, the ball image and this view's background
 * cycle through three looks, and the last two steps show the look chosen by toState.
 * RollingStepListener swaps the look at the start of each step. RollingSetListener dims the ball
 * for the whole run, then restores it and tells the registered RollingListener. All distances are
 * fractions of the measured height, so startRolling only moves the ball after layout.
 */
package mobi.zennora.abc.ui.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import mobi.zennora.deluxe.R;

public class AutoRollingView extends RelativeLayout {
    /**
     * Looked up in onFinishInflate; the listeners in this package also read and change it
     * directly.
     */
    ImageView ballImage;
    /**
     * Told once the whole sequence ends; null means nobody is told.
     */
    RollingListener rollingListener = null;
    /**
     * Length in milliseconds of each middle step; scaled by the factors below it gives a 320 ms
     * first step and a 240 ms last step.
     */
    private static int baseDuration = 160;
    /**
     * The divisors turn the measured height into travel: with a height of 400 px, 4 gives ±100, 5
     * gives the opening rise to -80, and 8 gives the settle point at -50.
     */
    private static float smallAmplitudeDivisor = 4;
    private static float firstAmplitudeDivisor = 5;
    private static float lowAmplitudeDivisor = 8;
    private static float firstDurationScale = 2;
    private static float lastDurationScale = 1.5f;

    public AutoRollingView(Context context) {
        super(context);
    }

    public AutoRollingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs only when the view is inflated from XML, so a view built in code with either
        // constructor never gets a ball image.
        ballImage = (ImageView) findViewById(R.id.ball_floater_safetyy_center_img);
    }

    /**
     * toState picks the final look (0, 1, or any other value, as the comment below says); call
     * this after layout, since every amplitude is zero while the measured height is zero.
     */
    public void startRolling(int toState) {

        AnimatorSet animatorSet = new AnimatorSet();

        int height = getMeasuredHeight();
        // Negative translation moves the ball up, so this first step is a rise from rest.
        ObjectAnimator oa1 = ObjectAnimator.ofFloat(ballImage, View.TRANSLATION_Y,
                new float[] {0, -height / firstAmplitudeDivisor});
        ObjectAnimator oa2 = ObjectAnimator.ofFloat(ballImage, View.TRANSLATION_Y,
                new float[] {-height / firstAmplitudeDivisor, height / smallAmplitudeDivisor});
        // Steps three to ten each swing from -h/4 to +h/4, and each starts back at -h/4, so the
        // ball jumps up there as the step begins.
        ObjectAnimator oa3 = ObjectAnimator.ofFloat(ballImage, View.TRANSLATION_Y,
                new float[] {-height / smallAmplitudeDivisor, height / smallAmplitudeDivisor});
        ObjectAnimator oa4 = ObjectAnimator.ofFloat(ballImage, View.TRANSLATION_Y,
                new float[] {-height / smallAmplitudeDivisor, height / smallAmplitudeDivisor});
        ObjectAnimator oa5 = ObjectAnimator.ofFloat(ballImage, View.TRANSLATION_Y,
                new float[] {-height / smallAmplitudeDivisor, height / smallAmplitudeDivisor});
        ObjectAnimator oa6 = ObjectAnimator.ofFloat(ballImage, View.TRANSLATION_Y,
                new float[] {-height / smallAmplitudeDivisor, height / smallAmplitudeDivisor});
        ObjectAnimator oa7 = ObjectAnimator.ofFloat(ballImage, View.TRANSLATION_Y,
                new float[] {-height / smallAmplitudeDivisor, height / smallAmplitudeDivisor});
        ObjectAnimator oa8 = ObjectAnimator.ofFloat(ballImage, View.TRANSLATION_Y,
                new float[] {-height / smallAmplitudeDivisor, height / smallAmplitudeDivisor});
        ObjectAnimator oa9 = ObjectAnimator.ofFloat(ballImage, View.TRANSLATION_Y,
                new float[] {-height / smallAmplitudeDivisor, height / smallAmplitudeDivisor});
        ObjectAnimator oa10 = ObjectAnimator.ofFloat(ballImage, View.TRANSLATION_Y,
                new float[] {-height / smallAmplitudeDivisor, height / smallAmplitudeDivisor});
        // The closing pair goes from -h/4 up to -h/8, then down to rest at 0.
        ObjectAnimator oa11 = ObjectAnimator.ofFloat(ballImage, View.TRANSLATION_Y, new float[] {
                -height / smallAmplitudeDivisor, -height / lowAmplitudeDivisor});
        ObjectAnimator oa12 = ObjectAnimator.ofFloat(ballImage, View.TRANSLATION_Y, new float[] {
                -height / lowAmplitudeDivisor, 0});

        // Steps given no interpolator here keep the animator default, which eases in and out.
        oa1.setInterpolator(new DecelerateInterpolator());
        oa2.setInterpolator(new AccelerateInterpolator());
        oa11.setInterpolator(new DecelerateInterpolator());

        // The first step gets no step listener, so the ball keeps whatever images it already shows
        // while it rises.
        oa1.setDuration((int) (baseDuration * firstDurationScale));
        oa2.setDuration(baseDuration);

        // The middle steps cycle careful, dangerous, safe three times, and each one changes the
        // images as it starts.
        configureStep(oa2, R.drawable.float_ball_careful, R.drawable.ball_floater_shield_yellow,
                this, toState, baseDuration);
        configureStep(oa3, R.drawable.float_ball_dangerous, R.drawable.ball_floater_shield_red,
                this, toState, baseDuration);
        configureStep(oa4, R.drawable.float_ball_safe, R.drawable.ball_floater_shield_green, this,
                toState, baseDuration);
        configureStep(oa5, R.drawable.float_ball_careful, R.drawable.ball_floater_shield_yellow,
                this, toState, baseDuration);
        configureStep(oa6, R.drawable.float_ball_dangerous, R.drawable.ball_floater_shield_red,
                this, toState, baseDuration);
        configureStep(oa7, R.drawable.float_ball_safe, R.drawable.ball_floater_shield_green, this,
                toState, baseDuration);
        configureStep(oa8, R.drawable.float_ball_careful, R.drawable.ball_floater_shield_yellow,
                this, toState, baseDuration);
        configureStep(oa9, R.drawable.float_ball_dangerous, R.drawable.ball_floater_shield_red,
                this, toState, baseDuration);
        configureStep(oa10, R.drawable.float_ball_safe, R.drawable.ball_floater_shield_green, this,
                toState, baseDuration);

        // 0: safe, 1: careful, otherwise dangerous
        if (toState == 0) {
            configureStep(oa11, R.drawable.float_ball_safe, R.drawable.ball_floater_shield_green,
                    this, toState, baseDuration);
            // The last step runs 1.5 times longer, 240 ms, for a slower landing.
            configureStep(oa12, R.drawable.float_ball_safe, R.drawable.ball_floater_shield_green,
                    this, toState, (int) (baseDuration * lastDurationScale));
        } else if (toState == 1) {
            configureStep(oa11, R.drawable.float_ball_careful,
                    R.drawable.ball_floater_shield_yellow, this, toState, baseDuration);
            configureStep(oa12, R.drawable.float_ball_careful,
                    R.drawable.ball_floater_shield_yellow, this, toState,
                    (int) (baseDuration * lastDurationScale));
        } else {
            configureStep(oa11, R.drawable.float_ball_dangerous,
                    R.drawable.ball_floater_shield_red, this, toState, baseDuration);
            configureStep(oa12, R.drawable.float_ball_dangerous,
                    R.drawable.ball_floater_shield_red, this, toState,
                    (int) (baseDuration * lastDurationScale));
        }

        // Listens to the whole set, not to single steps: it dims the ball at the start, restores
        // it at the end and notifies rollingListener.
        animatorSet.addListener(new RollingSetListener(this));

        // Each animator starts when the previous one ends, so the whole run takes 320 + 10 × 160 +
        // 240 = 2160 ms.
        animatorSet.playSequentially(oa1, oa2, oa3, oa4, oa5, oa6, oa7, oa8, oa9, oa10, oa11, oa12);
        animatorSet.start();

    }


    /**
     * Adds a listener that shows drawableRes on the ball and backgroundRes on layout when the step
     * starts, then sets the step length; every call above passes this view as layout.
     */
    private void configureStep(ObjectAnimator objectAnimator, final int drawableRes,
                               final int backgroundRes, final RelativeLayout layout, final int toState, final int duration) {
        objectAnimator.addListener(new RollingStepListener(this, drawableRes, layout, backgroundRes));
        objectAnimator.setDuration(duration);
    }


    /**
     * The listener is read only when the set ends, so setting it any time before then is enough.
     */
    public void setRollingListener(RollingListener listener) {
        rollingListener = listener;
    }
}
