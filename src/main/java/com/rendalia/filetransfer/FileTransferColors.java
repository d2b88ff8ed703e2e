package com.rendalia.filetransfer;

/**
 * Color ids of the file transfer screens, as the resource build assigns them.
 */
public final class FileTransferColors {
    public static final int ft_colorPrimary = R.color.ft_colorPrimary;
    public static final int ft_sort_not_selected = R.color.ft_sort_not_selected;
    public static final int ft_sort_selected = R.color.ft_sort_selected;
    public static final int ft_textColorPrimary = R.color.ft_textColorPrimary;
}
