package mobi.zennora.abc.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

import mobi.zennora.abc.bll.activity.ActivityStack;
import mobi.zennora.abc.dal.setting.AppSettings;
import mobi.zennora.abc.ui.activity.MainActivity;
import mobi.zennora.deluxe.R;

/**
 * The app's language: "AUTO" follows the system, any other saved value is a name of the language
 * list (R.array.app_language_names) whose locale is at the same place in R.array.app_language_codes.
 */
public class LanguageUtil {

    /**
     * Language code of the locale the app's texts are in, e.g. "en".
     */
    public static String getLanguage(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage();
    }

    /**
     * Puts the saved language into the resources of the application and of the given context.
     */
    public static void applyLanguage(Context context) {
        Locale locale = getSavedLocale(context);
        Locale.setDefault(locale);
        update(context.getApplicationContext().getResources(), locale);
        update(context.getResources(), locale);
    }

    private static void update(Resources resources, Locale locale) {
        Configuration config = new Configuration(resources.getConfiguration());
        config.locale = locale;
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    static Locale getSavedLocale(Context context) {
        String saved = AppSettings.getAppLanguage(context);
        String[] names = context.getResources().getStringArray(R.array.app_language_names);
        String[] codes = context.getResources().getStringArray(R.array.app_language_codes);
        for (int i = 1; i < names.length && i < codes.length; i++) {
            if (names[i].equals(saved)) {
                String[] parts = codes[i].split("_");
                return parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
            }
        }
        return Resources.getSystem().getConfiguration().locale;
    }

    /**
     * Closes the open screens and opens the main screen again, so every text is in the new language.
     */
    public static void refreshUi(Activity activity) {
        ActivityStack.getInstance().finishAll();
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
