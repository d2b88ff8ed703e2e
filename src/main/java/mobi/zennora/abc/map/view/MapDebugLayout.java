package mobi.zennora.abc.map.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import mobi.zennora.deluxe.R;

import org.dragonboy.alog.ALog;

/**
 * Debug panel that inflates its own list layout and keeps in-memory log entries, newest first.
 * `addLog` and `resetLog` also write each message to ALog, change `logItems`, and then call
 * `notifyDataSetChanged` on the adapter, which is built with this layout as its owner.
 */
public class MapDebugLayout extends RelativeLayout {

    private String tag = "MapDebugLayout";
    List<DebugLogEntry> logItems = new ArrayList<DebugLogEntry>();
    private ListView listView;
    private DebugLogAdapter adapter;
    
    
    public MapDebugLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.layout_map_debug, this);
        listView = (ListView) root.findViewById(R.id.listview);
        adapter = new DebugLogAdapter(this);
        listView.setAdapter(adapter);
    }
    
    public void addLog(int severity, String message) {
        ALog.i(tag, 4, message+" level "+severity);
        // Each new entry is inserted at index 0, so the most recent message comes first in
        // `logItems`.
        logItems.add(0, new DebugLogEntry(this, severity,message));
        adapter.notifyDataSetChanged();
    }
    
    /**
     * Clears all earlier entries and leaves exactly one entry, with severity 0, holding the given
     * message.
     */
    public void resetLog(String message){
        ALog.i(tag, 4, message);
        logItems.clear();
        logItems.add(0, new DebugLogEntry(this, 0,message));
        adapter.notifyDataSetChanged();
    }
    
}
