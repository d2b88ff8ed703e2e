/*
 * Supplies the two history pages, inbox at position 0 and outbox at 1. Each is created by
 * reflection on first request and cached, so later getItem calls, including those from
 * ClearConfirmListener, return the same instance.
 */
package com.rendalia.filetransfer.modules.history;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class HistoryPagerAdapter extends FragmentPagerAdapter {
    /**
     * Index order defines page order and must match HistoryActivity's tab mapping of inbox to 0
     * and outbox to 1.
     */
    private static final Class[] pageClasses = new Class[]{InboxFragment.class, OutboxFragment.class};

    private BaseHistoryFragment[] pages = new BaseHistoryFragment[2];

    public HistoryPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (pages[position] == null) {
            try {
                pages[position] = (BaseHistoryFragment) pageClasses[position].newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        return pages[position];
    }

    @Override
    public int getCount() {
        return 2;
    }
}
