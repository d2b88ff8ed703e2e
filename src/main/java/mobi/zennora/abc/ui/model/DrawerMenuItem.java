package mobi.zennora.abc.ui.model;

/**
 * A row of the navigation drawer's menu (see NavigationMenuItem), as the drawer builds and lists them.
 */
public class DrawerMenuItem extends NavigationMenuItem {

    public DrawerMenuItem(int id, int titleResId, int iconResId) {
        super(id, titleResId, iconResId);
    }
}
