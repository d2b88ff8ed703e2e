/*
 * Receives a view's start, progress and edge changes, each edge change with its bounds.
 */
package mobi.zennora.abc.ui.view;

public interface ViewCallback {
    public void onStart();

    public void onProgress(int y, int toleranceDistance);

    public void onEdgeChanged(Edge edge, int left, int top, int width, int height);
}
