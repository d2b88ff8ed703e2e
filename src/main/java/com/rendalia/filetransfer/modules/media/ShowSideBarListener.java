package com.rendalia.filetransfer.modules.media;

import android.animation.Animator;
import android.view.View;

/**
 * The sidebar becomes VISIBLE when the fade-in starts, the mirror of SideBarHideListener.
 */
class ShowSideBarListener implements Animator.AnimatorListener {

    final MusicFragment fragment;

    ShowSideBarListener(MusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        fragment.sideBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
