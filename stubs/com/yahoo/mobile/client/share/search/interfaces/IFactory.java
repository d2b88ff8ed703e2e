// Stands in for the Yahoo Search SDK interface com.yahoo.mobile.client.share.search.interfaces.IFactory (not served): the plugin's
// factory, found by SearchSdk by class name.
package com.yahoo.mobile.client.share.search.interfaces;

import android.content.Context;

public interface IFactory {
    IBrowser getBrowser();

    IBrowser getWebPreviewer();

    IImageViewer getImagePreviewer();

    ILocalPreviewer getLocalPreviewer();

    IImageLoader getImageLoader(Context context);

    IShare getShare();

    IInstrument getInstrument();

    INetworkAsync getNetwork(Context context);

    ILogger getLogger();

    IImageProcessor getImageProcessor();

    IVoiceRecognizer createVoiceRecognizer(Context context, String languageCode, IVoiceRecognizerListener listener);

    IPartnerManager getPartnerManager();
}
