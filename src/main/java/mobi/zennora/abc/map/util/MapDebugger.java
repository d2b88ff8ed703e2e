package mobi.zennora.abc.map.util;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

import mobi.zennora.abc.map.biz.OfflineVersionInfo;
import mobi.zennora.abc.map.view.MapDebugLayout;

import org.dragonboy.alog.ALog;

/**
 * The map's debug log (debug mode only): messages from the offline pipeline (channel 1) and the
 * zoom logic (channel 2) are logged and, while a debug layout is attached and shown, listed in it
 * on the main thread. Severity 0 is normal, higher values are warnings.
 */
public class MapDebugger {
    private static final String TAG = "TB_MapDebugger";
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static MapDebugLayout layout;
    private static boolean visible;

    public static void setLayout(MapDebugLayout debugLayout) {
        layout = debugLayout;
        if (layout != null) {
            layout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static void clearLayout() {
        layout = null;
    }

    public static boolean isVisible() {
        return visible;
    }

    public static void toggleMode(boolean show) {
        visible = show;
        final MapDebugLayout current = layout;
        if (current != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    current.setVisibility(visible ? View.VISIBLE : View.GONE);
                }
            });
        }
    }

    public static void postMessage(int channel, String message) {
        postMessageWhat(channel, 0, message);
    }

    public static void postMessageWhat(int channel, final int severity, final String message) {
        ALog.d(TAG, 4, "[" + channel + "/" + severity + "] " + message);
        final MapDebugLayout current = layout;
        if (current == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                current.addLog(severity, message);
            }
        });
    }

    /** Lists the packages about to be checked with their local versions. */
    public static void notifyPackageStatus(List<OfflineVersionInfo> packages) {
        StringBuilder sb = new StringBuilder("packages:");
        if (packages != null) {
            for (OfflineVersionInfo info : packages) {
                sb.append(' ').append(info.getKey()).append('@').append(info.getVersion());
            }
        }
        final String text = sb.toString();
        ALog.d(TAG, 4, text);
        final MapDebugLayout current = layout;
        if (current != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    current.resetLog(text);
                }
            });
        }
    }
}
