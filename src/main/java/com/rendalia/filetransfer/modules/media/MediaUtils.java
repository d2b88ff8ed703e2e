/*
 * Static helpers: the key builders produce prefix-id strings such as album-7, the same form keyOf
 * gives for MusicFragment.isCheckedWith, and dpToPx converts dp to pixels.
 */
package com.rendalia.filetransfer.modules.media;

import android.content.Context;

/**
 * 类描述：提取一些公共方法
 */
public class MediaUtils {

    public static String albumKey(long albumId) {
        return "album" + "-" + albumId;
    }

    public static String artistKey(long artistId) {
        return "artist" + "-" + artistId;
    }

    public static String folderKey(long folderId) {
        return "folder" + "-" + folderId;
    }

    public static String keyOf(String key, Object value){
        return key + "-" + value;
    }

    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 25 dp at density 1.5 gives
        // 37.5 + 0.5 = 38 px.
        return (int) (dp * scale + 0.5f);
    }
}
