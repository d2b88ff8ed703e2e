// Stands in for the Yahoo Search SDK class com.yahoo.mobile.client.share.search.voice.AndroidVoiceRecognizer (not served). It keeps
// its language and listener; nothing starts a recognition.
package com.yahoo.mobile.client.share.search.voice;

import android.content.Context;

import com.yahoo.mobile.client.share.search.interfaces.IVoiceRecognizer;
import com.yahoo.mobile.client.share.search.interfaces.IVoiceRecognizerListener;

public class AndroidVoiceRecognizer implements IVoiceRecognizer {
    private final Context context;
    private final String languageCode;
    private final IVoiceRecognizerListener listener;

    public AndroidVoiceRecognizer(Context context, String languageCode, IVoiceRecognizerListener listener) {
        this.context = context;
        this.languageCode = languageCode;
        this.listener = listener;
    }
}
