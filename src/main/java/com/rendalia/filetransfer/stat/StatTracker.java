/*
 * Sends custom key-value events to StatService, with an optional label and value placed in pooled
 * Properties. init must run before track, since track passes the stored application context.
 */
package com.rendalia.filetransfer.stat;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.stat.StatService;

import java.util.Properties;

public final class StatTracker {
    private static Context context;

    public static void init(Context context) {
        StatTracker.context = context.getApplicationContext();
    }

    public static void track(String name, String label, String value) {
        // When both label and value are empty, null is passed to StatService, and release ignores
        // null.
        Properties properties = buildProperties(label, value);
        StatService.trackCustomKVEvent(context, name, properties);
        PropertiesPool.release(properties);
    }

    /**
     * Example: label "send" with an empty value gives a single entry, label=send, and no value
     * key.
     */
    private static Properties buildProperties(String label, String value) {
        if (TextUtils.isEmpty(label) && TextUtils.isEmpty(value)) {
            return null;
        }
        Properties properties = PropertiesPool.acquire();
        // The removals clear entries left over from an earlier use of the pooled object.
        properties.remove("label");
        properties.remove("value");
        if (!TextUtils.isEmpty(label)) {
            properties.put("label", label);
        }
        if (!TextUtils.isEmpty(value)) {
            properties.put("value", value);
        }
        return properties;
    }
}
