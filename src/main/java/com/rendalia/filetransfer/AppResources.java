package com.rendalia.filetransfer;

/**
 * Drawable ids of the file transfer screens, as the resource build assigns them.
 */
public final class AppResources {
    public static final int ft_file_icon = R.drawable.ft_file_icon;
    public static final int ft_folder_icon = R.drawable.ft_folder_icon;
    public static final int ft_ic_facebook = R.drawable.ft_ic_facebook;
    public static final int ft_ic_gp = R.drawable.ft_ic_gp;
    public static final int ft_ic_mail = R.drawable.ft_ic_mail;
    public static final int ft_ic_messages = R.drawable.ft_ic_messages;
    public static final int ft_ic_messenger = R.drawable.ft_ic_messenger;
    public static final int ft_ic_tw = R.drawable.ft_ic_tw;
    public static final int ft_ic_whatsapp = R.drawable.ft_ic_whatsapp;
    public static final int ft_inverte_not_seleted = R.drawable.ft_inverte_not_seleted;
    public static final int ft_inverte_seleted = R.drawable.ft_inverte_seleted;
    public static final int ft_light = R.drawable.ft_light;
    public static final int ft_memory_card_icon = R.drawable.ft_memory_card_icon;
    public static final int ft_music_icon = R.drawable.ft_music_icon;
    public static final int ft_music_type_album_n = R.drawable.ft_music_type_album_n;
    public static final int ft_music_type_album_p = R.drawable.ft_music_type_album_p;
    public static final int ft_music_type_all_n = R.drawable.ft_music_type_all_n;
    public static final int ft_music_type_all_p = R.drawable.ft_music_type_all_p;
    public static final int ft_music_type_artist_n = R.drawable.ft_music_type_artist_n;
    public static final int ft_music_type_artist_p = R.drawable.ft_music_type_artist_p;
    public static final int ft_music_type_folder_n = R.drawable.ft_music_type_folder_n;
    public static final int ft_music_type_folder_p = R.drawable.ft_music_type_folder_p;
    public static final int ft_no_selected = R.drawable.ft_no_selected;
    public static final int ft_not_selected = R.drawable.ft_not_selected;
    public static final int ft_portrait_default = R.drawable.ft_portrait_default;
    public static final int ft_positive_not_selected = R.drawable.ft_positive_not_selected;
    public static final int ft_positive_selected = R.drawable.ft_positive_selected;
    public static final int ft_progress_green = R.drawable.ft_progress_green;
    public static final int ft_progress_white = R.drawable.ft_progress_white;
    public static final int ft_selected = R.drawable.ft_selected;
    public static final int ft_slide_bar_hint = R.drawable.ft_slide_bar_hint;
    public static final int ft_txt_icon = R.drawable.ft_txt_icon;
    public static final int ft_vedio_checked = R.drawable.ft_vedio_checked;
    public static final int ft_vedio_unselected = R.drawable.ft_vedio_unselected;
    public static final int ft_zip_icon = R.drawable.ft_zip_icon;
}
