/*
 * Opens the Yahoo search SDK's SearchActivity with web, image, video and local verticals and an
 * optional starting query. The SDK is set up lazily with the Yahoo id from AppConfigManager,
 * strict safe search, voice search on and developer mode off. The static initialized flag limits
 * that setup to once per process, unless a launch throws IllegalStateException.
 */
package mobi.zennora.abc.search;

import android.content.Context;
import android.content.Intent;

import com.yahoo.mobile.client.share.search.settings.SearchSDKSettings;
import com.yahoo.mobile.client.share.search.ui.activity.SearchActivity;
import com.yahoo.mobile.client.share.search.ui.activity.TrendingSearchEnum;
import com.yahoo.mobile.client.share.search.util.SafeSearchEnum;

import mobi.zennora.toolboxlibrary.config.AppConfigManager;

public class SearchLauncher {

    private static boolean initialized = false;

    private static void initSearchSdk(Context context) {
        String yahooId = AppConfigManager.getAppConfig(context).getIds().getYahooId();
        SearchSDKSettings.Builder settings = new SearchSDKSettings.Builder(yahooId)
                .setSafeSearch(SafeSearchEnum.STRICT)
                .setVoiceSearchEnabled(true)
                .setDeveloperMode(false);
        SearchSDKSettings.initializeSearchSDKSettings(settings);
        initialized = true;
    }

    /**
     * Returns false when the launch throws anything other than IllegalStateException, including
     * the NullPointerException a null queryString causes. Exceptions from the first initSearchSdk
     * call, and from the retry inside the catch block, propagate to the caller.
     */
    public static boolean startSearch(Context context, String queryString) {
        boolean launched = true;
        if(!initialized) {
            initSearchSdk(context);
        }

        try {
            launchSearchActivity(context, queryString);
        } catch (IllegalStateException e) {
            // SDK settings were lost: initialize again and retry once
            initialized = false;
            initSearchSdk(context);
            launchSearchActivity(context, queryString);
        } catch(Throwable e) {
            launched = false;
        }
        return launched;
    }

    private static void launchSearchActivity(Context context, String queryString) {
        SearchActivity.IntentBuilder intentBuilder = new SearchActivity.IntentBuilder();
        intentBuilder.setTrendingCategory(TrendingSearchEnum.DEFAULT);
        intentBuilder.addWebVertical();
        intentBuilder.addImageVertical();
        intentBuilder.addVideoVertical();
        intentBuilder.addLocalVertical();
        // An empty query opens the activity with no preset search term.
        if(!queryString.isEmpty())
            intentBuilder.setQueryString(queryString);
        Intent searchIntent = intentBuilder.buildIntent(context);
        // NEW_TASK allows starting from a non-Activity context; CLEAR_TOP clears activities above
        // an existing SearchActivity in the task.
        searchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        searchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(searchIntent);
    }

}
