package com.rendalia.filetransfer;

/**
 * Animation ids of the file transfer screens, as the resource build assigns them.
 */
public final class AppAnimations {
    public static final int ft_open_up = R.anim.ft_open_up;
}
