/*
 * Routes work to shared executors: a pool for execute and submit, and one serial thread for serial
 * and background work. Delayed tasks go to a scheduler, UI work goes to the main looper, and
 * postDelayed uses a separate timer thread.
 */
package mobi.zennora.wifilibrary;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 统一线程管理
 */
public class ThreadUtils {
    private static ExecutorService getPoolExecutor() {
        return CachedPoolHolder.pool;
    }

    private static ExecutorService getSerialExecutor() {
        return SerialPoolHolder.serialPool;
    }

    private static ScheduledExecutorService getScheduledExecutor() {
        return SchedulerHolder.scheduler;
    }

    public static final void execute(Runnable runnable) {
        // Exceptions thrown by the task reach the worker thread's uncaught handler; submit instead
        // captures them in the returned Future.
        getPoolExecutor().execute(runnable);
    }

    public static final Future<?> submit(Runnable runnable) {
        return getPoolExecutor().submit(runnable);
    }

    public static final ScheduledFuture<?> schedule(Runnable runnable, long dalayMs) {
        // The delay is in milliseconds, and the task runs on the single scheduler thread.
        return getScheduledExecutor().schedule(runnable, dalayMs, TimeUnit.MILLISECONDS);
    }

    public static void executeSerial(Runnable runnable){
        getSerialExecutor().execute(runnable);
    }

    // Called from the main thread the task runs inline; otherwise it is posted to the main thread.
    public static void runOnUiThread(Runnable runnable){
        if(Thread.currentThread() == Looper.getMainLooper().getThread()){
            runnable.run();
        }else{
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    public static void executeBackground(Runnable runnable){
        // Same as executeSerial, so background tasks share one queue with serial tasks.
        executeSerial(runnable);
    }

    /**
     * 定时执行器
     */

    private static Handler getTimerHandler() {
        return TimerHolder.timerHandler;
    }

    public static void postDelayed(Runnable task, long delayed) {
        // Removing first keeps at most one pending run per Runnable object. For example, posting a
        // task at 0 ms and again at 400 ms, each with a 1000 ms delay, runs it once, at 1400 ms,
        // on the timer thread.
        getTimerHandler().removeCallbacks(task);
        getTimerHandler().postDelayed(task, delayed);
    }
}
