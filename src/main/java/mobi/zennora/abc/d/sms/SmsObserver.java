/*
 * Watches for content changes through onChange and hands each one to a new thread running
 * SmsQueryTask, which decides whether the newest SMS counts as a share.
 */
package mobi.zennora.abc.d.sms;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

/**
 * 监测短信发送情况，供分享统计
 */
public class SmsObserver extends ContentObserver {
    static final String[] SMS_PROJECTION =
            new String[]{"_id",
                    "body"};

    private Context context;

    /**
     * Id of the last message counted as a share; 0 until one is counted, and read and written by
     * SmsQueryTask while holding this observer's lock.
     */
    int lastSmsId = 0;

    public SmsObserver(Context context, Handler handler) {
        super(handler);
        this.context = context;
    }

    @Override
    public void onChange(boolean selfChange) {
        startCheck(context);
    }

    private void startCheck(Context context) {
        Thread t = new Thread(new SmsQueryTask(this, context));
        t.start();

    }
}
