/*
 * Flips the map debugger's visibility on a long press, but only while the application mode is 0.
 */
package mobi.zennora.abc.map.view;

import android.view.View;

import mobi.zennora.abc.map.util.MapDebugger;
import mobi.zennora.toolboxlibrary.config.door.ApplicationModeManager;

class DebugToggleLongClickListener implements View.OnLongClickListener{
    final MapFragment fragment;

    DebugToggleLongClickListener(MapFragment mapFragment) {
        fragment = mapFragment;
    }

    @Override
    public boolean onLongClick(View v) {
        if(ApplicationModeManager.getInstance().getMode() == 0){
            MapDebugger.toggleMode(!MapDebugger.isVisible());
        }
        // Returning false reports the long press as not consumed.
        return false;
    }
}
