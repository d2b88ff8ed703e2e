/*
 * One shared single-thread executor, so its tasks run one after another in the order they were
 * submitted.
 */
package mobi.zennora.wifilibrary;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class SerialPoolHolder {
    static ExecutorService serialPool = Executors.newSingleThreadExecutor();
}
