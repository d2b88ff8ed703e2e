package mobi.zennora.abc.ui.widget.listview;

/**
 * An adapter for PinnedSectionListView: tells which item view types are section headers, which stay
 * pinned at the top of the list while their section scrolls under them.
 */
public interface ListSectionSource {
    boolean isSectionType(int viewType);
}
