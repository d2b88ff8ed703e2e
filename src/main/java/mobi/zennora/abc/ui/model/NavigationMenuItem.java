package mobi.zennora.abc.ui.model;

/**
 * A row of the navigation drawer's menu: its id, title and icon resources, and the count shown on its
 * badge (0 shows none).
 */
public class NavigationMenuItem {
    private final int id;
    private final int titleResId;
    private final int iconResId;
    private int count;

    public NavigationMenuItem(int id, int titleResId, int iconResId) {
        this.id = id;
        this.titleResId = titleResId;
        this.iconResId = iconResId;
    }

    public int getId() {
        return id;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getBadgeCount() {
        return count;
    }
}
