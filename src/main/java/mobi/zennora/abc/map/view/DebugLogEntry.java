/*
 * Holds one debug log line: its text, a type code used for coloring, and its owning layout.
 */
package mobi.zennora.abc.map.view;

class DebugLogEntry {
    public String text;
    public int type;
    final MapDebugLayout layout;

    public DebugLogEntry(MapDebugLayout layout, int type, String text) {
        this.layout = layout;
        this.text = text;
        this.type = type;
    }
}
