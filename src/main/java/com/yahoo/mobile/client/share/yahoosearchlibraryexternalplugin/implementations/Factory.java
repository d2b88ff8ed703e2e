package com.yahoo.mobile.client.share.yahoosearchlibraryexternalplugin.implementations;

import android.content.Context;

import com.yahoo.mobile.client.share.search.interfaces.IBrowser;
import com.yahoo.mobile.client.share.search.interfaces.IFactory;
import com.yahoo.mobile.client.share.search.interfaces.IImageLoader;
import com.yahoo.mobile.client.share.search.interfaces.IImageProcessor;
import com.yahoo.mobile.client.share.search.interfaces.IImageViewer;
import com.yahoo.mobile.client.share.search.interfaces.IInstrument;
import com.yahoo.mobile.client.share.search.interfaces.ILocalPreviewer;
import com.yahoo.mobile.client.share.search.interfaces.ILogger;
import com.yahoo.mobile.client.share.search.interfaces.INetworkAsync;
import com.yahoo.mobile.client.share.search.interfaces.IPartnerManager;
import com.yahoo.mobile.client.share.search.interfaces.IShare;
import com.yahoo.mobile.client.share.search.interfaces.IVoiceRecognizer;
import com.yahoo.mobile.client.share.search.interfaces.IVoiceRecognizerListener;
import com.yahoo.mobile.client.share.search.voice.AndroidVoiceRecognizer;

/**
 * Supplies the plugin's implementations. Share, logger, instrument and browser are static and
 * shared by every Factory, while the three previewers are built per instance.
 */
public final class Factory implements IFactory {

    /**
     * These four are created once, when the class loads, so every Factory returns the same
     * objects.
     */
    private static IShare share = null;
    private static ILogger logger = null;
    private static IInstrument instrument = null;
    private static IBrowser browser = null;

    /**
     * Set in the constructor, except network, which stays null until the first getNetwork call.
     */
    private IBrowser webPreviewer = null;
    private INetworkAsync network = null;
    private IImageViewer imagePreviewer = null;
    private ILocalPreviewer localPreviewer = null;

    static {
        share = new ShareImpl();
        logger = new LoggerImpl();
        instrument = new AdLoadCallback();
        browser = new DefaultBrowser();
    }

    public Factory() {
        webPreviewer = new WebPreviewerBrowser();
        imagePreviewer = new BrowserPlacement();
        localPreviewer = new LocalPreviewerImpl();
    }

    /**
     * @return the shared browser implementation
     */
    @Override
    public final IBrowser getBrowser() {
        return browser;
    }

    /**
     * This Browser is used to preview web content
     *
     * @return the implementation of the browser interface
     */
    @Override
    public final IBrowser getWebPreviewer() {
        return webPreviewer;
    }

    /**
     * This viewer is used to preview image content
     *
     * @return the implementation of the image viewer interface
     */
    @Override
    public final IImageViewer getImagePreviewer() {
        return imagePreviewer;
    }

    /**
     * This previewer is used to preview local media
     *
     * @return the implementation of the local previewer interface
     */
    @Override
    public final ILocalPreviewer getLocalPreviewer() {
        return localPreviewer;
    }

    /**
     * Returns the shared image loader, a singleton built on the application context.
     *
     * @param context any context; its application context is used
     * @return the implementation of the image loader interface
     */
    @Override
    public final IImageLoader getImageLoader(Context context) {
        return AdRequestCallback.getInstance(context);
    }

    /**
     * @return the implementation of the share interface
     */
    @Override
    public final IShare getShare() {
        return share;
    }

    /**
     * @return a no-op implementation of the IInstrument interface
     */
    @Override
    public final IInstrument getInstrument() {
        return instrument;
    }

    /**
     * The network is created on the first call and reused afterwards, so the context given on
     * later calls is ignored. Only the application context is kept.
     */
    @Override
    public final INetworkAsync getNetwork(Context context) {
        if (network == null) {
            network = new VolleyNetwork(context.getApplicationContext());
        }
        return network;
    }

    @Override
    public final ILogger getLogger() {
        return logger;
    }

    @Override
    public final IImageProcessor getImageProcessor() {
        // no image processor is provided
        return null;
    }

    /**
     * A RuntimeException from the recognizer constructor becomes a null return, so callers must
     * check for null.
     */
    @Override
    public final IVoiceRecognizer createVoiceRecognizer(
            Context context, String languageCode, IVoiceRecognizerListener listener) {
        try {
            return new AndroidVoiceRecognizer(context, languageCode, listener);
        } catch (RuntimeException x) {
            // the recognizer could not be created
            return null;
        }
    }

    /**
     * Always null, so callers must cope with having no partner manager.
     */
    @Override
    public final IPartnerManager getPartnerManager() {
        return null;
    }
}
