// Stands in for the maker's utility library org.dragonboy (not served), written from its callers.
package org.dragonboy;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The process's thread pools: a shared background pool, one serial work thread, a scheduler for
 * delayed background work, a download pool and a serial database thread. postDelayed runs on the
 * main thread.
 */
public final class TaskExecutor {

    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool(new NamedFactory("bg"));
    private static final ExecutorService WORK = Executors.newSingleThreadExecutor(new NamedFactory("work"));
    private static final ScheduledExecutorService SCHEDULER =
            Executors.newSingleThreadScheduledExecutor(new NamedFactory("delayed"));
    private static final ExecutorService DOWNLOAD = Executors.newFixedThreadPool(2, new NamedFactory("download"));
    private static final ExecutorService DATABASE = Executors.newSingleThreadExecutor(new NamedFactory("db"));

    private static Handler mainHandler;

    private TaskExecutor() {
    }

    public static void runInBackground(Runnable task) {
        BACKGROUND.execute(task);
    }

    public static void runOnWorkThread(Runnable task) {
        WORK.execute(task);
    }

    public static void runDelayed(Runnable task, long delayMillis) {
        SCHEDULER.schedule(new Handoff(task), delayMillis, TimeUnit.MILLISECONDS);
    }

    public static Future<?> submit(Runnable task) {
        return BACKGROUND.submit(task);
    }

    public static void executeDownload(Runnable task) {
        DOWNLOAD.execute(task);
    }

    public static void executeDatabase(Runnable task) {
        DATABASE.execute(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        mainHandler().postDelayed(task, delayMillis);
    }

    static synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /** Moves a task from the scheduler thread to the background pool when its delay is over. */
    private static final class Handoff implements Runnable {
        private final Runnable task;

        Handoff(Runnable task) {
            this.task = task;
        }

        @Override
        public void run() {
            BACKGROUND.execute(task);
        }
    }

    private static final class NamedFactory implements ThreadFactory {
        private final String name;
        private final AtomicInteger count = new AtomicInteger();

        NamedFactory(String name) {
            this.name = name;
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "dragonboy-" + name + "-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    }
}
