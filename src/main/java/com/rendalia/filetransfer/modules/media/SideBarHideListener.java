/*
 * Animator listener for the side bar fade-out that acts only when the animation ends, making the
 * bar INVISIBLE so the next scroll can fade it back in; start, cancel and repeat do nothing.
 */
package com.rendalia.filetransfer.modules.media;

import android.animation.Animator;
import android.view.View;

class SideBarHideListener implements Animator.AnimatorListener {

    final MusicFragment fragment;

    SideBarHideListener(MusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.sideBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
