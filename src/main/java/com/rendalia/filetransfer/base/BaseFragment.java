/*
 * Fragment base whose getContext returns the hosting activity, which is null while the fragment is
 * detached.
 */
package com.rendalia.filetransfer.base;

import android.content.Context;
import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {
    @Override
    public Context getContext() {
        return getActivity();
    }
}
