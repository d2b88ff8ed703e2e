/*
 * Callbacks for one preload run: its start, progress updates and finish.
 */
package mobi.zennora.adlibrary;

public interface AdPreloadListener {

    public void onStart();

    public void onProgress(int progress);

    public void onFinish();

}
