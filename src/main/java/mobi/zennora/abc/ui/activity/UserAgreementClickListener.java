/*
 * Opens UserAgreementActivity when the guide page's agreement text is tapped, building an explicit
 * intent from the fragment's host activity and starting it through the fragment.
 */
package mobi.zennora.abc.ui.activity;

import android.content.Intent;
import android.view.View;

class UserAgreementClickListener implements View.OnClickListener {
    final GuideFourthFragment fragment;

    UserAgreementClickListener(GuideFourthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent action = new Intent();
        action.setClass(fragment.getActivity(), UserAgreementActivity.class);
        fragment.startActivity(action);
    }
}
