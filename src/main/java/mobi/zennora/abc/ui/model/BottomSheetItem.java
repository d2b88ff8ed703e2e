package mobi.zennora.abc.ui.model;

/**
 * One share target of the share sheet: its type (the channel), icon and title.
 */
public class BottomSheetItem {
    private final int type;
    private final int iconResId;
    private final String title;

    public BottomSheetItem(int type, int iconResId, String title) {
        this.type = type;
        this.iconResId = iconResId;
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getTitle() {
        return title;
    }
}
