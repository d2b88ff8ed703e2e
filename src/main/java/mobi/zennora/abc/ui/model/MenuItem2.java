package mobi.zennora.abc.ui.model;

/**
 * A row of the navigation drawer's menu (see NavigationMenuItem), as the drawer builds and lists them.
 */
public class MenuItem2 extends NavigationMenuItem {

    public MenuItem2(int id, int titleResId, int iconResId) {
        super(id, titleResId, iconResId);
    }
}
