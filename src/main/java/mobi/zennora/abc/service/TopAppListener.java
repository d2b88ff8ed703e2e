/*
 * Forwards each top-app package name received from the background service to the handler that owns
 * it.
 */
package mobi.zennora.abc.service;

class TopAppListener implements StringListener{
    final VideoTopAppHandler owner;
    TopAppListener(VideoTopAppHandler owner){
        this.owner = owner;
    }
    @Override
    public void onMessage(String data) {
        owner.onTopAppChanged(data);
    }
}
