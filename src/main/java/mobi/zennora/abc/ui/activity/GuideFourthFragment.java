/*
 * Builds the last page of the guide pager. It inflates the page layout, hides one text view when
 * the language is English, and wires listeners that open the user agreement, gate the next button
 * on the consent checkbox and save the auto-share setting, plus a click listener on the next
 * button. The checkbox and button fields are package-visible so those listeners can reach them,
 * and refreshPending is set from outside by the config-change receiver.
 */
package mobi.zennora.abc.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import mobi.zennora.abc.support.LanguageUtil;
import mobi.zennora.deluxe.R;

public class GuideFourthFragment extends Fragment {
    CheckBox acCheckBox;
    CheckBox defenderCheckBox;
    Button nextButton;
    /**
     * Set to true by AppConfigChangeReceiver when an app-config-change broadcast arrives.
     */
    boolean refreshPending = false;
    private TextView agreementText;
    private CheckBox oauthCheckBox;
    private CheckBox shareCheckBox;

    public GuideFourthFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_guide_fourth, container, false);
        // Compares the language code from LanguageUtil with "en"; for any other value textView3
        // stays visible.
        if (LanguageUtil.getLanguage(getActivity()).equals("en")) {
            v.findViewById(R.id.textView3).setVisibility(View.GONE);
        }
        agreementText = (TextView) v.findViewById(R.id.textView2);
        agreementText.setOnClickListener(new UserAgreementClickListener(this));
        oauthCheckBox = (CheckBox) v.findViewById(R.id.cbOauth);
        oauthCheckBox.setOnCheckedChangeListener(new GuideOauthCheckListener(this));
        shareCheckBox = (CheckBox) v.findViewById(R.id.cbShare);
        shareCheckBox.setOnCheckedChangeListener(new GuideShareCheckListener(this));
        acCheckBox = (CheckBox) v.findViewById(R.id.cbAc);
        defenderCheckBox = (CheckBox) v.findViewById(R.id.cbDefender);
        nextButton = (Button) v.findViewById(R.id.button1);
        nextButton.setOnClickListener(new GuideFinishClickListener(this));
        return v;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public void setRefreshPending(boolean s) {
        refreshPending = s;
    }
}
