/*
 * Forwards each notification event from NotificationController to ToolBoxAnalytics as a UI event
 * named by evt, with the package name and no third value; the notification id is dropped and all
 * five callbacks behave the same. NotificationToolHelper registers it in init.
 */
package mobi.zennora.abc.bll.helper;

import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;
import oplayer.nmbb.com.myapplication.NotificationCallback;

class NotificationEventAdapter implements NotificationCallback {
    final NotificationToolHelper owner;

    NotificationEventAdapter(NotificationToolHelper o) {
        this.owner = o;
    }

    @Override
    public void onPosted(String evt, String pkg, String id) {
        ToolBoxAnalytics.sendUiEvent(evt, pkg, null);
    }

    @Override
    public void onCleared(String evt, String pkg, String id) {
        ToolBoxAnalytics.sendUiEvent(evt, pkg, null);
    }

    @Override
    public void onDetailOpened(String evt, String pkg, String id) {
        ToolBoxAnalytics.sendUiEvent(evt, pkg, null);
    }

    @Override
    public void onClosed(String evt, String pkg, String id) {
        ToolBoxAnalytics.sendUiEvent(evt, pkg, null);
    }

    @Override
    public void onOpened(String evt, String pkg, String id) {
        ToolBoxAnalytics.sendUiEvent(evt, pkg, null);
    }
}
