package com.rendalia.filetransfer;

/**
 * Styleable of RatioRelativeLayout (attribute ft_ratio), as the resource build assigns it.
 */
public final class BrowserPlacement {
    public static final int[] FtRatioRelativeLayout = R.styleable.FtRatioRelativeLayout;
    public static final int FtRatioRelativeLayout_ft_ratio = R.styleable.FtRatioRelativeLayout_ft_ratio;
}
