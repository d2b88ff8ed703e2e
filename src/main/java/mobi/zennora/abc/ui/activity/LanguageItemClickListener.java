/*
 * Saves the tapped row as the app language, then applies it and refreshes the activity's UI.
 */
package mobi.zennora.abc.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import mobi.zennora.abc.dal.setting.AppSettings;
import mobi.zennora.abc.support.LanguageUtil;
import mobi.zennora.abc.ui.adapter.LanguageHolder;

class LanguageItemClickListener implements AdapterView.OnItemClickListener {

    final LanguageSettingActivity activity;

    LanguageItemClickListener(LanguageSettingActivity instance) {
        this.activity = instance;
    }

    @Override
    @SuppressWarnings("unused")
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Any exception, such as a row without a LanguageHolder tag, is caught and ignored. A
        // failure after the setting is saved leaves it saved but not applied.
        try {

            // The row's LanguageHolder, set as its view tag, supplies the shown title, which
            // becomes the stored language for every row except the first.
            LanguageHolder holder = (LanguageHolder) view.getTag();
            String title = holder.titleText.getText().toString();
            // the first entry follows the system language
            if (position == 0) {
                AppSettings.setAppLanguage(activity, "AUTO");
            } else {
                AppSettings.setAppLanguage(activity, title);
            }
            LanguageUtil.applyLanguage(activity);
            LanguageUtil.refreshUi(activity);

        } catch (Exception e) {

        }
    }
}
