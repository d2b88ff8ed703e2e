/*
 * Applies stored layout params to the fragment's list; onOffsetChanged posts it to the list so the
 * height change is applied after the current callback.
 */
package mobi.zennora.abc.ui.result;

import android.view.ViewGroup;

class LayoutParamsApplyTask implements Runnable {
    final ResultFragment fragment;
    final ViewGroup.LayoutParams params;

    LayoutParamsApplyTask(ResultFragment fragment, ViewGroup.LayoutParams params) {
        this.fragment = fragment;
        this.params = params;
    }

    @Override
    public void run() {
        fragment.recyclerView.setLayoutParams(params);
    }
}
