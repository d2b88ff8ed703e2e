/*
 * Fragment screen where the user enters a hotspot name, turns encryption on or off and types a
 * password. onAttach takes the host activity as the HotspotCreateCallback. onCreateView inflates
 * the layout and looks up its fields. onResume fills the fields from the fragment arguments under
 * the keys SpotName, SpotEncrypt and SpotPwd. validateInput is called from outside the fragment,
 * and it passes the trimmed name, the encryption flag and the trimmed password to the callback
 * only when the input passes both checks.
 */
package mobi.zennora.abc.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import hugo.weaving.DebugLog;

import mobi.zennora.abc.ui.lifecycle.AnalyticsFragment;
import mobi.zennora.deluxe.R;

import org.dragonboy.alog.ALog;
import org.dragonboy.util.ToastUtils;

/**
 * Fragment for entering the mobile hotspot name, encryption and password.
 */

public class HotspotCreateFragment extends AnalyticsFragment {

    /**
     * Inflated layout root. initViews looks up every child view from it, so it must be assigned
     * before initViews runs.
     */
    private View rootView;

    /**
     * hotspot name layout.
     */
    private LinearLayout nameLayout;

    /**
     * hotspot encrypt layout.
     */
    private LinearLayout encryptLayout;

    /**
     * hotspot password layout.
     */
    LinearLayout pwdLayout;

    /**
     * hotspot name text.
     */
    private EditText nameEdit;

    /**
     * hotspot password text.
     */
    private EditText pwdEdit;

    /**
     * hotspot encrypt text.
     */
    private TextView encryptText;

    /**
     * hotspot encrypt checkbox.
     */
    private CheckBox encryptCheckBox;

    /**
     * Host activity, cast in onAttach. validateInput writes to it, so the fragment must be
     * attached before that method is called.
     */
    private HotspotCreateCallback callback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ALog.d("HotspotCreateFragment", 4, "onCreate()");
    }

    @Override
    @DebugLog
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_hotspot_create, container, false);
        ALog.d("HotspotCreateFragment", 4, "onCreateView()");

        initViews();

        return rootView;
    }

    private void initViews() {
        nameLayout = (LinearLayout) rootView.findViewById(R.id.ll_hotpot_name_layout);
        encryptLayout = (LinearLayout) rootView.findViewById(R.id.ll_hotpot_encrypt_layout);
        pwdLayout = (LinearLayout) rootView.findViewById(R.id.ll_hotpot_pwd_layout);

        nameEdit = (EditText) rootView.findViewById(R.id.et_hotpot_name_layout);
        pwdEdit = (EditText) rootView.findViewById(R.id.et_hotpot_pwd_layout);

        encryptText = (TextView) rootView.findViewById(R.id.tv_hotpot_encrypt_layout);
        encryptCheckBox = (CheckBox) rootView.findViewById(R.id.cb_hotpot_encrypt_layout);

        // The listener reads pwdLayout, which is assigned just above. The row therefore follows
        // the box from then on, including when onResume sets the box from the arguments to a
        // different value.
        encryptCheckBox.setOnCheckedChangeListener(new EncryptCheckedListener(this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ALog.d("HotspotCreateFragment", 4, "onAttach()");
        // Throws ClassCastException if the host activity does not implement HotspotCreateCallback.
        callback = (HotspotCreateCallback) activity;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected String getAnalyticsName() {
        return "HotspotCreateFragment";
    }

    @Override
    public void onResume() {
        super.onResume();

        // The arguments are read on every resume, so each return to the foreground resets the
        // fields to the passed values and replaces anything typed since.
        Bundle bundle = getArguments();

        nameEdit.setText(bundle.getString("SpotName"));
        // getBoolean returns false when the key is absent, which leaves encryption off and the
        // password row hidden.
        encryptCheckBox.setChecked(bundle.getBoolean("SpotEncrypt"));
        pwdEdit.setText(bundle.getString("SpotPwd"));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * validate input from user.
     */
    public boolean validateInput() {
        boolean result;
        // Name check: a name made only of spaces, for example three blanks, trims to length 0 and
        // is rejected with a toast.
        if (nameEdit.getText().toString().trim().length() == 0) {

            ToastUtils.show(getActivity(), getString(R.string.hotspot_name_alert));
            result = false;
        } else if (encryptCheckBox.isChecked() && pwdEdit.getText().toString().trim().length() < 8) {

            // Runs only when encryption is checked. Length is measured after trimming, so a
            // trimmed password of 7 characters fails, 8 passes, and surrounding spaces never
            // count.
            ToastUtils.show(getActivity(), getString(R.string.hotspot_encrypt_alert));
            result = false;
        } else {
            // Values are trimmed again so the callback gets exactly what was checked. The password
            // is passed even when encryption is off.
            callback.setSpotName(nameEdit.getText().toString().trim());
            callback.setEncryptEnabled(encryptCheckBox.isChecked());
            callback.setSpotPassword(pwdEdit.getText().toString().trim());
            result = true;
        }
        return result;
    }

}
