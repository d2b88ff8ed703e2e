/*
 * Builds and shows the promotion dialog for one package from the config bean, then logs an inner
 * or outer show event. The service picks the title and message for the device locale, and they are
 * rendered as HTML. The dialog is wired to PositiveClickListener, NegativeClickListener and
 * DismissListener, which read this task's innerDialog flag and packageBean. The cancelable flag
 * decides whether a Cancel button exists and whether back or an outside touch can close the
 * dialog.
 */
package mobi.rendalia.promotelibrary;

import android.app.AlertDialog;
import android.text.Html;
import android.view.WindowManager;

import java.util.List;
import java.util.Locale;

import mobi.rendalia.promotelibrary.a.EventNames;
import mobi.rendalia.promotelibrary.a.EventTracker;
import mobi.rendalia.promotelibrary.config.jsonbean.PromoteConfigBean;

class PackageDialogTask implements Runnable {

    final PromoteIntentService service;
    final PromoteConfigBean.PackagesBean packageBean;
    final boolean cancelable;
    final boolean innerDialog;

    PackageDialogTask(PromoteIntentService promote, PromoteConfigBean.PackagesBean packageBean,
                             boolean cancelable, boolean innerDialog) {
        this.service = promote;
        this.packageBean = packageBean;
        this.cancelable = cancelable;
        this.innerDialog = innerDialog;
    }

    @Override
    public void run() {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        String country = locale.getCountry();

        String packageName = packageBean.getPackageName();
        List<PromoteConfigBean.PackagesBean.LanguageListBean> titleLanguages =
                packageBean.getTitle().getLanguageList();
        // pickLocalizedText receives both the language and country codes, the per-language list
        // and the default text to fall back on.
        String title = service.pickLocalizedText(language, country, titleLanguages,
                packageBean.getTitle().getDefaultX());
        List<PromoteConfigBean.PackagesBean.LanguageListBean> messageLanguages =
                packageBean.getMessage().getLanguageList();
        String message = service.pickLocalizedText(language, country, messageLanguages,
                packageBean.getMessage().getDefaultX());

        // The builder is given the application context rather than an activity, so the dialog has
        // no activity window to attach to.
        AlertDialog.Builder builder = new AlertDialog.Builder(service.getApplicationContext());
        // Html.fromHtml treats the configured texts as HTML markup, not plain text.
        builder.setTitle(Html.fromHtml(title)).setMessage(Html.fromHtml(message));
        builder.setCancelable(cancelable);
        builder.setPositiveButton(android.R.string.ok,
                new PositiveClickListener(this, packageName));

        if (cancelable) {
            builder.setNegativeButton(android.R.string.cancel,
                    new NegativeClickListener(this, packageName));
        }
        AlertDialog dialog = builder.create();
        // Setting the window type to TYPE_PHONE before show() lets the dialog appear as a system
        // overlay from the application context. This window type requires the overlay
        // (SYSTEM_ALERT_WINDOW) permission.
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_PHONE);
        dialog.setOnDismissListener(new DismissListener(this, packageName));
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();

        // The show event is logged after show() returns, so a show that throws logs nothing.
        if (innerDialog) {
            EventTracker.logEvent(EventNames.promoteAppInnerDialogShow, packageName);
        } else {
            EventTracker.logEvent(EventNames.promoteAppOuterDialogShow, packageName);
        }
    }
}
