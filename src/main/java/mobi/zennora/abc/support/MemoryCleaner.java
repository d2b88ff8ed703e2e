/*
 * Background task that asks MemoryUtils to clean memory, using the application context, only when
 * MemoryUtils reports low memory.
 */
package mobi.zennora.abc.support;

import mobi.zennora.app.MyApp;
import mobi.zennora.toolboxlibrary.util.MemoryUtils;

final class MemoryCleaner implements Runnable
{
    @Override
    public void run()
    {
        if (MemoryUtils.isLowMemory(MyApp.getAppContext())) {
            MemoryUtils.cleanMemory(MyApp.getAppContext());
        }
    }
}
