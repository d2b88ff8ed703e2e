/*
 * Supplies the main pager with one fragment per entry in a fixed class table, creating each lazily
 * by reflection and caching it by position.
 */
package com.rendalia.filetransfer.modules.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.rendalia.filetransfer.base.BaseFragment;
import com.rendalia.filetransfer.modules.app.AppFragment;
import com.rendalia.filetransfer.modules.files.FileBrowserFragment;
import com.rendalia.filetransfer.modules.image.ImagePickerFragment;
import com.rendalia.filetransfer.modules.media.MusicFragment;
import com.rendalia.filetransfer.modules.video.VideoFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {

    /**
     * Order here sets page order; every class needs a public no-argument constructor and must
     * extend BaseFragment.
     */
    private static final Class[] FRAGMENT_CLASSES = {
        FileBrowserFragment.class, AppFragment.class,
        ImagePickerFragment.class, VideoFragment.class, MusicFragment.class
    };

    public static final int PAGE_COUNT = FRAGMENT_CLASSES.length;

    private BaseFragment[] pages;

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
        this.pages = new BaseFragment[PAGE_COUNT];
    }

    @Override
    public Fragment getItem(int position) {
        // Creates at most one instance per position; later calls return the cached one.
        if (this.pages[position] == null) {
            try {
                pages[position] = (BaseFragment)FRAGMENT_CLASSES[position].newInstance();
            } catch (InstantiationException e) {
                // On reflection failure the error is only printed and the slot stays null, so
                // getItem returns null for that position.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return pages[position];
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
