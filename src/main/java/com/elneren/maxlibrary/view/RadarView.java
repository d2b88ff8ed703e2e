/*
 * Inflates a layout with a status text, a success image and a top image, and spins the top image.
 * startAnimation puts the view into its checking state and starts the rotation.
 * RadarAnimationListener receives the animation callbacks, switches the view to its success state
 * when the rotation ends, and passes each callback on to the listener held here.
 */
package com.elneren.maxlibrary.view;

import android.animation.Animator;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneren.maxlibrary.DrawableResources;
import com.elneren.maxlibrary.IdResources;
import com.elneren.maxlibrary.LayoutIds;

public class RadarView extends FrameLayout {

    private TextView checkingText;
    private ImageView checkSuccessImage;
    private ImageView topImage;
    /**
     * Package-visible so RadarAnimationListener can read it. It stays null until
     * setAnimatorListener is called, and while it is null, forwarding is skipped.
     */
    Animator.AnimatorListener animatorListener;

    public RadarView(Context context) {
        super(context);
        initView();
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The three lookups below only work because this inflation has already attached the layout
        // to this frame.
        LayoutInflater.from(getContext()).inflate(LayoutIds.layout_radar, this);
        checkingText = (TextView) findViewById(IdResources.txtViewChecking);
        checkSuccessImage = (ImageView) findViewById(IdResources.imgViewCheckSuccess);
        topImage = (ImageView) findViewById(IdResources.imgViewTop);
    }

    public void setCircleTxt(String txt) {
        // A null text leaves the current text in place.
        if (txt != null) {
            checkingText.setText(txt);
        }
    }

    public void setAnimatorListener(Animator.AnimatorListener listener) {
        this.animatorListener = listener;
    }

    /**
     * true shows the checking text and the radar top drawable. false hides the text and shows the
     * success image with the plain top drawable.
     */
    final void setViewState(boolean check) {
        if (check) {
            checkingText.setVisibility(VISIBLE);
            checkSuccessImage.setVisibility(GONE);
            topImage.setImageResource(DrawableResources.circle_top_radar);
        } else {
            checkingText.setVisibility(GONE);
            checkSuccessImage.setVisibility(VISIBLE);
            topImage.setImageResource(DrawableResources.circle_top);
        }

    }

    /**
     * Rotation is an absolute target: 1800 degrees is five full turns over 3000 ms. The rotation
     * is reset to 0 first, so every call spins the full five turns.
     */
    public void startAnimation() {
        setViewState(true);
        ViewCompat.setRotation(topImage, 0);
        ViewCompat.animate(topImage).rotation(1800).setDuration(3000)
                .setListener(new RadarAnimationListener(this)).start();
    }

}
