/*
 * Wraps the Tencent MTA statistics service. start stores the application context, and the page,
 * event and monitor methods use it, so start must run before them. Custom events and interface
 * monitor stats borrow Properties and StatAppMonitor objects from small pools and hand them back
 * as soon as the service call returns. A failed start is only printed and not rethrown, so the
 * caller cannot tell it failed.
 */
package mobi.zennora.toolboxlibrary.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.stat.MtaSDkException;
import com.tencent.stat.StatAppMonitor;
import com.tencent.stat.StatService;

import java.util.Properties;

public final class MtaStatHelper {

    private static Context appContext;

    public static void start(Context context, String appKey) {
        appContext = context.getApplicationContext();
        try {
            // Any MtaSDkException is swallowed below, but appContext has already been assigned, so
            // the other methods still get a non-null context.
            StatService.startStatService(appContext, appKey, "2.2.0");
        } catch (MtaSDkException e) {
            e.printStackTrace();
        }
    }

    /**
     * onResume and onPause use the caller's context, not appContext, so they do not depend on
     * start having stored one.
     */
    public static void onResume(Context context) {
        StatService.onResume(context);
    }

    public static void onPause(Context context) {
        StatService.onPause(context);
    }

    public static void beginPage(String pageName) {
        StatService.trackBeginPage(appContext, pageName);
    }

    public static void endPage(String pageName) {
        StatService.trackEndPage(appContext, pageName);
    }

    /**
     * 自定义事件统计
     */
    public static void trackEvent(String eventId, String label, String value) {
        // properties is null when both label and value are empty; recycle ignores null, so nothing
        // is put into the pool in that case.
        Properties properties = buildProperties(label, value);
        StatService.trackCustomKVEvent(appContext, eventId, properties);
        PropertiesPool.recycle(properties);
    }

    private static Properties buildProperties(String label, String value) {
        Properties properties = null;
        // A pooled instance can still hold keys from its last use, so both keys are removed before
        // setting. For example, label "a" with an empty value leaves only label=a.
        if (!TextUtils.isEmpty(label) || !TextUtils.isEmpty(value)) {
            properties = PropertiesPool.obtain();
            properties.remove("label");
            properties.remove("value");
            if (!TextUtils.isEmpty(label)) {
                properties.put("label", label);
            }
            if (!TextUtils.isEmpty(value)) {
                properties.put("value", value);
            }
        }
        return properties;
    }

    /**
     * 上报接口监控数据
     * @param interfaceName    接口名称
     * @param resultType       结果类型
     * @param statusCode       返回码
     * @param totalTime        响应耗时, 毫秒
     * @param reqSize          请求字节数
     * @param rspSize          响应字节数
     * @param sampling         日志采样率
     */
    public static void reportMonitor(String interfaceName, int resultType, int statusCode, long totalTime, long reqSize, long rspSize, int sampling) {
        // A monitor from the pool keeps the fields of its previous report, so every field is set
        // again on each call before it is reported.
        StatAppMonitor monitor = StatMonitorPool.obtain();
        monitor.setInterfaceName(interfaceName);
        monitor.setResultType(resultType);
        monitor.setReturnCode(statusCode);
        monitor.setMillisecondsConsume(totalTime);
        monitor.setReqSize(reqSize);
        monitor.setRespSize(rspSize);
        monitor.setSampling(sampling);
        StatService.reportAppMonitorStat(appContext, monitor);
        StatMonitorPool.recycle(monitor);
    }

}
